/*
 * Binds a list layout of one RecyclerView and up to nine TextViews, with no variables. The static
 * helper maps views by id for an outside mapper, and the constructors pass the views to
 * ListLayoutBindingBase. Each pass only clears dirtyFlags. Neither constructor here sets
 * dirtyFlags, so hasPendingBindings() stays false until invalidateAll() sets bit 1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutBinding extends ListLayoutBindingBase {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // Fills in the two nulls the five-argument ViewDataBinding.mapBindings needs: no binding
        // component and no included layouts.
        return mapBindings(null, root, count, null, ids);
    }

    /**
     * Maps view ids to slots 1 to 14, for callers of mapBindings above.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Guarded by this binding's monitor in both executeBindings() and hasPendingBindings().
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(2131364043, 1);
        viewIdMap.put(2131363843, 2);
        viewIdMap.put(2131364052, 3);
        viewIdMap.put(2131363845, 4);
        viewIdMap.put(2131364040, 5);
        viewIdMap.put(2131363841, 6);
        viewIdMap.put(2131364044, 7);
        viewIdMap.put(2131363844, 8);
        viewIdMap.put(2131364053, 9);
        viewIdMap.put(2131363846, 10);
        viewIdMap.put(2131364026, 11);
        viewIdMap.put(2131363842, 12);
        viewIdMap.put(2131364033, 13);
        viewIdMap.put(2131363386, 14);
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
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int v0, Object arg1, int propertyId) {
        // No observables are registered, so field changes never request a rebind.
        return false;
    }

    public ListLayoutBinding(Object bindingComponent, View root, RecyclerView recyclerView, TextView textView1,
            TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6,
            TextView textView7, TextView textView8, TextView textView9) {
        super(bindingComponent, root, recyclerView, textView1, textView2, textView3, textView4, textView5, textView6,
                textView7, textView8, textView9);
    }

    /** The app mapper's call, which hands over eight of the text views; the ninth field stays empty. */
    public ListLayoutBinding(Object bindingComponent, View root, RecyclerView recyclerView, TextView textView1,
            TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6,
            TextView textView7, TextView textView8) {
        // textView9 reaches ListLayoutBindingBase as null.
        this(bindingComponent, root, recyclerView, textView1, textView2, textView3, textView4, textView5, textView6,
                textView7, textView8, null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; executeBindings clears it without touching any view.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it; this binding holds no variables to set.
        return true;
    }
}
