/*
 * Concrete binding over UserCardBinding for a layout rooted in a RelativeLayout. mapBindings
 * places the views found under root into a ten-slot array by viewIndices, and the private
 * constructor hands five of them to the base fields. One lock-guarded long tracks pending work: it
 * is set to 1 on construction and by invalidateAll(), both of which then call requestRebind().
 * executeBindings() clears it and touches no view.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemDetailBinding extends UserCardBinding {

    // Maps view ids to their index in the bound views array.
    public static final SparseIntArray viewIndices = new SparseIntArray();

    /**
     * Any nonzero value, this initial -1 included, counts as pending. The constructor overwrites
     * it with 1 before anyone can observe the -1 through this class.
     */
    public long dirtyFlags = -1L;

    static {
        // The values 1 to 9 are the array slots each id is placed in. Slot 0 is reserved for the
        // root layout.
        viewIndices.put(2131362904, 1);
        viewIndices.put(2131363276, 2);
        viewIndices.put(2131362484, 3);
        viewIndices.put(2131364266, 4);
        viewIndices.put(2131364099, 5);
        viewIndices.put(2131363392, 6);
        viewIndices.put(2131364165, 7);
        viewIndices.put(2131364156, 8);
        viewIndices.put(2131364337, 9);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Shares the lock with hasPendingBindings(), so a reader on another thread sees the cleared value.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag is checked, so the answer is true exactly while dirtyFlags is nonzero.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root in slot 0 plus nine table entries. The array is built inside
        // this(...) because that call has to come first.
        this(bindingComponent, root, mapBindings(null, root, 10, null, viewIndices));
    }

    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The base order is icon, name, title, subtitle, avatar. So slot 9 becomes iconImage, 3
        // becomes nameText, 6 becomes titleText, 8 becomes subtitleText and 2 becomes avatarImage.
        super(root, (ImageView) views[9], (TextView) views[3], (TextView) views[6], (TextView) views[8], (CircleImageView) views[2], bindingComponent);
        TextView nameView = (TextView) views[3];
        LinearLayout headerLayout = (LinearLayout) views[1];
        CircleImageView avatarView = (CircleImageView) views[2];
        TextView titleView = (TextView) views[6];
        TextView dateView = (TextView) views[5];
        TextView subtitleView = (TextView) views[8];
        TextView statusView = (TextView) views[7];
        TextView roleView = (TextView) views[4];
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
                // hasPendingBindings() reports true until executeBindings() runs.
                this.dirtyFlags = 1L;
        }
        // Schedules the first executeBindings() pass through ViewDataBinding.
        requestRebind();
    }

}
