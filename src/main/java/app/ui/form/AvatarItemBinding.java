/*
 * Holds an avatar row's image and two text views for a layout with no bound variables, so a
 * binding pass only clears the pending flag. The static helper fills a view array from viewIndices
 * for an external mapper, and the constructor hands the views to BaseAvatarItemBinding.
 * invalidateAll() sets the flag and requests a rebind, and executeBindings() clears it again; no
 * view is ever written.
 */
package app.ui.form;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.R;

public final class AvatarItemBinding extends BaseAvatarItemBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // mapBindings() allocates count slots and writes one slot for each id in viewIndices, so
        // count must be at least 4, one past the largest index 3, or the write runs off the array.
        return mapBindings(null, root, count, null, ids);
    }

    public static final SparseIntArray viewIndices;

    /**
     * No initializer and the constructor sets no bits, so hasPendingBindings() reports nothing pending until a bit
     * is set.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        sparseIntArray.put(2131362718, 1);
        viewIndices.put(R.id.textView12, 2);
        viewIndices.put(R.id.contactAvatar, 3);
    }

    public AvatarItemBinding(View paramView, ImageView paramImageView, TextView paramTextView1, TextView paramTextView2, Object paramObject) {
        super(paramView, paramImageView, paramTextView1, paramTextView2, paramObject);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            // The bit only makes hasPendingBindings() true until the requested pass resets it to
            // zero.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled, but nothing is stored, so the passed value is dropped.
        return true;
    }

    @Override
    public final boolean onFieldChange(int paramInt1, java.lang.Object paramObject, int paramInt2) {
        return false;
    }
}
