/*
 * Concrete binding for a two-text row. The public constructor collects a three-slot array with
 * mapBindings, and the private one hands slots 1 and 2 to TwoTextBindingBase. dirtyFlags only
 * marks a pass as pending: construction and invalidateAll set bit 1 and request a rebind, and
 * executeBindings clears it.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/**
 * Static row. Nothing is observed, so onFieldChange always returns false and executeBindings only clears the flags without
 * touching the views.
 */
public final class TwoTextRowBinding extends TwoTextBindingBase {

    /**
     * Two view ids map to slots 1 and 2. Slot 0 is the root LinearLayout, whose tag the
     * constructor clears.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131364094, 1);
        sparseIntArray.put(2131364301, 2);
    }

    public TwoTextRowBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, null, viewIdMap));
    }

    private TwoTextRowBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[1], (TextView) bindings[2]);
        // -1 keeps hasPendingBindings reporting pending work until the single initial bit is set below.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view.
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only marks the row pending again; the next pass changes no view.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
