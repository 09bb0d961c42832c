/*
 * Concrete binding for the user row: mapBindings gathers 19 slots from the root, selected slots
 * are cast into UserBinding's fields, and the root is tagged with this binding. Its state is a
 * dirty flag, 1 after construction or invalidateAll and 0 after executeBindings, and
 * hasPendingBindings reports whether it is nonzero. No view is written and no variable is kept.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;

public final class UserItemBinding extends UserBinding {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363276, 1);
        sViewsWithIds.put(2131362918, 2);
        sViewsWithIds.put(2131362484, 3);
        sViewsWithIds.put(2131362333, 4);
        sViewsWithIds.put(2131363691, 5);
        sViewsWithIds.put(2131363690, 6);
        sViewsWithIds.put(2131362508, 7);
        sViewsWithIds.put(2131362506, 8);
        sViewsWithIds.put(2131362352, 9);
        sViewsWithIds.put(2131364095, 10);
        sViewsWithIds.put(2131363111, 11);
        sViewsWithIds.put(2131362684, 12);
        sViewsWithIds.put(2131362681, 13);
        sViewsWithIds.put(2131362680, 14);
        sViewsWithIds.put(2131362693, 15);
        sViewsWithIds.put(2131362690, 16);
        sViewsWithIds.put(2131362683, 17);
        sViewsWithIds.put(2131362682, 18);
    }

    public long mDirtyFlags = -1L;

    public UserItemBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is one more than the largest index in sViewsWithIds, 18, leaving slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private UserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots bind by position: slot 9 becomes headerLayout, slot 1 the CircleImageView avatar
        // and slot 6 badgeText. A view of another type in a slot throws ClassCastException here.
        super(bindingComponent, root, (RelativeLayout) bindings[9], (TextView) bindings[3],
                (TextView) bindings[8], (TextView) bindings[14], (TextView) bindings[18],
                (LinearLayout) bindings[12], (TextView) bindings[16], (TextView) bindings[2],
                (TextView) bindings[11], (CircleImageView) bindings[1], (TextView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The request ends in executeBindings, which clears the flag, so hasPendingBindings is
        // true only until then.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
          // Clearing the flag is all the work done; the views keep what the layout or callers put
          // in them.
          mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object object, int caseId) {
        // false tells the framework the change did not need a rebind; with zero slots reserved, no
        // observed fields are registered.
        return false;
    }
}
