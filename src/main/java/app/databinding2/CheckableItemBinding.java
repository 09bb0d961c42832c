/*
 * Concrete binding for the checkable row: the public constructor maps views out of the inflated
 * hierarchy and the private one casts them into CheckableBinding's fields. The dirty flag then
 * runs one cycle: 1 after construction or invalidateAll, 0 once executeBindings runs, and
 * hasPendingBindings reports whether it is nonzero; no view is written during binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class CheckableItemBinding extends CheckableBinding {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362244, 1);
        sViewsWithIds.put(2131362162, 2);
        sViewsWithIds.put(2131362345, 3);
        sViewsWithIds.put(2131362348, 4);
        sViewsWithIds.put(2131362346, 5);
    }

    public long mDirtyFlags = -1L;

    public CheckableItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array from root, putting the five keyed views at indexes 1
        // to 5; slot 0 is read below as the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor: slot 2 is the check box, slot 4 the
        // layout, and slots 3 and 5 the title and summary texts.
        super(root, (CheckBox) bindings[2], (RelativeLayout) bindings[4], (TextView) bindings[3],
                (TextView) bindings[5], bindingComponent);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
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
          mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int k1, Object object, int k2) {
        return false;
    }
}
