package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binds a layout with a RelativeLayout root and passes two mapped views to the superclass. It
 * observes nothing, so onFieldChange() always returns false.
 */
public final class DateHolder extends AbstractEmptyStateBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362963, 1);
        sViewsWithIds.put(2131363914, 2);
    }

    public DateHolder(DataBindingComponent bindingComponent, View root) {
        // The count 3 is the highest index the private constructor reads, 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DateHolder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[1], (TextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Field initializers run before this body, so 1L replaces the all-ones value. hasPendingBindings()
            // reports true until executeBindings() sets 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Holds 0 while the superclass constructor runs. The all-ones value is set after super(...)
     * returns and is then overwritten.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
