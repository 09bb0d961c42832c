/*
 * Builds DualInputBinding from a layout with nothing bound. The public constructor gathers eight
 * views with mapBindings, and the private one picks seven of them for the base class and asks for
 * one rebind. With no variables or observables, invalidateAll() and construction are the only
 * things that mark the binding dirty.
 */
package app.approval.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class DualInputBindingImpl extends DualInputBinding {
    /**
     * Each view id goes to one slot from 1 to 7. Slot 0 is the root RelativeLayout, whose tag is
     * cleared in the constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        DualInputBindingImpl.viewIdMap.put(2131364077, 1);
        DualInputBindingImpl.viewIdMap.put(2131364078, 2);
        DualInputBindingImpl.viewIdMap.put(2131364079, 3);
        DualInputBindingImpl.viewIdMap.put(2131362360, 4);
        DualInputBindingImpl.viewIdMap.put(2131362210, 5);
        DualInputBindingImpl.viewIdMap.put(2131364080, 6);
        DualInputBindingImpl.viewIdMap.put(2131362211, 7);
    }

    public DualInputBindingImpl(DataBindingComponent bindingComponent, View _root) {
        // The count 8 covers slots 0 to 7. A smaller count would leave no room for the last mapped
        // view.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 8, null, DualInputBindingImpl.viewIdMap));
    }

    // The views are looked up once and handed on to the base binding.
    private DualInputBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        // Slots follow the map, not the field order: firstInput comes from slot 5, secondInput
        // from slot 7, the icon from slot 4, and the labels from slots 1, 2, 3 and 6.
        super(bindingComponent, _root, ((EditText)bindings[5]), ((EditText)bindings[7]), ((ImageView)bindings[4]), ((TextView)bindings[1]), ((TextView)bindings[2]), ((TextView)bindings[3]), ((TextView)bindings[6]));
        this.mDirtyFlags = -1L;
        ((RelativeLayout)bindings[0]).setTag(null);
        this.setRootTag(_root);
        synchronized (this) {
            // Flag 1 makes hasPendingBindings() report pending work until executeBindings() runs, and executeBindings() only clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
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
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
