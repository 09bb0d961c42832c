/*
 * Concrete binding for a layout with two relative layouts, a list and a toolbar, which tracks
 * pending work in a single dirtyFlags field guarded by the binding's own lock.
 */
package app.viewer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.R;

/**
 * A binding with no variables: executeBindings() binds nothing and only clears the pending flags.
 */
public final class ContentLayoutBinding extends BaseLayoutBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        return mapBindings(null, root, count, null, ids);
    }



    public ContentLayoutBinding(Object obj, View view, RelativeLayout firstBinding, RelativeLayout secondBinding, RecyclerView list, Toolbar toolbar) {
        super(obj, view, firstBinding, secondBinding,  list, toolbar);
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind as pending, and hasPendingBindings reports true
            // until executeBindings resets the flags to zero.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int index, Object imageModel, int fieldId) {
        return false;
    }

    public static final SparseIntArray viewIds;

    static {

        // Maps each view id to its slot in the array that mapBindings returns; each slot number
        // must be below the count passed to mapBindings.
        viewIds = new SparseIntArray();

        viewIds.put(R.id.first_layout, 1);
        viewIds.put(R.id.recycler_view, 2);
        viewIds.put(R.id.second_layout, 3);
        viewIds.put(R.id.secondary_list, 4);
        viewIds.put(R.id.second_image, 5);
        viewIds.put(R.id.secondary_title, 6);

    }

    /**
     * Read and written only inside synchronized (this) blocks, so setters on one thread and
     * executeBindings on another see the same value.
     */
    public long dirtyFlags;
}
