/*
 * Concrete binding for the image row: mapBindings fills four slots, the label and two images are
 * cast into ImageRowBinding, and the root is tagged with this binding. The dirty flag goes to 1 at
 * construction and on invalidateAll, then back to 0 in executeBindings, which writes no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class ImageRowItemBinding extends ImageRowBinding {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362336, 1);
        sViewsWithIds.put(2131362736, 2);
        sViewsWithIds.put(2131362737, 3);
    }

    public long mDirtyFlags = -1L;

    public ImageRowItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 for the root and slots 1 to 3 for the keyed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ImageRowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a TextView and slots 2 and 3 ImageViews, stored as labelText, iconImage
        // and arrowImage in that order.
        super(bindingComponent, root, (TextView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
          // Only the flag is cleared, so calling it again changes nothing and the views keep
          // whatever callers set on them.
          mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int k1, Object object, int k2) {
        return false;
    }
}
