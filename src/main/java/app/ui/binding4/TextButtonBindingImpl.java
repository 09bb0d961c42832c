/*
 * Concrete binding for the label-and-button row: it fills the label and button from the mapped
 * views and keeps only a single pending bit. Nothing is bound from a model, so executeBindings
 * clears the flag, setVariable accepts every id and onFieldChange reports no change.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class TextButtonBindingImpl extends TextButtonBinding {
    /**
     * Slots 1 to 3 come from these view ids and hold the image, the label and the button; slot 0
     * is the LinearLayout root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362806, 1);
        sViewsWithIds.put(2131362810, 2);
        sViewsWithIds.put(2131364333, 3);
    }

    public TextButtonBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 4 slots: the root plus the three ids in the table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    // The views are looked up once and handed on to the binding.
    private TextButtonBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                (TextView) bindings[2],
                (Button) bindings[3]);
        // The image has no field of its own but is still type-checked.
        ImageView imageView = (ImageView) bindings[1];
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        // With the root's tag cleared, setRootTag records this binding on the root so it can be
        // found from the view.
        linearLayout.setTag(null);
        setRootTag(view);
        // Bit 1 keeps hasPendingBindings() true until the first executeBindings() clears it.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the single bit used here, marking a pass as pending, then schedules it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and returns true, though no variable is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields exist, so every change is ignored.
        return false;
    }

}
