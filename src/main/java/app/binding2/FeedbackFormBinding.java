/*
 * Binding for a layout with no variables and no expressions. The only work it does is the
 * dirty-flag bookkeeping that ViewDataBinding requires. The constructor maps just the root, marks
 * the binding dirty and requests a rebind; executeBindings then clears the flag without touching
 * any view.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** What the data-binding compiler generates for activity_reach_h_r: the layout binds no variables and no expressions. */
public class FeedbackFormBinding extends ViewDataBinding {
    /**
     * Starts at -1, so the binding counts as pending even before the constructor's invalidateAll
     * sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FeedbackFormBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A count of 1 reserves only slot 0, which is the root, because no child views are
        // tracked.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        // Ties the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Requests the first pass; hasPendingBindings stays true until that pass clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit used is 1, since the layout has nothing else to invalidate.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does, and after that hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
