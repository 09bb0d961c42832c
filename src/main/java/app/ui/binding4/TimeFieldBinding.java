/*
 * Concrete binding for a rate row holding a TimeEditText and a label. It unpacks a three-slot
 * array into TimeFieldBindingBase and binds no data. Construction and invalidateAll set bit 1 and
 * request a rebind, and executeBindings only clears the flags, so a pass never changes a view.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obladex.hcmv3.common.utils.TimeEditText;
import androidx.databinding.DataBindingComponent;

/**
 * Static row with no observed fields. onFieldChange always returns false, and executeBindings only clears dirtyFlags.
 */
public final class TimeFieldBinding extends TimeFieldBindingBase {

    /**
     * Slot 1 is the label and slot 2 the time field. Slot 0 is the root RelativeLayout, whose tag
     * the constructor clears.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131361950, 1);
        sparseIntArray.put(2131361948, 2);
    }

    public TimeFieldBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, null, viewIdMap));
    }

    private TimeFieldBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TimeEditText) bindings[2],
                (TextView) bindings[1]);
        // -1 keeps the binding pending until the single initial bit is set below.
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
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
            // Only marks the row pending again; the next pass changes nothing.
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
        // No field is registered, so no field change can mark this row stale.
        return false;
    }
}
