/*
 * Binds a list screen layout with no data variables: it maps 19 views from the root, hands 18 of
 * them to ListScreenBinding and keeps the remaining FrameLayout itself. The dirty-flag cycle is
 * that the constructor or invalidateAll sets flag 1, requestRebind schedules executeBindings, and
 * executeBindings clears the flag, with each flag access in this class made under the instance
 * lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

public final class ListScreenBindingImpl extends ListScreenBinding {

    // View ids mapped to their index in the bound view array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Taken from index 0 of the mapped array, the one index VIEW_IDS does not list.
     */
    public final FrameLayout contentFrame;

    /**
     * The constructor replaces this with 1 before calling requestRebind().
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131362145, 1);
        VIEW_IDS.put(2131362337, 2);
        VIEW_IDS.put(2131363392, 3);
        VIEW_IDS.put(2131363351, 4);
        VIEW_IDS.put(2131363399, 5);
        VIEW_IDS.put(2131363705, 6);
        VIEW_IDS.put(2131364266, 7);
        VIEW_IDS.put(2131363400, 8);
        VIEW_IDS.put(2131363714, 9);
        VIEW_IDS.put(2131363713, 10);
        VIEW_IDS.put(2131363014, 11);
        VIEW_IDS.put(2131363013, 12);
        VIEW_IDS.put(2131361984, 13);
        VIEW_IDS.put(2131364336, 14);
        VIEW_IDS.put(2131361981, 15);
        VIEW_IDS.put(2131362047, 16);
        VIEW_IDS.put(2131363405, 17);
        VIEW_IDS.put(2131363406, 18);
    }

    public ListScreenBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // 19 is the array size: the 18 indices in VIEW_IDS plus index 0.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 19, null, VIEW_IDS));
    }

    private ListScreenBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not array order, so each
        // index here must stay paired with ListScreenBinding's parameter list; a mismatched index
        // passes the wrong view or fails the cast with a ClassCastException.
        super(dataBindingComponent, root,

                (RecyclerView) bindings[15],
                (TextView) bindings[13],
                (RelativeLayout) bindings[16],

                (LinearLayout) bindings[1],
                (TextView) bindings[2],

                (TextView) bindings[12],
                (TextView) bindings[11],

                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[8],

                (TextView) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[6],

                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[7],
                (TextView) bindings[14]);
        contentFrame = (FrameLayout) bindings[0];
        contentFrame.setTag(null);
        // setRootTag records this binding on the root view so the binding can later be looked up
        // from that view.
        setRootTag(root);
        synchronized (this) {
            // With this set, hasPendingBindings() returns true until the first executeBindings() clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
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
        // Returns true for every variableId without storing anything, as this binding has no
        // variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered here, so no change ever raises a flag.
        return false;
    }

    @Override
    public final void executeBindings() {
        // No variables exist, so a pass only resets the flags under the lock shared with hasPendingBindings().
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

}
