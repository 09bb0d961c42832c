/*
 * Binds a layout whose root LinearLayout holds one label, with no variables to bind. The public
 * constructor maps the views, clears the root's tag and tags the root with this binding, then
 * marks a pass as pending and requests it. executeBindings() only clears that mark, and
 * invalidateAll() sets it again.
 */
package app.ui.form;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class LabelItemBinding extends BaseLabelBinding {
    public static final SparseIntArray viewIndices;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        // The single id fills slot 1, which the constructor casts to the label TextView.
        sparseIntArray.put(2131364229, 1);
    }

    public LabelItemBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots are enough: slot 1 comes from the table's one entry, and slot 0 is the
        // LinearLayout that the constructor reads and that this table does not fill.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, viewIndices));
    }

    // The looked-up views are handed on to the superclass once
    private LabelItemBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (TextView) views[1]);
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // A non-zero value makes hasPendingBindings() report pending work until the first executeBindings() pass.
            this.dirtyFlags = 0x1L;
        }
        // The requested pass clears the bit set above, after which hasPendingBindings() returns
        // false.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 rather than ORing is enough, since this binding uses only one bit.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored, so this never reports an unknown id.
        return true;
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // Declining all field changes means only invalidateAll() can mark this binding dirty after
        // construction.
        return false;
    }
}
