/*
 * Holds two icons and their LinearLayout for a layout that has no bound variables. An external
 * mapper fills a view array through the static helper from the fifteen ids in viewIndices and
 * passes the views to the constructor. The dirty flag only reports whether a pass is pending:
 * invalidateAll() sets it and requests a rebind, and executeBindings() clears it without updating
 * any view.
 */
package app.ui.form;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import app.R;

public final class IconGridBinding extends BaseIconPairBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // mapBindings() stores each mapped view at its index, so count must be at least 16, one
        // past the largest index 15.
        return mapBindings(null, root, count, null, ids);
    }

    public static final SparseIntArray viewIndices;
    /**
     * Starts at zero and is never set here, so hasPendingBindings() stays false until a bit is set.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        // SparseIntArray.put replaces an existing key, so an id listed twice keeps only the index
        // from its later put.
        sparseIntArray.put(R.id.textView17, 1);
        viewIndices.put(R.id.editBtn, 2);
        viewIndices.put(R.id.ivRequesterLock, 3);
        viewIndices.put(2131363832, 4);
        viewIndices.put(R.id.button23, 5);
        viewIndices.put(2131362363, 6);
        viewIndices.put(R.id.imageView30, 7);
        viewIndices.put(2131363008, 8);
        viewIndices.put(2131363006, 9);
        viewIndices.put(R.id.textView18, 10);
        viewIndices.put(2131363004, 11);
        viewIndices.put(R.id.textView15, 12);
        viewIndices.put(2131364129, 13);
        viewIndices.put(R.id.textView22, 14);
        viewIndices.put(R.id.textView23, 15);
    }

    public IconGridBinding(Object paramObject, View paramView, ImageView paramImageView1, ImageView paramImageView2, LinearLayout paramLinearLayout) {
        super(paramObject, paramView, paramImageView1, paramImageView2, paramLinearLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This pass reads no variables and sets no views; it only resets the bits.
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pass as pending so hasPendingBindings() is true until executeBindings()
            // runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything, so setting a variable never fails and
        // never changes the views.
        return true;
    }

    @Override
    public final boolean onFieldChange(int paramInt1, java.lang.Object paramObject, int paramInt2) {
        // Every change report is declined, so nothing observed can set the dirty flag.
        return false;
    }
}
