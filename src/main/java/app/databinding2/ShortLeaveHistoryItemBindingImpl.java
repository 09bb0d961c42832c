/*
 * Supplies the concrete views for ShortLeaveHistoryItemBinding and carries no bound data.
 * mapBindings fills a 20-slot array, the constructor hands the slots to the abstract class, and
 * every rebind only clears the single pending bit. setVariable() and onFieldChange() answer
 * without storing anything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;

public final class ShortLeaveHistoryItemBindingImpl extends ShortLeaveHistoryItemBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Maps view ids to slots 1 to 19. Slot 0 is the root LinearLayout, whose tag the
        // constructor clears.
        VIEW_IDS.put(2131363276, 1);
        VIEW_IDS.put(2131362918, 2);
        VIEW_IDS.put(2131362484, 3);
        VIEW_IDS.put(2131362333, 4);
        VIEW_IDS.put(2131363691, 5);
        VIEW_IDS.put(2131363690, 6);
        VIEW_IDS.put(2131362508, 7);
        VIEW_IDS.put(2131362506, 8);
        VIEW_IDS.put(2131362352, 9);
        VIEW_IDS.put(2131364095, 10);
        VIEW_IDS.put(2131363111, 11);
        VIEW_IDS.put(2131362684, 12);
        VIEW_IDS.put(2131362681, 13);
        VIEW_IDS.put(2131362680, 14);
        VIEW_IDS.put(2131362693, 15);
        VIEW_IDS.put(2131362690, 16);
        VIEW_IDS.put(2131362683, 17);
        VIEW_IDS.put(2131362682, 18);
        VIEW_IDS.put(2131362960, 19);
    }

    public ShortLeaveHistoryItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 20, null, VIEW_IDS));
    }

    private ShortLeaveHistoryItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are picked in parameter order: slot 9 becomes container and slot 1 avatarImage.
        // Slots 4, 5, 7, 10, 13, 15 and 17 are looked up but not stored.
        super(dataBindingComponent, view, (RelativeLayout) bindings[9], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[14], (TextView) bindings[18], (LinearLayout) bindings[12], (TextView) bindings[16], (TextView) bindings[2], (View) bindings[19], (TextView) bindings[11], (CircleImageView) bindings[1], (TextView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Bit 1 is the only flag this row sets. It is written under the same lock that executeBindings() and hasPendingBindings()
        // use.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Writes nothing to the views. Clearing the flags only makes hasPendingBindings() report
        // false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the same single bit as the constructor, and the next pass clears it again.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value while storing nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false, since no field was registered for observation.
        return false;
    }

}
