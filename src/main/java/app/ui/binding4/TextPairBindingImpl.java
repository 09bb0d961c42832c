/*
 * Concrete binding for the title-and-subtitle row: it maps the inflated views into the three
 * fields and holds a single pending bit so the library can ask whether a pass is due. With no
 * model, executeBindings only clears that bit, setVariable accepts any id and onFieldChange
 * ignores every change.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class TextPairBindingImpl extends TextPairBinding {
    /**
     * Slot 1 is the title, slot 2 the subtitle and slot 3 the divider; slot 0 is the root
     * LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362117, 1);
        sViewsWithIds.put(2131362101, 2);
        sViewsWithIds.put(2131364340, 3);
    }

    public TextPairBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 4 is the slot count: the root plus the three ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    // The views are looked up once and handed on to the binding.
    private TextPairBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed as 2, 1, 3 to match the parent constructor's order of subtitle, title,
        // divider.
        super(
                bindingComponent,
                view,
                ((TextView) bindings[2]),
                ((TextView) bindings[1]),
                ((View) bindings[3]));

        LinearLayout linearLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared and setRootTag then ties this binding to the root view.
        linearLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // A pending pass is flagged so the library runs one bind after construction.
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

}
