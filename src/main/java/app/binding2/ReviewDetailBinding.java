/*
 * Data-binding implementation for the inquiry-response screen. It binds two variables: a
 * RequestFormState profile, whose values are written into text views and an image, and a
 * RatingViewModel, whose listeners are attached to the rating bar and the action text. Setters
 * record which variable changed in mDirtyFlags (1 for the profile, 2 for the rating) and request a
 * rebind. executeBindings takes a snapshot of those flags and reapplies only the parts that are
 * marked. The profile is also registered as observable field 0, so changes to it mark bit 1 again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obladex.hcmv3.R;
import com.squareup.picasso.Picasso;

import app.rating.RatingChangeListener;
import app.rating.RatingViewModel;
import app.rating.RequestFormState;
import app.rating.SyveTecResponseViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/** What the data-binding compiler generates for activity_reach_hrresponse: the inquiry (profile) and its rating. */
public class ReviewDetailBinding extends ProfileDetailBinding {
    /**
     * Maps each view id to its slot in the array returned by mapBindings.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        int[] ids = {R.id.avatarFrame, R.id.avatar, R.id.nameText, R.id.emailText, R.id.phoneText, R.id.addressText,
                R.id.websiteText, R.id.ratingFrame, R.id.ratingBar, R.id.ratingDivider, R.id.ratingLabel, R.id.reviewCountText,
                R.id.reviewList, R.id.dateText, R.id.statusText, R.id.priceText, R.id.detailToolbar, R.id.footerDivider,
                R.id.footerFrame, R.id.actionFrame, R.id.actionDivider, R.id.actionText};
        // Slots start at 1 because slot 0 is the root. For example, avatarFrame gets slot 1 and
        // actionText, the 22nd id, gets slot 22.
        for (int i = 0; i < ids.length; i++) VIEW_IDS.put(ids[i], i + 1);
    }

    public ReviewDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The count 23 covers the 22 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, VIEW_IDS));
    }

    private ReviewDetailBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // root is passed both as the binding root and as the first view argument. After it come
        // slots 1 to 22, in the same order as the id list, each cast to its view type.
        super(bindingComponent, root, root, (RelativeLayout) b[1], (CircleImageView) b[2], (TextView) b[3], (TextView) b[4],
                (TextView) b[5], (TextView) b[6], (TextView) b[7], (RelativeLayout) b[8], (RatingBar) b[9], (View) b[10],
                (TextView) b[11], (TextView) b[12], (RecyclerView) b[13], (TextView) b[14], (TextView) b[15], (TextView) b[16],
                (Toolbar) b[17], (View) b[18], (RelativeLayout) b[19], (RelativeLayout) b[20], (View) b[21], (TextView) b[22]);
        ((View) b[0]).setTag(null);
        // Links the root view to this binding after the mapping tag on the root has been cleared.
        setRootTag(root);
        // Marks everything dirty at construction, so the first pass applies any variables set
        // before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 7 includes both bit 1 (profile) and bit 2 (rating), so the next pass
            // rebinds both.
            mDirtyFlags = 7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any flag bit is still set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on the runtime type of the value rather than on variableId. It returns true
        // only if the value is a RatingViewModel or a RequestFormState.
        if (variable instanceof RatingViewModel) setRating((RatingViewModel) variable);
        else if (variable instanceof RequestFormState) setProfile((RequestFormState) variable);
        else return false;
        return true;
    }

    @Override
    public void setRating(RatingViewModel ratingInfo) {
        // Only bit 2 is set here, so a pass that follows only a rating change skips the profile
        // block.
        this.ratingInfo = ratingInfo;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void setProfile(RequestFormState detail) {
        // Registers the new profile as observable field 0 in place of the previous one, so later
        // changes to its fields reach onFieldChange.
        updateRegistration(0, detail);
        this.profile = detail;
        synchronized (this) {
            // If the flags were 0, they become 1 here; a setRating call before the next pass would
            // make them 3, and both blocks would run.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change from the registered profile marks only the profile bit.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Returning true tells ViewDataBinding to schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock. A change that arrives during the pass
            // sets its bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the field to a local so the whole block uses one instance.
        RequestFormState profile = this.profile;
        // When the profile is null, the views keep their previous contents.
        if ((dirtyFlags & 1L) != 0 && profile != null) {
            TextViewBindingAdapter.setText(websiteText, profile.getSubjectText());
            TextViewBindingAdapter.setText(nameText, profile.getCommentText());
            TextViewBindingAdapter.setText(phoneText, profile.getMessage());
            TextViewBindingAdapter.setText(dateText, profile.getDatetimeText());
            TextViewBindingAdapter.setText(statusText, profile.getStatus());
            // The avatar is loaded only when getRequestDate returns a non-null value. If it is
            // null, the avatar keeps its current image.
            if (profile.getRequestDate() != null) Picasso.get().load(profile.getRequestDate()).into(avatar);
        }
        RatingViewModel rating = this.ratingInfo;
        if ((dirtyFlags & 2L) != 0 && rating != null) {
            // The listener receives the rating model cast to SyveTecResponseViewModel, so the
            // rating variable must be of that type.
            ratingBar.setOnRatingBarChangeListener(new RatingChangeListener((SyveTecResponseViewModel) rating));
            // The method reference binds the rating instance current at this pass, so a later
            // setRating takes effect only after the next pass.
            actionText.setOnClickListener(rating::onRateClick);
        }
    }
}
