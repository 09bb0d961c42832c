/*
 * Concrete binding over UserSummaryBinding for a layout whose root is a RelativeLayout. The public
 * constructor has mapBindings collect the views into an array placed by viewIndices, and the
 * private one passes five of them up. Pending state is the single long dirtyFlags, read and
 * written under the instance lock in every method. Construction and invalidateAll() set it to 1
 * and request a rebind, and executeBindings() resets it to 0 without updating any view.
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

public final class ItemCardBinding2 extends UserSummaryBinding {

    // Maps view ids to their index in the bound views array.
    public static final SparseIntArray viewIndices = new SparseIntArray();

    /**
     * The initializer runs after the super constructor, and the constructor body then replaces
     * this -1 with 1. Any nonzero value makes hasPendingBindings() return true.
     */
    public long dirtyFlags = -1L;

    static {
        // The values 1 through 10 are array slots. Slot 0 is not in this table, and the
        // constructor reads it as the root layout.
        viewIndices.put(2131364172, 1);
        viewIndices.put(2131363276, 2);
        viewIndices.put(2131362484, 3);
        viewIndices.put(2131363565, 4);
        viewIndices.put(2131363552, 5);
        viewIndices.put(2131364085, 6);
        viewIndices.put(2131362324, 7);
        viewIndices.put(2131362480, 8);
        viewIndices.put(2131362502, 9);
        viewIndices.put(2131364337, 10);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Same lock as hasPendingBindings(), so the cleared value is visible to other threads.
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
        // requestRebind() runs after the lock is released, so the monitor is not held while a
        // rebind is scheduled.
        requestRebind();
    }

    /**
     * Returns true for every variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    public ItemCardBinding2(DataBindingComponent bindingComponent, View root) {
        // The array is built inside the this(...) call because a constructor call must come first.
        // Its size, 11, is one root slot plus the ten table entries.
        this(bindingComponent, root, mapBindings(null, root, 11, null, viewIndices));
    }

    private ItemCardBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        // UserSummaryBinding takes icon, name, title, subtitle and avatar in that order. So slot
        // 10 becomes iconImage, 7 becomes nameText, 3 becomes titleText, 9 becomes subtitleText
        // and 2 becomes avatarImage. A view of another type in one of these slots throws
        // ClassCastException here.
        super(root, (ImageView) views[10], (TextView) views[7], (TextView) views[3], (TextView) views[9], (CircleImageView) views[2], bindingComponent);
        TextView nameView = (TextView) views[7];
        TextView labelView = (TextView) views[8];
        TextView titleView = (TextView) views[3];
        TextView subtitleView = (TextView) views[9];
        CircleImageView avatarView = (CircleImageView) views[2];
        TextView dateView = (TextView) views[5];
        TextView roleView = (TextView) views[4];
        TextView statusView = (TextView) views[6];
        LinearLayout headerLayout = (LinearLayout) views[1];
        ((RelativeLayout) views[0]).setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        synchronized (this) {
                // hasPendingBindings() returns true from now until executeBindings() clears the flags.
                this.dirtyFlags = 1L;
        }
        requestRebind();
    }

}
