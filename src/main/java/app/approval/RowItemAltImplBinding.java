/*
 * Concrete binding for the alternative row that receives its thirty views already resolved and
 * binds no variables. The static mapBindings helper and the viewIndexes table are separate from
 * the constructor, which takes each view as an argument. The instance only tracks whether a rebind
 * is pending: invalidateAll() sets the flag to 1 and requests a rebind, executeBindings() clears
 * it, and hasPendingBindings() reads it, each under the instance lock.
 */
package app.approval;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RowItemAltImplBinding extends RowItemAltBaseBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // Delegates with a null component and no include layouts; the array has count slots, so 42
        // are needed to hold index 41 from viewIndexes.
        return mapBindings(null, root, count, null, ids);
    }

    /**
     * Maps 41 view ids to slots 1 to 41; these ids and slot numbers belong to this class, and
     * RowItemAltBinding keeps its own 31-entry table.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Has no initializer, so it starts at 0 and hasPendingBindings() reports false until something sets a bit.
     */
    public long dirtyFlags;

    static {
        viewIndexes.put(2131362954, 1);
        viewIndexes.put(2131363051, 2);
        viewIndexes.put(2131363049, 3);
        viewIndexes.put(2131362205, 4);
        viewIndexes.put(2131362197, 5);
        viewIndexes.put(2131362199, 6);
        viewIndexes.put(2131362201, 7);
        viewIndexes.put(2131362203, 8);
        viewIndexes.put(2131362910, 9);
        viewIndexes.put(2131362462, 10);
        viewIndexes.put(2131364342, 11);
        viewIndexes.put(2131363027, 12);
        viewIndexes.put(2131362609, 13);
        viewIndexes.put(2131362604, 14);
        viewIndexes.put(2131362607, 15);
        viewIndexes.put(2131362605, 16);
        viewIndexes.put(2131362606, 17);
        viewIndexes.put(2131362611, 18);
        viewIndexes.put(2131362614, 19);
        viewIndexes.put(2131362612, 20);
        viewIndexes.put(2131362613, 21);
        viewIndexes.put(2131362608, 22);
        viewIndexes.put(2131362603, 23);
        viewIndexes.put(2131362615, 24);
        viewIndexes.put(2131362610, 25);
        viewIndexes.put(2131364343, 26);
        viewIndexes.put(2131363507, 27);
        viewIndexes.put(2131363502, 28);
        viewIndexes.put(2131363505, 29);
        viewIndexes.put(2131363503, 30);
        viewIndexes.put(2131363504, 31);
        viewIndexes.put(2131363509, 32);
        viewIndexes.put(2131363512, 33);
        viewIndexes.put(2131363510, 34);
        viewIndexes.put(2131363511, 35);
        viewIndexes.put(2131363506, 36);
        viewIndexes.put(2131363501, 37);
        viewIndexes.put(2131363513, 38);
        viewIndexes.put(2131363508, 39);
        viewIndexes.put(2131363561, 40);
        viewIndexes.put(2131363559, 41);
    }

    @Override
    public final void executeBindings() {
        // Zeroes every bit under the lock that hasPendingBindings() also takes.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty; 1 is written under the lock, and
            // requestRebind() runs after the lock is released.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and object without storing them.
        return true;
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int id) {
        // False for every field: the base passes 0 observable fields, so no field change calls for
        // a rebind.
        return false;
    }

    /**
     * Arguments go straight to RowItemAltBaseBinding in its parameter order; bindingComponent is
     * passed through unchanged and root is the layout's root view.
     */
    public RowItemAltImplBinding(Object bindingComponent, View root, ImageView image1, ImageView image2,
            ImageView image3, ImageView image4, ImageView iconView, TextView firstLabel, ImageView firstIcon,
            TextView firstTitle, TextView firstSubtitle, TextView secondLabel, ImageView secondIcon,
            TextView secondTitle, TextView secondSubtitle, ImageView trailingIcon, RelativeLayout trailingLayout,
            RelativeLayout contentLayout, TextView titleText, TextView hintText, TextView thirdLabel,
            ImageView thirdIcon, TextView thirdTitle, TextView thirdSubtitle, LinearLayout thirdGroup,
            TextView fourthLabel, ImageView fourthIcon, TextView fourthTitle, TextView fourthSubtitle,
            RelativeLayout actionLayout, View divider, RelativeLayout headerLayout) {
        super(bindingComponent, root, image1, image2, image3, image4, iconView, firstLabel, firstIcon, firstTitle,
                firstSubtitle, secondLabel, secondIcon, secondTitle, secondSubtitle, trailingIcon, trailingLayout,
                contentLayout, titleText, hintText, thirdLabel, thirdIcon, thirdTitle, thirdSubtitle, thirdGroup,
                fourthLabel, fourthIcon, fourthTitle, fourthSubtitle, actionLayout, divider, headerLayout);
    }
}
