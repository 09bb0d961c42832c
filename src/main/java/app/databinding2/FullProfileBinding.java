/*
 * Concrete binding for the profile layout, built the same way as the detail binding. mapBindings
 * gathers 22 slots, selected ones are cast into ProfileBinding's fields, and the root is tagged
 * with this binding. Binding work is limited to a dirty flag: 1 after construction or
 * invalidateAll and 0 after executeBindings, with hasPendingBindings true exactly while it is
 * nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class FullProfileBinding extends ProfileBinding {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362679, 1);
        sViewsWithIds.put(2131362686, 2);
        sViewsWithIds.put(2131362685, 3);
        sViewsWithIds.put(2131362678, 4);
        sViewsWithIds.put(2131362689, 5);
        sViewsWithIds.put(2131362688, 6);
        sViewsWithIds.put(2131362692, 7);
        sViewsWithIds.put(2131362691, 8);
        sViewsWithIds.put(2131364071, 9);
        sViewsWithIds.put(2131362681, 10);
        sViewsWithIds.put(2131362680, 11);
        sViewsWithIds.put(2131362693, 12);
        sViewsWithIds.put(2131362690, 13);
        sViewsWithIds.put(2131362683, 14);
        sViewsWithIds.put(2131362682, 15);
        sViewsWithIds.put(2131362676, 16);
        sViewsWithIds.put(2131362677, 17);
        sViewsWithIds.put(2131362696, 18);
        sViewsWithIds.put(2131362695, 19);
        sViewsWithIds.put(2131362694, 20);
        sViewsWithIds.put(2131362687, 21);
    }

    public long mDirtyFlags = -1L;

    public FullProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 22 slots cover slot 0 for the root plus the keyed indexes 1 to 21 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private FullProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map by position to ProfileBinding's parameters: slot 17 becomes nameText, slot 20
        // the avatar ImageView and slot 21 the status View. The casts throw ClassCastException if
        // the layout puts another view type there.
        super(bindingComponent, root, (TextView) bindings[17], (RelativeLayout) bindings[1],
                (TextView) bindings[11], (TextView) bindings[15], (TextView) bindings[3],
                (RelativeLayout) bindings[2], (View) bindings[21], (TextView) bindings[6],
                (TextView) bindings[13], (TextView) bindings[8], (ImageView) bindings[20],
                (RelativeLayout) bindings[19], (RelativeLayout) bindings[18]);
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
        // Every id and value is accepted and discarded, and true is returned whatever the id, so a
        // caller cannot tell a known variable from an unknown one.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
          mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int k1, Object object, int k2) {
        // Returning false means no observed change marks the binding dirty; with no local field
        // slots reserved, none is registered anyway.
        return false;
    }
}
