/*
 * Binds a layout with a LinearLayout root, a RelativeLayout, two ImageViews and two TextViews, but
 * binds no data to them. The public constructor maps the views into a six-slot array. The private
 * one passes five of them to the superclass, clears the root's binding tag, stores the binding on
 * the root and requests a first pass. Once executeBindings clears the flags, hasPendingBindings
 * stays false until invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageRowBinding extends AbstractImageRowBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Indices 1 to 5 stay below the size 6 passed to mapBindings. Index 0 is the root LinearLayout.
        sViewsWithIds.put(2131362743, 1);
        sViewsWithIds.put(2131362738, 2);
        sViewsWithIds.put(2131364028, 3);
        sViewsWithIds.put(2131364027, 4);
        sViewsWithIds.put(2131361959, 5);
    }

    public ImageRowBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private ImageRowBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass takes icon, avatar, container, title and subtitle in that order, so the
        // slots read are 5, 2, 1, 4, 3.
        super(dataBindingComponent, view,
            (ImageView) bindings[5],
            (ImageView) bindings[2],
            (RelativeLayout) bindings[1],
            (TextView) bindings[4],
            (TextView) bindings[3]);
        // All bits stay set while the root is tagged and setRootTag(view) runs, then narrow to 1 before
        // requestRebind().
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only clears the pending state.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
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
        // Every variable id is accepted and ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
