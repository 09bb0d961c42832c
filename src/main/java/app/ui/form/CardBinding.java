/*
 * Holds a card's container, icon, title and footer for a layout that has no bound variables. An
 * external mapper fills a view array through the static helper and passes the views to the
 * constructor. The dirty flag only tracks whether a pass is pending: invalidateAll() sets it and
 * requests a rebind, and executeBindings() clears it without touching any view.
 */
package app.ui.form;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.R;

public final class CardBinding extends BaseCardBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // Each id in viewIndices writes its slot in a count-sized array, so count must be at least
        // 5, one past the largest index 4.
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
        sparseIntArray.put(2131362963, 1);
        viewIndices.put(R.id.cardIcon, 2);
        viewIndices.put(R.id.cardTitle, 3);
        viewIndices.put(R.id.cardPressFooter, 4);
    }

    public CardBinding(Object paramObject, View paramView, RelativeLayout paramRelativeLayout, ImageView paramImageView, TextView paramTextView, RelativeLayout paramRelativeLayout2) {
        super(paramObject, paramView, paramRelativeLayout, paramImageView, paramTextView, paramRelativeLayout2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is read or written here, so clearing the bits is the entire pass.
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
            // Setting 1 keeps hasPendingBindings() true until the pass requested below clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and the value is discarded, so callers never get false from this
        // binding.
        return true;
    }

    @Override
    public final boolean onFieldChange(int paramInt1, java.lang.Object paramObject, int paramInt2) {
        // Field changes are always declined, so no observable can mark this binding dirty.
        return false;
    }
}
