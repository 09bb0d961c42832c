/*
 * Concrete binding over UserHeaderBinding for a layout rooted in a RelativeLayout. mapBindings
 * sorts the views under root into a ten-slot array by viewIndices, and the private constructor
 * passes five of them to the base. dirtyFlags is the only state, guarded by the instance lock.
 * Construction and invalidateAll() set it to 1 before requesting a rebind, and executeBindings()
 * sets it back to 0 without updating any view.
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

public final class UserDetailBinding extends UserHeaderBinding {

    // Maps view ids to their index in the bound views array.
    public static final SparseIntArray viewIndices = new SparseIntArray();

    /**
     * Begins at -1, and any nonzero value reads as pending. The constructor body replaces the -1
     * with 1 once the views are in place.
     */
    public long dirtyFlags = -1L;

    static {
        // The values are slots 1 through 9 in the views array. Slot 0 stays for the root layout.
        viewIndices.put(2131363271, 1);
        viewIndices.put(2131363276, 2);
        viewIndices.put(2131362484, 3);
        viewIndices.put(2131363565, 4);
        viewIndices.put(2131364085, 5);
        viewIndices.put(2131362324, 6);
        viewIndices.put(2131364164, 7);
        viewIndices.put(2131364163, 8);
        viewIndices.put(2131364337, 9);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Written under the same lock that hasPendingBindings() reads under, so the cleared value is seen
            // across threads.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
        // Runs after the synchronized block ends, so the lock is not held during scheduling.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id and keeps nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    public UserDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine mapped views. The array is computed inside this(...) since
        // a constructor call must be the first statement.
        this(bindingComponent, root, mapBindings(null, root, 10, null, viewIndices));
    }

    private UserDetailBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The base takes icon, name, title, subtitle and avatar, so slot 9 becomes iconImage, 6
        // becomes nameText, 3 becomes titleText, 8 becomes subtitleText and 2 becomes avatarImage.
        // A mismatched view type in these slots throws ClassCastException.
        super(root, (ImageView) views[9], (TextView) views[6], (TextView) views[3], (TextView) views[8], (CircleImageView) views[2], bindingComponent);
        TextView nameView = (TextView) views[6];
        TextView titleView = (TextView) views[3];
        LinearLayout headerLayout = (LinearLayout) views[1];
        CircleImageView avatarView = (CircleImageView) views[2];
        TextView roleView = (TextView) views[4];
        TextView dateView = (TextView) views[5];
        TextView subtitleView = (TextView) views[8];
        TextView statusView = (TextView) views[7];
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
                // Marks the binding dirty, so hasPendingBindings() reports true until executeBindings() runs.
                this.dirtyFlags = 1L;
        }
        requestRebind();
    }

}
