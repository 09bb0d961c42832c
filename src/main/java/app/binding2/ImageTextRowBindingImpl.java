package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ImageTextRowBindingImpl extends ImageTextRowBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        return mapBindings(null, root, count, null, ids);
    }

    // View ids mapped to their index in the bound view array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Only executeBindings() writes this in this class, so hasPendingBindings() returns false unless other code sets the public
     * field.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131364313, 1);
        VIEW_IDS.put(2131362806, 2);
        VIEW_IDS.put(2131362810, 3);
        VIEW_IDS.put(2131364334, 4);
        VIEW_IDS.put(2131364333, 5);
    }

    /**
     * Arguments are forwarded unchanged. Keep this order in step with ImageTextRowBinding's
     * constructor.
     */
    public ImageTextRowBindingImpl(View root,
                                   ImageView iconImage,
                                   RelativeLayout itemFrame,
                                   TextView valueText,
                                   Object dataBindingComponent) {
        super(root,
                iconImage,
                itemFrame,
                valueText,
                dataBindingComponent);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every notification returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no variables to apply; this only resets the flags under the lock that hasPendingBindings()
        // reads.
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }
}
