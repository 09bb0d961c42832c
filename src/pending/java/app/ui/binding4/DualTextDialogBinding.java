package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class DualTextDialogBinding extends DualTextBinding {
    /**
     * Starts at 0, unlike the other bindings here, so g() reports nothing pending from
     * construction on.
     */
    public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.primary_text, 1);
        viewIdMap.put(R.id.secondary_text, 2);
    }

    /**
     * Both views are passed in ready-made rather than looked up here, so the caller must supply
     * each one.
     */
    public DualTextDialogBinding(Object component, View view, TextView primaryText, TextView secondaryText) {
        super(component, view, primaryText, secondaryText);
    }
}
