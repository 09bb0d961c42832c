/*
 * Connects a detail screen's views to a ShiftExchangeApprovalForm (item) and a
 * ShiftExchangeDetailViewModel (detailItem) through the data-binding framework. Setters and the
 * item's property-change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings() later takes a snapshot of those bits and pushes only the matching item values
 * into the views. Seven text watchers and a spinner selection handler carry edits back into item
 * and detailItem, and two reusable click listener objects route the cancel and done buttons to
 * detailItem. Every mask tested in executeBindings() includes bit 1024, so the constructor and
 * invalidateAll() force a full pass.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.binding.callbacks.ItemSelectedHandler;
import app.requisition.ShiftExchangeApprovalForm;
import app.requisition.ShiftExchangeDetailViewModel;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds item (a ShiftExchangeApprovalForm) and detailItem (a ShiftExchangeDetailViewModel) to the detail
 * layout. Bits of mDirtyFlags: 1 is a new item, 2 a new detailItem, 4 to 512 are single item
 * fields, 1024 is the initial bind.
 */
public final class ProfileDetailBinding extends AbstractDetailBinding implements ItemSelectedHandler.ItemSelectionSink {
    /**
     * Passed to mapBindings() so each key it holds lands at a fixed slot in the returned array,
     * from 13 to 38; slots 0 to 12 are filled without this map.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Created on the first bind that sees a non-null detailItem, then kept and reused; each later
     * bind only swaps its model field.
     */
    public CancelClickListener cancelListener;
    public ConfirmClickListener confirmListener;
    /**
     * Attached to the itemSource spinner during the first bind, with this binding as its sink, so
     * spinner selections come back through selectItem().
     */
    public final ItemSelectedHandler mDetailItemApproverCodeSetter;
    /**
     * Read and written only inside synchronized (this). The -1 start value is replaced by 1024 in
     * the constructor before the first rebind is requested.
     */
    public long mDirtyFlags = -1L;
    /**
     * Two-way text binding: copies the view text into item and notifies id 78, which onFieldChange() maps to
     * bit 512, so the next bind writes searchField again. The listeners below follow the same
     * pattern with ids 92, 98, 103, 127, 234 and 275.
     */
    public final InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ProfileDetailBinding.this.searchField);
            ShiftExchangeApprovalForm item = ProfileDetailBinding.this.item;
            // With no item bound, the typed text stays only in the view: nothing is stored and no
            // change is notified.
            if (item != null) {
                item.searchField = text;
                item.notifyPropertyChanged(78);
            }
        }
    };
    public final InverseBindingListener subtitleListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ProfileDetailBinding.this.titleText);
            ShiftExchangeApprovalForm item = ProfileDetailBinding.this.item;
            if (item != null) {
                item.titleText = text;
                item.notifyPropertyChanged(92);
            }
        }
    };
    public final InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ProfileDetailBinding.this.authorText);
            ShiftExchangeApprovalForm item = ProfileDetailBinding.this.item;
            if (item != null) {
                item.authorText = text;
                item.notifyPropertyChanged(98);
            }
        }
    };
    public final InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ProfileDetailBinding.this.sizeText);
            ShiftExchangeApprovalForm item = ProfileDetailBinding.this.item;
            if (item != null) {
                item.sizeText = text;
                item.notifyPropertyChanged(103);
            }
        }
    };
    public final InverseBindingListener addressListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ProfileDetailBinding.this.ratingText);
            ShiftExchangeApprovalForm item = ProfileDetailBinding.this.item;
            if (item != null) {
                item.ratingText = text;
                item.notifyPropertyChanged(127);
            }
        }
    };
    public final InverseBindingListener cityListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ProfileDetailBinding.this.reviewText);
            ShiftExchangeApprovalForm item = ProfileDetailBinding.this.item;
            if (item != null) {
                item.reviewText = text;
                item.notifyPropertyChanged(234);
            }
        }
    };
    public final InverseBindingListener stateListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ProfileDetailBinding.this.countText);
            ShiftExchangeApprovalForm item = ProfileDetailBinding.this.item;
            if (item != null) {
                item.countText = text;
                item.notifyPropertyChanged(275);
            }
        }
    };

    static {
        // Built once per class load and shared by every instance; it is never changed after this
        // block.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(2131361935, 13);
        sparseIntArray.put(2131364130, 14);
        sparseIntArray.put(2131363982, 15);
        sparseIntArray.put(2131364143, 16);
        sparseIntArray.put(2131363276, 17);
        sparseIntArray.put(2131363999, 18);
        sparseIntArray.put(2131363990, 19);
        sparseIntArray.put(2131364002, 20);
        sparseIntArray.put(2131364148, 21);
        sparseIntArray.put(2131363477, 22);
        sparseIntArray.put(2131362648, 23);
        sparseIntArray.put(2131361996, 24);
        sparseIntArray.put(2131362287, 25);
        sparseIntArray.put(2131362288, 26);
        sparseIntArray.put(2131363106, 27);
        sparseIntArray.put(2131363109, 28);
        sparseIntArray.put(2131364313, 29);
        sparseIntArray.put(2131362325, 30);
        sparseIntArray.put(2131362272, 31);
        sparseIntArray.put(2131362337, 32);
        sparseIntArray.put(2131362481, 33);
        sparseIntArray.put(2131363329, 34);
        sparseIntArray.put(2131362027, 35);
        sparseIntArray.put(2131362724, 36);
        sparseIntArray.put(2131363145, 37);
        sparseIntArray.put(2131362650, 38);
    }

    public ProfileDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        // Asks mapBindings() for a 39-slot array of the views in the inflated layout, which the
        // private constructor then unpacks by index.
        this(dataBindingComponent, view, mapBindings(null, view, 39, null, viewIndexMap));
    }

    private ProfileDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // The base class receives the views it exposes as fields (progressLayout, itemSource,
        // searchField and so on); the indices here must match the slots mapBindings() fills.
        super(dataBindingComponent, view, (RelativeLayout) mapBindings[8], (Spinner) mapBindings[9], (Button) mapBindings[11], (EditText) mapBindings[10], (TextView) mapBindings[4], (TextView) mapBindings[31], (TextView) mapBindings[2], (LinearLayout) mapBindings[25], (TextView) mapBindings[26], (TextView) mapBindings[5], (LinearLayout) mapBindings[30], (TextView) mapBindings[32], (CircleImageView) mapBindings[33], (TextView) mapBindings[1], (TextView) mapBindings[3], (LinearLayout) mapBindings[27], (TextView) mapBindings[28], (TextView) mapBindings[7], (CircleImageView) mapBindings[17], (TextView) mapBindings[6], (TextView) mapBindings[34], (Button) mapBindings[12], (TextView) mapBindings[19], (Toolbar) mapBindings[14], (ConstraintLayout) mapBindings[16], (View) mapBindings[29]);
        AppBarLayout appBarLayout = (AppBarLayout) mapBindings[13];
        RelativeLayout relativeLayout = (RelativeLayout) mapBindings[8];
        Spinner spinner = (Spinner) mapBindings[9];
        Button button = (Button) mapBindings[11];
        LinearLayout linearLayout = (LinearLayout) mapBindings[24];
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[35];
        EditText editText = (EditText) mapBindings[10];
        TextView textView = (TextView) mapBindings[4];
        TextView textView2 = (TextView) mapBindings[31];
        TextView textView3 = (TextView) mapBindings[2];
        LinearLayout linearLayout2 = (LinearLayout) mapBindings[25];
        TextView textView4 = (TextView) mapBindings[26];
        TextView textView5 = (TextView) mapBindings[5];
        LinearLayout linearLayout3 = (LinearLayout) mapBindings[30];
        TextView textView6 = (TextView) mapBindings[32];
        CircleImageView circleImageView = (CircleImageView) mapBindings[33];
        TextView textView7 = (TextView) mapBindings[1];
        Guideline guideline = (Guideline) mapBindings[23];
        Guideline guideline2 = (Guideline) mapBindings[38];
        ImageView imageView = (ImageView) mapBindings[36];
        TextView textView8 = (TextView) mapBindings[3];
        LinearLayout linearLayout4 = (LinearLayout) mapBindings[27];
        TextView textView9 = (TextView) mapBindings[28];
        TextView textView10 = (TextView) mapBindings[7];
        TextView textView11 = (TextView) mapBindings[37];
        CircleImageView circleImageView2 = (CircleImageView) mapBindings[17];
        TextView textView12 = (TextView) mapBindings[6];
        TextView textView13 = (TextView) mapBindings[34];
        Button button2 = (Button) mapBindings[12];
        RelativeLayout relativeLayout2 = (RelativeLayout) mapBindings[21];
        ScrollView scrollView = (ScrollView) mapBindings[22];
        TextView textView14 = (TextView) mapBindings[15];
        TextView textView15 = (TextView) mapBindings[19];
        TextView textView16 = (TextView) mapBindings[18];
        TextView textView17 = (TextView) mapBindings[20];
        Toolbar toolbar = (Toolbar) mapBindings[14];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) mapBindings[16];
        // Clears the tags of the views this class binds, and of the root at slot 0, before
        // setRootTag() attaches this binding to the root view.
        this.progressLayout.setTag(null);
        this.itemSource.setTag(null);
        this.cancelButton.setTag(null);
        this.searchField.setTag(null);
        this.titleText.setTag(null);
        this.authorText.setTag(null);
        this.sizeText.setTag(null);
        this.ratingText.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.reviewText.setTag(null);
        this.footerText.setTag(null);
        this.countText.setTag(null);
        this.doneButton.setTag(null);
        setRootTag(view);
        // Must exist before the first executeBindings(), which hands this same instance to the
        // spinner.
        this.mDetailItemApproverCodeSetter = new ItemSelectedHandler(this, 1);
        // Only bit 1024 is set, so the first executeBindings() runs every block gated on it while item and
        // detailItem may still be null.
        synchronized (this) {
            this.mDirtyFlags = 1024;
        }
        // Only schedules the bind; views show no item data until executeBindings() runs.
        requestRebind();
    }

    @Override
    public final void selectItem(int selectedItemCode, int requestCode) {
        // Uses requestCode as the position in detailItem.getItems() and stores that element's
        // getIndex() as the approver code; selectedItemCode is not read. Without a detailItem the
        // selection is dropped.
        ShiftExchangeDetailViewModel state = this.detailItem;
        if (state != null) {
            state.setApproverCode(state.getItems().get(requestCode).getIndex());
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking the bits and zeroing them under the lock means a change that arrives while this
        // pass runs sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ShiftExchangeApprovalForm item = this.item;
        ShiftExchangeDetailViewModel detailItem = this.detailItem;
        int visibility = View.VISIBLE;
        String itemAuthorText;
        String itemTitleText;
        String itemReviewText;
        String itemRatingText;
        String itemSearchText;
        String itemSizeText;
        String itemCountText;
        // 2045 is every bit except 2, so this block is skipped only when detailItem alone changed.
        // Each field read below is gated by a mask of 1 (new item), 1024 (full pass) and that
        // field's own bit. For example, after a change to ratingText the snapshot is 4; 4 & 1029
        // is non-zero, so ratingText is read, while 4 & 1033 is zero, so authorText stays null and
        // its setText block below is skipped too.
        if ((dirtyFlags & 2045L) != 0L) {
            itemAuthorText = (dirtyFlags & 1033L) != 0L && item != null ? item.authorText : null;
            itemTitleText = (dirtyFlags & 1057L) != 0L && item != null ? item.titleText : null;
            itemReviewText = (dirtyFlags & 1041L) != 0L && item != null ? item.reviewText : null;
            long visibilityFlags = dirtyFlags & 1281L;
            if (visibilityFlags != 0L) {
                // safeUnbox turns a null visible, or a missing item, into false, so both cases
                // hide the views with GONE.
                boolean isVisible = safeUnbox(item != null ? item.visible : null);
                if (visibilityFlags != 0L) {
                    dirtyFlags |= isVisible ? 4096L : 2048L;
                }
                if (!isVisible) {
                    visibility = View.GONE;
                }
            }
            itemRatingText = (dirtyFlags & 1029L) != 0L && item != null ? item.ratingText : null;
            itemSearchText = (dirtyFlags & 1537L) != 0L && item != null ? item.searchField : null;
            itemSizeText = (dirtyFlags & 1089L) != 0L && item != null ? item.sizeText : null;
            if ((dirtyFlags & 1153L) != 0L && item != null) {
                itemCountText = item.countText;
            } else {
                itemCountText = null;
            }
        } else {
            visibility = 0;
            itemCountText = null;
            itemAuthorText = null;
            itemReviewText = null;
            itemTitleText = null;
            itemRatingText = null;
            itemSearchText = null;
            itemSizeText = null;
        }
        // 1026 is bit 2 (new detailItem) plus 1024, so click listeners are rebuilt only when
        // detailItem is replaced or on a full pass.
        long listenerFlags = dirtyFlags & 1026L;
        ConfirmClickListener confirmClickListener;
        CancelClickListener cancelClickListener;
        // When detailItem is null both listeners stay null, and the block further down clears the
        // buttons' click listeners rather than leaving the old model attached.
        if (listenerFlags != 0L && detailItem != null) {
            confirmClickListener = this.confirmListener;
            if (confirmClickListener == null) {
                confirmClickListener = new ConfirmClickListener();
                this.confirmListener = confirmClickListener;
            }
            confirmClickListener.model = detailItem;
            cancelClickListener = this.cancelListener;
            if (cancelClickListener == null) {
                cancelClickListener = new CancelClickListener();
                this.cancelListener = cancelClickListener;
            }
            cancelClickListener.model = detailItem;
        } else {
            confirmClickListener = null;
            cancelClickListener = null;
        }
        // Same mask as the visibility calculation above, so visibility is only applied in a pass
        // that actually computed it.
        if ((dirtyFlags & 1281L) != 0L) {
            this.progressLayout.setVisibility(visibility);
            this.footerText.setVisibility(visibility);
        }
        // Bit 1024 is only set for the initial bind, so the listeners are attached once.
        if ((dirtyFlags & 1024L) != 0L) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.itemSource, this.mDetailItemApproverCodeSetter, null, null);
            TextViewBindingAdapter.setTextWatcher(this.searchField, null, null, null, this.nameListener);
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, this.subtitleListener);
            TextViewBindingAdapter.setTextWatcher(this.authorText, null, null, null, this.phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.sizeText, null, null, null, this.emailListener);
            TextViewBindingAdapter.setTextWatcher(this.ratingText, null, null, null, this.addressListener);
            TextViewBindingAdapter.setTextWatcher(this.reviewText, null, null, null, this.cityListener);
            TextViewBindingAdapter.setTextWatcher(this.countText, null, null, null, this.stateListener);
        }
        // Runs whether or not detailItem is null, so the buttons always match the current
        // detailItem after it is replaced.
        if (listenerFlags != 0L) {
            this.cancelButton.setOnClickListener(cancelClickListener);
            this.doneButton.setOnClickListener(confirmClickListener);
        }
        // Each setText block reuses the exact mask that gated reading its value, so a null from
        // the skipped read is never written into a view. Typing in searchField sets bit 512 via id
        // 78; 512 & 1537 is non-zero, so the text is written back here.
        if ((dirtyFlags & 1537L) != 0L) {
            TextViewBindingAdapter.setText(this.searchField, itemSearchText);
        }
        if ((dirtyFlags & 1057L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, itemTitleText);
        }
        if ((dirtyFlags & 1033L) != 0L) {
            TextViewBindingAdapter.setText(this.authorText, itemAuthorText);
        }
        if ((dirtyFlags & 1089L) != 0L) {
            TextViewBindingAdapter.setText(this.sizeText, itemSizeText);
        }
        if ((dirtyFlags & 1029L) != 0L) {
            TextViewBindingAdapter.setText(this.ratingText, itemRatingText);
        }
        if ((dirtyFlags & 1041L) != 0L) {
            TextViewBindingAdapter.setText(this.reviewText, itemReviewText);
        }
        if ((dirtyFlags & 1153L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, itemCountText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 1024 alone, counts as pending.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags; since 1024 is part of every mask, the next
            // pass rebinds every field and listener anyway.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 228 selects item and 561 selects detailItem, the same ids the setters notify. A value of
        // the wrong type fails the cast with a ClassCastException, and any other id returns false.
        if (variableId == 228) {
            setItem((ShiftExchangeApprovalForm) variable);
        } else if (variableId == 561) {
            setState((ShiftExchangeDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object vm, int fieldId) {
        // Index 0 is the only registration made, in setItem(), so any other index is not handled
        // here.
        if (fieldIndex != 0) {
            return false;
        }
        ShiftExchangeApprovalForm vm2 = (ShiftExchangeApprovalForm) vm;
        int i = fieldId;
        // Field id 0 marks the whole item as changed and sets bit 1, which every item mask
        // contains, so every item field is rebound. The other ids map one to one to a single field
        // bit, for example 331 to 256 for visible. Returning true tells the framework that a
        // rebind is needed.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i == 127) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (i == 98) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (i == 234) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (i == 92) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (i == 103) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (i == 275) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (i == 331) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (i != 78) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
    }

    @Override
    public final void setItem(ShiftExchangeApprovalForm vm) {
        // Moves observation from the old item to vm, so property notifications from the new item
        // arrive in onFieldChange() with index 0 and the old item's no longer do.
        updateRegistration(0, vm);
        this.item = vm;
        synchronized (this) {
            // Bit 1 alone is enough: every item-field mask includes it, so all text fields and
            // visibility are refreshed on the next pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(228);
        requestRebind();
    }

    @Override
    public final void setState(ShiftExchangeDetailViewModel state) {
        // detailItem is not registered for observation, so changes inside the model do not trigger
        // a rebind; only a new call to setState() does, through bit 2.
        this.detailItem = state;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }

    /**
     * Done-button handler. It and CancelClickListener differ only in the code passed to
     * approveRejectRequest, 8 here and 4 there, along with the model's current detail, load count
     * and page size.
     */
    public static final class ConfirmClickListener implements View.OnClickListener {
        public ShiftExchangeDetailViewModel model;

        @Override
        public void onClick(View view) {
            ShiftExchangeDetailViewModel model = this.model;
            // model is non-null here, since executeBindings() attaches this listener only in the same pass that
            // assigns it a non-null detailItem.
            model.approveRejectRequest(model.getDetail(), 8, model.getLoadCount(), model.getPageSize());
        }
    }

    public static final class CancelClickListener implements View.OnClickListener {
        public ShiftExchangeDetailViewModel model;

        @Override
        public void onClick(View view) {
            ShiftExchangeDetailViewModel model = this.model;
            // Reads the model at click time, so a detailItem swapped in by a later bind is the one
            // acted on.
            model.approveRejectRequest(model.getDetail(), 4, model.getLoadCount(), model.getPageSize());
        }
    }
}
