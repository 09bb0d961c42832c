/*
 * Binding for the profile layout with no variables and no bound expressions; its views arrive
 * through the constructor. executeBindings only clears dirtyFlags, setVariable returns true
 * without storing anything, and onFieldChange always returns false, so property changes never
 * schedule a rebind.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileBindingImpl extends ProfileBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        return mapBindings(null, root, count, null, ids);
    }

    /**
     * Maps nine view ids to slots 1 to 9 for callers of the mapBindings helper.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Defaults to 0, so hasPendingBindings is false until invalidateAll sets bit 1.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363276, 1);
        sparseIntArray.put(2131362484, 2);
        sparseIntArray.put(2131362336, 3);
        sparseIntArray.put(2131362216, 4);
        sparseIntArray.put(2131362210, 5);
        sparseIntArray.put(2131364313, 6);
        sparseIntArray.put(2131363290, 7);
        sparseIntArray.put(2131362475, 8);
        sparseIntArray.put(2131362476, 9);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; the pass it triggers just clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, though nothing is kept.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public ProfileBindingImpl(Object dataBindingComponent, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, CircleImageView circleImageView, ImageView imageView, View view2) {
        // Passes the ten arguments to ProfileBinding in the same order.
        super(dataBindingComponent, view, textView, textView2, textView3, textView4, textView5, circleImageView, imageView, view2);
    }
}
