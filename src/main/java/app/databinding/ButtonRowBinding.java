/*
 * Binds a layout whose root is a LinearLayout holding two TextViews and a Button, but binds no
 * data to them. The public constructor maps the views into a four-slot array, and the private one
 * hands the Button to the superclass, tags the root and requests a first pass. executeBindings
 * only clears the dirty flags, so hasPendingBindings turns false after that pass and true again
 * after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ButtonRowBinding extends AbstractButtonBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Indices 1 to 3 stay below the size 4 passed to mapBindings. Index 0 is the root LinearLayout.
        sViewsWithIds.put(2131363581, 1);
        sViewsWithIds.put(2131364046, 2);
        sViewsWithIds.put(2131362080, 3);
    }

    public ButtonRowBinding(DataBindingComponent dataBindingComponent, View root) {
        // Slot 0 has no entry in sViewsWithIds; mapBindings fills it from the root view's binding
        // tag, which the private constructor then clears.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, null, sViewsWithIds));
    }

    private ButtonRowBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (Button) bindings[3]);
        // Type checks for views that are not kept as fields.
        TextView firstLabel = (TextView) bindings[1];
        TextView secondLabel = (TextView) bindings[2];
        // All bits stay set while the root is tagged and setRootTag(root) runs, then narrow to 1 before
        // requestRebind().
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only marks the binding as up to date.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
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
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
