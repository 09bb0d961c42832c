/*
 * Concrete binding for the detail layout: mapBindings gathers 21 slots from the root, chosen slots
 * are cast into DetailBinding's fields, and the root is tagged with this binding. A dirty flag
 * runs a fixed cycle: it is set to 1 at construction or by invalidateAll and cleared to 0 by
 * executeBindings, while hasPendingBindings reports whether it is nonzero. No variable is stored
 * and no view is written while binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class FullDetailBinding extends DetailBinding {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362364, 1);
        sViewsWithIds.put(2131362918, 2);
        sViewsWithIds.put(2131362343, 3);
        sViewsWithIds.put(2131362354, 4);
        sViewsWithIds.put(2131362351, 5);
        sViewsWithIds.put(2131362333, 6);
        sViewsWithIds.put(2131363700, 7);
        sViewsWithIds.put(2131363699, 8);
        sViewsWithIds.put(2131364107, 9);
        sViewsWithIds.put(2131364111, 10);
        sViewsWithIds.put(2131363296, 11);
        sViewsWithIds.put(2131363299, 12);
        sViewsWithIds.put(2131363298, 13);
        sViewsWithIds.put(2131363297, 14);
        sViewsWithIds.put(2131362266, 15);
        sViewsWithIds.put(2131362271, 16);
        sViewsWithIds.put(2131364341, 17);
        sViewsWithIds.put(2131364338, 18);
        sViewsWithIds.put(2131364337, 19);
        sViewsWithIds.put(2131362960, 20);
    }

    public long mDirtyFlags = -1L;

    public FullDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is one more than the largest index in sViewsWithIds, 20, leaving room for slot 0,
        // which holds the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private FullDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view in its slot: slot 16 becomes titleText, slot 19 the
        // thumbnail ImageView and slot 20 the divider View. A view of another type throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, (TextView) bindings[16], (RelativeLayout) bindings[3],
                (TextView) bindings[5], (TextView) bindings[4], (RelativeLayout) bindings[1],
                (TextView) bindings[2], (View) bindings[20], (RelativeLayout) bindings[11],
                (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[8],
                (TextView) bindings[10], (ImageView) bindings[19], (RelativeLayout) bindings[18],
                (RelativeLayout) bindings[17]);
        ((LinearLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view, which is how DataBindingUtil.getBinding
        // finds it again from that view.
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules a pass that ends in executeBindings, which clears the flag set
        // just above.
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
