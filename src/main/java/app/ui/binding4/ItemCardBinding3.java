/*
 * Connects an inflated card layout with a LinearLayout root to the HeaderItemBinding base by
 * casting four slots of an eight-slot view array into the base constructor. It stores no model, so
 * its setters and rebind cycle do nothing but track the single 0x1 pending flag.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds no variables: onFieldChange always reports no change, and executeBindings writes no view.
 */
public final class ItemCardBinding3 extends HeaderItemBinding {

    /**
     * mapBindings places each view found by one of these ids at the paired slot, filling slots 1
     * to 7, with slot 0 being the root; the constructor hands slots 3, 2, 7 and 5 to the base.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363548, 1);
        sViewsWithIds.put(2131363276, 2);
        sViewsWithIds.put(2131362484, 3);
        sViewsWithIds.put(2131364266, 4);
        sViewsWithIds.put(2131364255, 5);
        sViewsWithIds.put(2131364099, 6);
        sViewsWithIds.put(2131363392, 7);
    }
    public ItemCardBinding3(DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private ItemCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[3],
                (CircleImageView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Runs after the all-ones field initializer, so the pending state becomes exactly 0x1
            // and hasPendingBindings stays true until the first executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing the value, so every setVariable call reports success and
        // changes nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        // nothing is bound here; only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
