package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleItemBindingImpl extends CircleItemBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        return mapBindings(null, root, count, null, ids);
    }

    // View ids mapped to their index in the bound view array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Only executeBindings() writes this in this class, so hasPendingBindings() returns false unless other code sets the public
     * field.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131362481, 1);
        VIEW_IDS.put(2131363085, 2);
        VIEW_IDS.put(2131362324, 3);
        VIEW_IDS.put(2131364313, 4);
        VIEW_IDS.put(2131364066, 5);
        VIEW_IDS.put(2131363013, 6);
        VIEW_IDS.put(2131361981, 7);
        VIEW_IDS.put(2131362409, 8);
    }

    /**
     * The imageView argument is forwarded as the avatar. Every argument passes through in
     * CircleItemBinding's order, so a change there needs the same change here.
     */
    public CircleItemBindingImpl(Object dataBindingComponent, View root, RecyclerView recycler, TextView emptyText, View divider,
            CircleImageView imageView, TextView nameText, TextView subtitleText, TextView timeText, View badgeView) {

        super(dataBindingComponent, root,
                recycler,
                emptyText,
                divider,
                imageView,
                nameText,
                subtitleText,
                timeText,
                badgeView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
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
        // No observed fields, so every change notification returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind; this only clears the flags under the lock that hasPendingBindings() reads.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
