/*
 * Binding for the summary layout whose only state is dirtyFlags, raised to 1 by invalidateAll and
 * cleared by the next executeBindings.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views come straight from the caller. Nothing is bound, so executeBindings only clears flags
 * and onFieldChange ignores every change.
 */
public final class SummaryBindingImpl extends SummaryBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        return mapBindings(null, root, count, null, ids);
    }

    /**
     * Maps ten view ids to slots 1 to 10 for callers of the mapBindings helper; the constructor
     * does not use it.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Defaults to 0, so hasPendingBindings reports false until invalidateAll runs.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362904, 1);
        sparseIntArray.put(2131364253, 2);
        sparseIntArray.put(2131362813, 3);
        sparseIntArray.put(2131364235, 4);
        sparseIntArray.put(2131364337, 5);
        sparseIntArray.put(2131362035, 6);
        sparseIntArray.put(2131364251, 7);
        sparseIntArray.put(2131362804, 8);
        sparseIntArray.put(2131364252, 9);
        sparseIntArray.put(2131362812, 10);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending; only bit 1 is ever set here.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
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
        // Returns true for every variable id while storing nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Always false, so notices from observed objects never mark this binding dirty.
        return false;
    }

    public SummaryBindingImpl(Object dataBindingComponent, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, RelativeLayout relativeLayout) {
        // Passes the five views to SummaryBinding in the same order.
        super(dataBindingComponent, view, textView, textView2, textView3, textView4, relativeLayout);
    }
}
