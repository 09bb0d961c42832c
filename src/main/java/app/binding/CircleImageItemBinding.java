package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Takes its views as constructor arguments and does no view lookup of its own. executeBindings() only clears
 * flags.
 */
public final class CircleImageItemBinding extends AbstractCircleImageBinding  {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        return mapBindings(null, root, count, null, ids);
    }

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(2131363276, 1);
        VIEW_ID_MAP.put(2131364223, 2);
    }

    /**
     * Starts at 0, not -1, so hasPendingBindings() reports nothing pending until a flag is set.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        return false;
    }

    public CircleImageItemBinding(Object bindingComponent, View root, CircleImageView avatarImage, TextView nameText) {
        super(bindingComponent, root, avatarImage, nameText);
    }
}
