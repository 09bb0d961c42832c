package app.ui.form;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LabelItemBinding extends BaseLabelBinding {
    /**
     * One id maps to slot 1. The size 2 passed below covers the root at slot 0 and the label.
     */
    public static final SparseIntArray viewIndices;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        sparseIntArray.put(2131364229, 1);
    }

    public LabelItemBinding(F0.d_2 bindingComponent, View view) {
        this(bindingComponent, view, F0.j.j(view, 2, viewIndices));
    }

    // The looked-up views are handed on to the superclass once
    private LabelItemBinding(F0.d_2 bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (TextView) views[1]);
        ((LinearLayout) views[0]).setTag(null);
        q(view);
        synchronized (this) {
            // A non-zero value makes g() report pending work until the first f() pass.
            this.dirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final boolean k(int paramInt1, int paramInt2, Object paramObject) {
        // No observable fields, so every change notification is ignored.
        return false;
    }
}
