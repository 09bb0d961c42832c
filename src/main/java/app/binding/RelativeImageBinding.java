/*
 * Binds a static row with a relative-layout container, an icon and two text views. mapBindings
 * collects the root and four mapped children into a 5-slot array, and the private constructor
 * passes slots 3, 1, 4 and 2 to the superclass, tags the root with this binding and schedules a
 * rebind. Each later pass only resets dirtyFlags to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/**
 * Static item. executeBindings() only clears flags, and onFieldChange() handles no field changes.
 */
public final class RelativeImageBinding extends AbstractRelativeBinding  {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(2131362742, 1);
        VIEW_ID_MAP.put(2131364210, 2);
        VIEW_ID_MAP.put(2131362260, 3);
        VIEW_ID_MAP.put(2131364198, 4);
    }

    /**
     * Every bit is set until the constructor replaces it with 1; 0 means no rebind is pending.
     */
    public long dirtyFlags = -1L;

    public RelativeImageBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: index 0 for the root and 1 to 4 for the ids in VIEW_ID_MAP.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    private RelativeImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[3],
               (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // Returns true for every id without keeping the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells ViewDataBinding that no field change needs a rebind.
        return false;
    }
}
