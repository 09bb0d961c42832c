/*
 * Binds a static item layout with an image and three text views. mapBindings fills an 8-slot array
 * (the root plus 7 mapped ids), and the private constructor casts slots 3, 7, 2 and 6 into the
 * superclass fields, clears the root's lookup tag and marks the binding dirty. executeBindings()
 * then just resets the flag, so hasPendingBindings() is true only from construction or
 * invalidateAll() until the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Static item with no bound variables. executeBindings() only clears flags, and onFieldChange() ignores every change.
 */
public final class ImageTextItemBinding extends AbstractImageTextBinding  {

    /**
     * Keys are child view ids and values are indexes into the array mapBindings returns; every
     * value must stay below its size of 8.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(2131364132, 1);
        VIEW_ID_MAP.put(2131364216, 2);
        VIEW_ID_MAP.put(2131362741, 3);
        VIEW_ID_MAP.put(2131362022, 4);
        VIEW_ID_MAP.put(2131362023, 5);
        VIEW_ID_MAP.put(2131364310, 6);
        VIEW_ID_MAP.put(2131363859, 7);
    }

    public long dirtyFlags = -1L;

    public ImageTextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
    }

    private ImageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3],
               (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Marks the root as owned by this binding so DataBindingUtil can find the binding again
        // from the view.
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Queues a rebind for the flag just set; that pass only clears it.
        requestRebind();
    }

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
}
