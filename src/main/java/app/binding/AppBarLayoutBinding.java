/*
 * Binds a fixed app bar layout that has no variables and no observed fields. The constructor maps
 * 14 views through viewIdMap, passes the toolbar and content layout up to ToolbarLayoutBinding,
 * and schedules one pass. Each pass only clears dirtyFlags, so the views keep whatever state the
 * layout inflated them with.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.AppBarLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AppBarLayoutBinding extends ToolbarLayoutBinding {
    /**
     * Gives slots 1 to 13 in the mapped array; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(2131361935, 1);
        viewIdMap.put(2131364130, 2);
        viewIdMap.put(2131363982, 3);
        viewIdMap.put(2131364148, 4);
        viewIdMap.put(2131362648, 5);
        viewIdMap.put(2131362164, 6);
        viewIdMap.put(2131362166, 7);
        viewIdMap.put(2131362903, 8);
        viewIdMap.put(2131363158, 9);
        viewIdMap.put(2131362163, 10);
        viewIdMap.put(2131362165, 11);
        viewIdMap.put(2131362901, 12);
        viewIdMap.put(2131363157, 13);
    }

    @Override
    public final boolean onFieldChange(int v0, Object arg1, int propertyId) {
        // No observable is ever registered, so there is never a change to handle.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() true; 1 is the only bit this class
            // uses.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing the value, so setting a variable never reports failure
        // and never changes a view.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flags ends the pending state that
            // invalidateAll or the constructor started.
            this.dirtyFlags = 0L;
        }
    }

    public AppBarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bind(root));
    }

    private AppBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        // Slot 2 becomes toolbar and slot 4 becomes contentLayout. The casts below check the other
        // slots' view types during construction.
        super(bindingComponent, root, (Toolbar) array[2], (RelativeLayout) array[4]);
        AppBarLayout appBarLayout = (AppBarLayout) array[1];
        TextView textView1 = (TextView) array[10];
        TextView textView2 = (TextView) array[6];
        TextView textView3 = (TextView) array[11];
        TextView textView4 = (TextView) array[7];
        Guideline guideline = (Guideline) array[5];
        TextView textView5 = (TextView) array[12];
        TextView textView6 = (TextView) array[8];
        TextView textView7 = (TextView) array[13];
        TextView textView8 = (TextView) array[9];
        TextView textView9 = (TextView) array[3];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) array[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 1 makes hasPendingBindings() report a pending pass, so the first rebind still happens.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private static Object[] bind(View root) {
        // 14 slots: the root plus the 13 ids in viewIdMap.
        return mapBindings(null, root, 14, null, viewIdMap);
    }
}
