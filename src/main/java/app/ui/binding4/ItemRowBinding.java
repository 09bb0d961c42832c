/*
 * Concrete binding over ItemBannerBinding for a layout whose root is a LinearLayout. mapBindings
 * fills a five-slot array from viewIndices, and the private constructor passes three of its views
 * up. The dirty flag follows a lock-guarded cycle: 1 after construction or invalidateAll(), and 0
 * after executeBindings(), which updates no view.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemRowBinding extends ItemBannerBinding {

    // Maps view ids to their index in the bound views array.
    public static final SparseIntArray viewIndices = new SparseIntArray();

    /**
     * Any nonzero value, including this initial -1, makes hasPendingBindings() true.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndices.put(2131362806, 1);
        viewIndices.put(2131362810, 2);
        viewIndices.put(2131364335, 3);
        viewIndices.put(2131364333, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Same lock as hasPendingBindings(), so the cleared value is seen across threads.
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
        // Called outside the lock, so the monitor is not held while the rebind is scheduled.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    public ItemRowBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 holds the root and slots 1 to 4 come from viewIndices. The array has
        // to be built inside this(...) because that call must come first.
        this(bindingComponent, root, mapBindings(null, root, 5, null, viewIndices));
    }

    private ItemRowBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // ItemBannerBinding takes icon, rootLayout and title, so slot 4 becomes iconImage, slot 3
        // becomes rootLayout and slot 2 becomes titleText. The base's rootLayout is therefore a
        // RelativeLayout inside the tree, while the tree's own root in slot 0 is a LinearLayout.
        super(root, (ImageView) views[4], (RelativeLayout) views[3], (TextView) views[2], bindingComponent);
        ImageView backIcon = (ImageView) views[1];
        TextView titleView = (TextView) views[2];
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
                // hasPendingBindings() returns true until executeBindings() clears the flags.
                this.dirtyFlags = 1L;
        }
        requestRebind();
    }

}
