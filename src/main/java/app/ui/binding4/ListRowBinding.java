/*
 * Row binding for a list item layout that locates 28 views by id, hands 17 of them to
 * ItemOvertimeRequestBinding and binds no data itself. Its dirtyFlags only record whether the
 * initial pass has run: the constructor sets them and executeBindings clears them without writing
 * to any view.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

public final class ListRowBinding extends ItemOvertimeRequestBinding {
    public long dirtyFlags;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    // Maps layout view ids to their index in the bindings array
    static {
        VIEW_IDS.put(2131362325, 1);
        VIEW_IDS.put(2131362324, 2);
        VIEW_IDS.put(2131363044, 3);
        VIEW_IDS.put(2131362161, 4);
        VIEW_IDS.put(2131362167, 5);
        VIEW_IDS.put(2131362394, 6);
        VIEW_IDS.put(2131362461, 7);
        VIEW_IDS.put(2131363552, 8);
        VIEW_IDS.put(2131362628, 9);
        VIEW_IDS.put(2131363557, 10);
        VIEW_IDS.put(2131363258, 11);
        VIEW_IDS.put(2131363260, 12);
        VIEW_IDS.put(2131363253, 13);
        VIEW_IDS.put(2131363262, 14);
        VIEW_IDS.put(2131363264, 15);
        VIEW_IDS.put(2131363256, 16);
        VIEW_IDS.put(2131363496, 17);
        VIEW_IDS.put(2131363564, 18);
        VIEW_IDS.put(2131363259, 19);
        VIEW_IDS.put(2131363261, 20);
        VIEW_IDS.put(2131363254, 21);
        VIEW_IDS.put(2131363263, 22);
        VIEW_IDS.put(2131363265, 23);
        VIEW_IDS.put(2131363257, 24);
        VIEW_IDS.put(2131363315, 25);
        VIEW_IDS.put(2131363185, 26);
        VIEW_IDS.put(2131364313, 27);
        VIEW_IDS.put(2131363316, 28);
    }

    public ListRowBinding(DataBindingComponent bindingComponent, View root) {
        // There are 29 slots: slot 0 is the root RelativeLayout and slots 1 to 28 come from
        // VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, VIEW_IDS));
    }

    private ListRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts and their order must match the superclass constructor's parameters, and a slot
        // holding another view type throws ClassCastException here. Slots 5, 6, 10, 11, 12, 14,
        // 15, 19, 20, 22 and 23 are located but not passed on.
        super(bindingComponent, root, (RelativeLayout) bindings[4], (TextView) bindings[2],
                (RelativeLayout) bindings[1], (ImageView) bindings[7], (TextView) bindings[9],
                (TextView) bindings[3], (TextView) bindings[26], (TextView) bindings[13], (TextView) bindings[21],
                (TextView) bindings[16], (TextView) bindings[24], (RelativeLayout) bindings[25],
                (RecyclerView) bindings[28], (TextView) bindings[17], (TextView) bindings[8],
                (LinearLayout) bindings[18], (View) bindings[27]);
        // Minus one marks every bit dirty until the lines below narrow it to 1.
        this.dirtyFlags = -1L;

        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // A non-zero value keeps hasPendingBindings() true until executeBindings() clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock that executeBindings uses to clear them, so
            // the check sees the latest write.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int field, Object object, int fieldId) {
        // Returning false means no observed field change ever schedules a rebind for this row.
        return false;
    }
}
