/*
 * Binds no data to an item layout. It locates the layout's views, clears the root's tag, and runs
 * passes that only reset dirtyFlags.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import app.databinding2.BaseItemBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Like ItemCardBinding, this binds nothing. executeBindings() just clears dirtyFlags, and onFieldChange() ignores all field
 * changes.
 */
public final class ItemCheckBinding extends BaseItemBinding {
    /**
     * Thirteen view ids map to slots 1 to 13. Slot 0 holds the root, which the constructor casts
     * to RelativeLayout.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX;
    public long dirtyFlags;

    static {
        VIEW_ID_TO_INDEX = new SparseIntArray();
        ItemCheckBinding.VIEW_ID_TO_INDEX.put(0x7F0A021C, 1);
        ItemCheckBinding.VIEW_ID_TO_INDEX.put(0x7F0A0221, 2);
        ItemCheckBinding.VIEW_ID_TO_INDEX.put(0x7F0A07F8, 3);
        ItemCheckBinding.VIEW_ID_TO_INDEX.put(0x7F0A0177, 4);
        ItemCheckBinding.VIEW_ID_TO_INDEX.put(0x7F0A04BF, 5);
        ItemCheckBinding.VIEW_ID_TO_INDEX.put(0x7F0A04C0, 6);
        ItemCheckBinding.VIEW_ID_TO_INDEX.put(0x7F0A04BE, 7);
        ItemCheckBinding.VIEW_ID_TO_INDEX.put(0x7F0A04B7, 8);
        ItemCheckBinding.VIEW_ID_TO_INDEX.put(0x7F0A04BC, 9);
        ItemCheckBinding.VIEW_ID_TO_INDEX.put(0x7F0A04B3, 10);
        ItemCheckBinding.VIEW_ID_TO_INDEX.put(0x7F0A0921, 11);
        ItemCheckBinding.VIEW_ID_TO_INDEX.put(0x7F0A091E, 12);
        ItemCheckBinding.VIEW_ID_TO_INDEX.put(0x7F0A091F, 13);
    }

    public ItemCheckBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots give indexes 0 to 13. Only slot 0 is read afterwards.
        this(bindingComponent, root, mapBindings(null, root, 14, null, VIEW_ID_TO_INDEX));
    }

    // Receives the views found in the layout, indexed as in VIEW_ID_TO_INDEX
    private ItemCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        // -1 is replaced by 1 before requestRebind(), so the first executeBindings() sees only bit 1.
        this.dirtyFlags = -1;
        ((RelativeLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        // Schedules one pass, and that pass only sets the flags to 0.
        this.requestRebind();
    }

    @Override  // ViewDataBinding
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override  // ViewDataBinding
    public final boolean hasPendingBindings() {
        // Within this class, this is true only between construction and the first pass, because
        // nothing here sets a bit after the constructor.
        synchronized(this) {
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override  // ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed object is registered in this class, and refusing every change means none
        // ever requests a rebind.
        return false;
    }
}
