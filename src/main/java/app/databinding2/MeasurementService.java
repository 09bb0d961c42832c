/*
 * Wraps an inflated layout with a RelativeLayout root and gives PickerModel a RelativeLayout and a
 * TextView from the mapped array. setVariable() stores nothing, so no data reaches the views.
 * mDirtyFlags only marks a pending pass: the constructor and invalidateAll() set it to 1L, and
 * executeBindings() clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete PickerModel. Apart from its second key, its map matches DateHolder's, and onFieldChange() always
 * returns false.
 */
public final class MeasurementService extends PickerModel {

    /**
     * The constructor casts index 1 to RelativeLayout and index 2 to TextView, so each id here
     * must belong to a view of that type.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362963, 1);
        sViewsWithIds.put(2131364013, 2);
    }

    public MeasurementService(DataBindingComponent bindingComponent, View root) {
        // The length 3 covers the root at index 0 plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MeasurementService(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        , (RelativeLayout) bindings[1], (TextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so that DataBindingUtil.getBinding(root) can
        // return it.
        setRootTag(root);
        synchronized (this) {
            // This runs after the all-ones field initializer. With 1L set, hasPendingBindings() reports true until
            // executeBindings() sets 0.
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
            // Assigns 1L, the constructor's value, and requests a new pass.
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
            // The pass does no view work; it only clears the flags so that hasPendingBindings()
            // returns false.
            mDirtyFlags = 0L;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
