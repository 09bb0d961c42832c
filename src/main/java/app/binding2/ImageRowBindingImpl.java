package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ImageRowBindingImpl extends ImageRowBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        return mapBindings(null, root, count, null, ids);
    }

    // View ids mapped to their index in the bound view array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Only executeBindings() writes this in this class, so it stays 0 unless other code sets the public field.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131362806, 1);
        VIEW_IDS.put(2131362810, 2);
        VIEW_IDS.put(2131362193, 3);
        VIEW_IDS.put(2131362192, 4);
    }

    /**
     * Arguments are forwarded unchanged and in the same order that ImageRowBinding expects: root,
     * image, frame, text, component.
     */
    public ImageRowBindingImpl(View root,
                               ImageView imageView,
                               RelativeLayout relativeLayout,
                               TextView titleText,
                               Object dataBindingComponent) {
        super(root,
                imageView,
                relativeLayout,
                titleText,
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
        // No observed fields, so notifications never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind; this only clears the flags under the lock that hasPendingBindings() uses.
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }
}
