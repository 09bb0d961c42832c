/*
 * Binds a list row layout that holds a checkbox and a nested RecyclerView into ItemBindingBase,
 * without variables. The public constructor looks up 30 view ids into a 31-slot array, and the
 * private one casts 20 of the slots into the superclass call, clears the root tag, records the
 * binding on the root, sets the dirty flag and requests a rebind. executeBindings() only zeroes
 * the flag, so each rebind ends the pending state and writes no view.
 */
package app.approval;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RowItemBinding extends ItemBindingBase {
    /**
     * Maps 30 view ids to slots 1 to 30; slot 0 has no id entry and is read by the constructor as
     * the root RelativeLayout.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    /**
     * Starts with every bit set; the constructor replaces this with 1 before it calls requestRebind().
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(2131362325, 1);
        viewIndexes.put(2131362324, 2);
        viewIndexes.put(2131363044, 3);
        viewIndexes.put(2131362161, 4);
        viewIndexes.put(2131362167, 5);
        viewIndexes.put(2131362394, 6);
        viewIndexes.put(2131362461, 7);
        viewIndexes.put(2131363552, 8);
        viewIndexes.put(2131362628, 9);
        viewIndexes.put(2131363557, 10);
        viewIndexes.put(2131363258, 11);
        viewIndexes.put(2131363260, 12);
        viewIndexes.put(2131363253, 13);
        viewIndexes.put(2131363262, 14);
        viewIndexes.put(2131363264, 15);
        viewIndexes.put(2131363256, 16);
        viewIndexes.put(2131363496, 17);
        viewIndexes.put(2131363564, 18);
        viewIndexes.put(2131363259, 19);
        viewIndexes.put(2131363261, 20);
        viewIndexes.put(2131363254, 21);
        viewIndexes.put(2131363263, 22);
        viewIndexes.put(2131363265, 23);
        viewIndexes.put(2131363257, 24);
        viewIndexes.put(2131363315, 25);
        viewIndexes.put(2131363185, 26);
        viewIndexes.put(2131364313, 27);
        viewIndexes.put(2131363316, 28);
        viewIndexes.put(2131362216, 29);
        viewIndexes.put(2131362210, 30);
    }

    public RowItemBinding(DataBindingComponent bindingComponent, View view) {
        // 31 makes the array large enough for slot 30, the highest index in viewIndexes, which the
        // superclass call reads as a TextView.
        this(bindingComponent, view, mapBindings(null, view, 31, null, RowItemBinding.viewIndexes));
    }

    private RowItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow ItemBindingBase's parameter order, not slot order: slot 30 comes third
        // and slot 1 sixth, so a new view must be inserted at the matching parameter position.
        super(bindingComponent, view, (RelativeLayout)bindings[4], (CheckBox)bindings[5], (TextView)bindings[30], (TextView)bindings[29], (TextView)bindings[2], (RelativeLayout)bindings[1], (ImageView)bindings[7], (TextView)bindings[9], (TextView)bindings[3], (TextView)bindings[26], (TextView)bindings[13], (TextView)bindings[21], (TextView)bindings[16], (TextView)bindings[24], (RelativeLayout)bindings[25], (RecyclerView)bindings[28], (TextView)bindings[17], (TextView)bindings[8], (LinearLayout)bindings[18], (View)bindings[27]);
        // Each cast must match the view type at that id in the layout, or construction throws
        // ClassCastException.
        final RelativeLayout relativeLayout4 = (RelativeLayout)bindings[4];
        final CheckBox checkBox5 = (CheckBox)bindings[5];
        final TextView textView30 = (TextView)bindings[30];
        final TextView textView29 = (TextView)bindings[29];
        final TextView textView2 = (TextView)bindings[2];
        final RelativeLayout relativeLayout1 = (RelativeLayout)bindings[1];
        final TextView textView6 = (TextView)bindings[6];
        final ImageView imageView7 = (ImageView)bindings[7];
        final TextView textView9 = (TextView)bindings[9];
        final TextView textView3 = (TextView)bindings[3];
        final TextView textView26 = (TextView)bindings[26];
        final ImageView imageView11 = (ImageView)bindings[11];
        final ImageView imageView19 = (ImageView)bindings[19];
        final TextView textView13 = (TextView)bindings[13];
        final TextView textView12 = (TextView)bindings[12];
        final TextView textView20 = (TextView)bindings[20];
        final TextView textView21 = (TextView)bindings[21];
        final ImageView imageView14 = (ImageView)bindings[14];
        final ImageView imageView22 = (ImageView)bindings[22];
        final TextView textView16 = (TextView)bindings[16];
        final TextView textView15 = (TextView)bindings[15];
        final TextView textView23 = (TextView)bindings[23];
        final TextView textView24 = (TextView)bindings[24];
        final RelativeLayout relativeLayout25 = (RelativeLayout)bindings[25];
        final RecyclerView recyclerView28 = (RecyclerView)bindings[28];
        final TextView textView17 = (TextView)bindings[17];
        final TextView textView8 = (TextView)bindings[8];
        final LinearLayout linearLayout10 = (LinearLayout)bindings[10];
        ((RelativeLayout)bindings[0]).setTag(null);
        // setRootTag(view) stores this binding on the root after its plain tag is cleared, so the
        // binding can be looked up from that view.
        setRootTag(view);
        // Written under the same lock that executeBindings() and hasPendingBindings() take.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called after the lock is released; the flag set above stays at 1 until the scheduled
        // pass runs executeBindings().
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This is the whole binding step: with no variables or expressions to apply, clearing
            // the flag leaves every view as inflated.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set; executeBindings() is what brings it back to false.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Returns false for every field id, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to 1 from any state, including 0 after a completed rebind, then requests a
            // new pass outside the lock.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Final and always true; the value is dropped, so setting a variable never changes what is
        // shown.
        return true;
    }
}
