/*
 * Binds a camera screen layout that has no variables. It maps the inflated views into a 13-slot
 * array and hands six of them to ViewBindingBase. It tracks only whether a pass is pending: the
 * constructor, invalidateAll and executeBindings share dirtyFlags under this object's monitor.
 * Setting the value to 2 and calling requestRebind schedules a pass, and executeBindings writes no
 * views and just clears it.
 */
package app.binding.list;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class CameraBinding extends ViewBindingBase {

    /**
     * Maps layout view ids to slots 1 to 12 of the bindings array. Slot 0 is the root, which is
     * found by its binding tag, so the array needs 13 entries.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(2131361935, 1);
        viewIdMap.put(2131364130, 2);
        viewIdMap.put(2131363982, 3);
        viewIdMap.put(2131362030, 4);
        viewIdMap.put(2131362134, 5);
        viewIdMap.put(2131364004, 6);
        viewIdMap.put(2131363424, 7);
        viewIdMap.put(2131363270, 8);
        viewIdMap.put(2131362648, 9);
        viewIdMap.put(2131364148, 10);
        viewIdMap.put(2131362715, 11);
        viewIdMap.put(2131363465, 12);
    }

    public CameraBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 13, null, viewIdMap));
    }

    private CameraBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {

        // Each cast must match the view type at that slot in the inflated layout, or construction
        // throws ClassCastException.
        super(dataBindingComponent, root,
                (RelativeLayout) bindings[4],
                (ConstraintLayout) bindings[10],
                (ImageView) bindings[11],
                (PreviewView) bindings[8],
                (Toolbar) bindings[2],
                (RelativeLayout) bindings[5]
        );

        // Clear the root view's tag
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);

        // Mark all bindings as dirty
        synchronized (this) {
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No views are written here. executeBindings only clears the pending state so that hasPendingBindings returns false.
        synchronized (this) {
            // Reset dirty flags to indicate no pending updates
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, because executeBindings reads no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int propertyId) {
        // No observed fields in this layout
        return false;
    }

}
