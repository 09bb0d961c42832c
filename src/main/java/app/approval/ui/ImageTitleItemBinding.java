/*
 * Concrete image-and-title binding built from views the caller already holds, plus a static helper
 * that gathers views with mapBindings. The constructor sets no dirty flag and requests no rebind,
 * so mDirtyFlags starts at 0. hasPendingBindings() therefore stays false until invalidateAll()
 * raises the flag, and executeBindings() only clears it.
 */
package app.approval.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ImageTitleItemBinding extends ImageTitleBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // Passes no binding component and no included layouts. The count sizes the returned array
        // and must exceed the highest slot in ids, so it is 4 for viewIdMap.
        return mapBindings(null, root, count, null, ids);
    }

    /**
     * Maps three view ids to slots 1 to 3, for use with the helper above.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        ImageTitleItemBinding.viewIdMap.put(2131362963, 1);
        ImageTitleItemBinding.viewIdMap.put(2131363975, 2);
        ImageTitleItemBinding.viewIdMap.put(2131362192, 3);
    }

    public ImageTitleItemBinding(View _root, ImageView image, RelativeLayout container, TextView title, Object _bindingComponent) {
        super(_root, image, container, title, _bindingComponent);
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
