package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemHeaderBinding extends ItemBaseBinding {

    // Maps view ids to their index in the bound views array.
    public static final SparseIntArray viewIndices = new SparseIntArray();

    /**
     * Starts with all 64 bits set. The constructor replaces it with 1L.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndices.put(2131362806, 1);
        viewIndices.put(2131362810, 2);
        viewIndices.put(2131362193, 3);
        viewIndices.put(2131362192, 4);
    }

    @Override
    public final void executeBindings() {
        // The lock pairs with the one in hasPendingBindings(), so the cleared value is seen on other threads. A
        // plain long write is not guaranteed atomic in Java.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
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
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false for every id and value.
        return false;
    }

    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Array size is the highest index in viewIndices plus one: 4 + 1 = 5. Slot 0 has no key in
        // the map.
        this(bindingComponent, root, mapBindings(null, root, 5, null, viewIndices));
    }

    private ItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slots 4, 3 and 2 are passed on in that order. Each cast throws ClassCastException if the
        // layout holds a different view type there.
        super(root, (ImageView) views[4], (RelativeLayout) views[3], (TextView) views[2], bindingComponent);
        ImageView iconView = (ImageView) views[4];
        RelativeLayout middleLayout = (RelativeLayout) views[3];
        ImageView backIcon = (ImageView) views[1];
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
                // From here hasPendingBindings() returns true until executeBindings() clears the flags.
                this.dirtyFlags = 1L;
        }
        requestRebind();
    }

}
