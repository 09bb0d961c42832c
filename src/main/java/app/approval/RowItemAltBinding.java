/*
 * Binds the alternative row layout into the RowItemBaseBinding field set without any variables.
 * The public constructor looks up 31 view ids into a 32-slot array; the private one casts the
 * slots into the 28 base fields, clears the root tag, records the binding on the root, sets the
 * dirty flag and requests a rebind. executeBindings() only zeroes the flag, so rebinding leaves
 * every view as inflated, and invalidateAll() repeats the mark-and-request step.
 */
package app.approval;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RowItemAltBinding extends RowItemBaseBinding {

    /**
     * Maps 31 view ids to slots 1 to 31; slot 0 has no id entry and is read by the constructor as
     * the root RelativeLayout.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Replaced by 1 in the constructor before requestRebind() runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(2131364067, 1);
        viewIndexes.put(2131363050, 2);
        viewIndexes.put(2131363044, 3);
        viewIndexes.put(2131362204, 4);
        viewIndexes.put(2131362196, 5);
        viewIndexes.put(2131362198, 6);
        viewIndexes.put(2131362200, 7);
        viewIndexes.put(2131362202, 8);
        viewIndexes.put(2131363026, 9);
        viewIndexes.put(2131364071, 10);
        viewIndexes.put(2131362602, 11);
        viewIndexes.put(2131362593, 12);
        viewIndexes.put(2131362594, 13);
        viewIndexes.put(2131362595, 14);
        viewIndexes.put(2131362620, 15);
        viewIndexes.put(2131362621, 16);
        viewIndexes.put(2131362622, 17);
        viewIndexes.put(2131364344, 18);
        viewIndexes.put(2131363500, 19);
        viewIndexes.put(2131363497, 20);
        viewIndexes.put(2131363498, 21);
        viewIndexes.put(2131363499, 22);
        viewIndexes.put(2131363514, 23);
        viewIndexes.put(2131363515, 24);
        viewIndexes.put(2131363516, 25);
        viewIndexes.put(2131362463, 26);
        viewIndexes.put(2131364351, 27);
        viewIndexes.put(2131363560, 28);
        viewIndexes.put(2131363558, 29);
        viewIndexes.put(2131362911, 30);
        viewIndexes.put(2131362909, 31);
    }

    public RowItemAltBinding(DataBindingComponent bindingComponent, View view) {
        // The count must be at least 32, because the constructor reads slot 31 as the trailing
        // icon.
        this(bindingComponent, view, mapBindings(null, view, 32, null, viewIndexes));
    }

    private RowItemAltBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows RowItemBaseBinding's parameters, not slot order: for example slot
        // 26 becomes iconView, slot 18 footerLayout and slot 27 divider, so adding a view means
        // inserting it at the matching parameter position.
        super(bindingComponent, view, (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[26], (ImageView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (ImageView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (ImageView) bindings[31], (RelativeLayout) bindings[30], (RelativeLayout) bindings[9], (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (LinearLayout) bindings[19], (ImageView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (ImageView) bindings[29], (RelativeLayout) bindings[28], (RelativeLayout) bindings[1], (RelativeLayout) bindings[18], (View) bindings[27]);
        // Casts must match the layout's view types at these ids, or construction throws.
        ImageView image1 = (ImageView) bindings[5];
        ImageView image2 = (ImageView) bindings[6];
        ImageView image3 = (ImageView) bindings[7];
        ImageView image4 = (ImageView) bindings[8];
        LinearLayout imageRow = (LinearLayout) bindings[4];
        ImageView iconView = (ImageView) bindings[26];
        ImageView firstIcon = (ImageView) bindings[12];
        TextView firstTitle = (TextView) bindings[13];
        TextView firstSubtitle = (TextView) bindings[14];
        LinearLayout firstGroup = (LinearLayout) bindings[11];
        ImageView secondIcon = (ImageView) bindings[15];
        TextView secondTitle = (TextView) bindings[16];
        TextView secondSubtitle = (TextView) bindings[17];
        ImageView trailingIcon = (ImageView) bindings[31];
        RelativeLayout trailingLayout = (RelativeLayout) bindings[30];
        RelativeLayout contentLayout = (RelativeLayout) bindings[9];
        TextView titleText = (TextView) bindings[3];
        TextView hintText = (TextView) bindings[2];
        ImageView thirdIcon = (ImageView) bindings[20];
        TextView thirdTitle = (TextView) bindings[21];
        TextView thirdSubtitle = (TextView) bindings[22];
        LinearLayout thirdGroup = (LinearLayout) bindings[19];
        ImageView fourthIcon = (ImageView) bindings[23];
        TextView fourthTitle = (TextView) bindings[24];
        TextView fourthSubtitle = (TextView) bindings[25];
        ImageView actionIcon = (ImageView) bindings[29];
        RelativeLayout actionLayout = (RelativeLayout) bindings[28];
        RelativeLayout headerLayout = (RelativeLayout) bindings[1];
        LinearLayout innerLayout = (LinearLayout) bindings[10];
        ((RelativeLayout) bindings[0]).setTag(null);
        // The root's plain tag is cleared first, then setRootTag(view) stores this binding on the
        // root view.
        setRootTag(view);
        // Same lock as executeBindings() and hasPendingBindings().
        synchronized (this) {
            // From here hasPendingBindings() reports true until the rebind requested next runs
            // executeBindings().
            dirtyFlags = 1L;
        }
        // Called after the lock is released, so scheduling never happens while the lock is held.
        this.requestRebind();

    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int id) {
        // Returns false because the base registers no observable fields, so no field change can
        // call for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing is the whole binding step: no variable or view is written, so a rebind only
            // ends the pending state.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True until executeBindings() zeroes the flags.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the same 1 as the constructor, whatever the flag held before, including 0 after
            // a finished rebind.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id although nothing is stored, so no variable passed to the
        // generic setter is rejected.
        return true;
    }
}
