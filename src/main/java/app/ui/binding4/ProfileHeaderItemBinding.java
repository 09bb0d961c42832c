/*
 * Looks up the views of a list row in eleven slots and hands seven of them to
 * ProfileHeaderBinding, keeping a one-bit dirty flag. The row has no variables: setVariable
 * accepts any id and executeBindings writes nothing. Any content therefore comes from code that
 * uses the inherited view fields.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no observed fields. onFieldChange ignores every notification and executeBindings only clears the flags. Views
 * are only looked up and stored.
 */
public final class ProfileHeaderItemBinding extends ProfileHeaderBinding {
    /**
     * Slots 1 to 10 come from these id pairs; slot 0 is the root RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * This initializer runs after the super constructor, and the constructor body then sets 1.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131363252, 1);
        sViewsWithIds.put(2131363276, 2);
        sViewsWithIds.put(2131362484, 3);
        sViewsWithIds.put(2131363565, 4);
        sViewsWithIds.put(2131363552, 5);
        sViewsWithIds.put(2131364085, 6);
        sViewsWithIds.put(2131362324, 7);
        sViewsWithIds.put(2131364164, 8);
        sViewsWithIds.put(2131364163, 9);
        sViewsWithIds.put(2131364337, 10);
    }

    public ProfileHeaderItemBinding(DataBindingComponent bindingComponent, View view) {
        // 11 slots hold the root plus the ten id-mapped views.
        this(bindingComponent, view, mapBindings(null, view, 11, null, sViewsWithIds));
    }

    private ProfileHeaderItemBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        // Slot order follows ProfileHeaderBinding's constructor: 10 is the ImageView, 7 count, 3
        // status, 5 title, 4 type, 9 count value and 2 the circular image. Slots 1, 6 and 8 are
        // only cast in the locals.
        super(view, (ImageView) mapBindings[10], (TextView) mapBindings[7], (TextView) mapBindings[3], (TextView) mapBindings[5], (TextView) mapBindings[4], (TextView) mapBindings[9], (CircleImageView) mapBindings[2], bindingComponent);
        TextView pendingItemCount = (TextView) mapBindings[7];
        TextView pendingItemStatus = (TextView) mapBindings[3];
        LinearLayout linearLayout = (LinearLayout) mapBindings[1];
        CircleImageView circleImageView = (CircleImageView) mapBindings[2];
        TextView pendingItemTitle = (TextView) mapBindings[5];
        TextView pendingItemType = (TextView) mapBindings[4];
        TextView extraText = (TextView) mapBindings[6];
        TextView pendingItemCountValue = (TextView) mapBindings[9];
        TextView captionText = (TextView) mapBindings[8];
        ((RelativeLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        // Starts dirty so hasPendingBindings reports pending work until the first executeBindings call.
        synchronized (this) {
            // 1 is the only bit this class uses; invalidateAll sets the same value.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as handled without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
