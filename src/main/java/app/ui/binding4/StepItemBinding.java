/*
 * Binds a step item layout that has no variables. It maps five views, passes three of them to
 * HeaderBinding, and its rebind does nothing except clear dirtyFlags.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/**
 * This binding has no observable state. onFieldChange refuses every change, and executeBindings only clears dirtyFlags.
 */
public final class StepItemBinding extends HeaderBinding {

    public static final SparseIntArray viewIdMap0 = new SparseIntArray();

    public long dirtyFlags = -1L;


    static {
        viewIdMap0.put(2131362806, 1);
        viewIdMap0.put(2131362810, 2);
        viewIdMap0.put(2131364335, 3);
        viewIdMap0.put(2131364333, 4);
    }

    public StepItemBinding(DataBindingComponent bindingComponent, View view) {
        // 5 is the array length, covering indexes 0 to 4. The id map fills indexes 1 to 4, and
        // index 0 is the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, viewIdMap0));
    }

    private StepItemBinding(DataBindingComponent bindingComponent, View view, Object[] map) {
        super(view, (ImageView) map[4], (RelativeLayout) map[3], (TextView) map[2], bindingComponent);
        ((LinearLayout) map[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Any nonzero value marks a pending bind, so hasPendingBindings reports true until the
            // scheduled executeBindings sets the field to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0l) {
                return true;
            }
            return false;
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
        // Returns true for any id without storing the value, so a caller never sees a variable
        // reported as unknown.
        return true;
    }
}
