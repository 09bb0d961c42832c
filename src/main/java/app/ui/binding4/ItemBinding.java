/*
 * Binds an item layout that carries views but no model data. The constructor resolves eleven view
 * slots and passes five of them to DetailViewsBase. It then leaves one pending bit and requests a
 * rebind, so hasPendingBindings stays true until the first executeBindings call.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;

/**
 * Holder for a footer-style item layout. It binds no model data: onFieldChange ignores every change notice and
 * executeBindings only clears the flags.
 */
public final class ItemBinding extends DetailViewsBase {

    /**
     * Fills slots 1 to 10 of the 11-slot array; slot 0 is the root layout.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * Starts at -1L, every bit set, and is replaced by 1L in the constructor before the first
     * rebind is requested.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131363285, 1);
        viewIndexMap.put(2131363276, 2);
        viewIndexMap.put(2131362484, 3);
        viewIndexMap.put(2131363565, 4);
        viewIndexMap.put(2131363552, 5);
        viewIndexMap.put(2131364085, 6);
        viewIndexMap.put(2131362324, 7);
        viewIndexMap.put(2131362480, 8);
        viewIndexMap.put(2131362502, 9);
        viewIndexMap.put(2131364337, 10);
    }

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at 0 plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIndexMap));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Positional arguments, so their order must match DetailViewsBase's constructor; the slot
        // numbers must match viewIndexMap.
        super(
                root,
                (ImageView) views[10],
                (TextView) views[7],
                (TextView) views[3],
                (TextView) views[9],
                (CircleImageView) views[2],
                bindingComponent
        );
        RelativeLayout rlFooterLayout = (RelativeLayout) views[0];
        // Clears the root's tag just as DetailBinding clears the tags on its tagged views.
        rlFooterLayout.setTag(null);

        setRootTag(root);
        synchronized (this) {
            // Leaves one bit pending so that hasPendingBindings reports unbound changes until the first executeBindings call
            // clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the single bit 1L, so invalidateAll makes hasPendingBindings true again
            // until the next pass.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted but stores nothing, so no setVariable call on this
        // binding can fail.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
