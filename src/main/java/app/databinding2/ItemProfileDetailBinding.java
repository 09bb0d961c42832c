/*
 * Wraps an inflated list-item layout and gives fourteen of its mapped views to CoverPerson's
 * fields, reading six other TextViews from the array without keeping them. No variable or
 * observable drives any view, so mDirtyFlags is the only binding state. The constructor and
 * invalidateAll() set it to 1L and request a pass, and executeBindings() only clears it.
 * hasPendingBindings() therefore stays true from construction until the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete CoverPerson for a layout with a LinearLayout root and twenty mapped views. It observes
 * nothing, so onFieldChange() always returns false.
 */
public final class ItemProfileDetailBinding extends CoverPerson {

    /**
     * The first three ids match ItemProfileFullBinding's map at the same indexes. That map inserts
     * another id at index 4 and shifts later ids by one, so 2131363691 is index 4 here but index 5
     * there, and the indexes cannot be shared between the two classes.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363276, 1);
        sViewsWithIds.put(2131362918, 2);
        sViewsWithIds.put(2131362484, 3);
        sViewsWithIds.put(2131363691, 4);
        sViewsWithIds.put(2131363690, 5);
        sViewsWithIds.put(2131362508, 6);
        sViewsWithIds.put(2131362506, 7);
        sViewsWithIds.put(2131362352, 8);
        sViewsWithIds.put(2131364095, 9);
        sViewsWithIds.put(2131363111, 10);
        sViewsWithIds.put(2131362684, 11);
        sViewsWithIds.put(2131362681, 12);
        sViewsWithIds.put(2131362680, 13);
        sViewsWithIds.put(2131362693, 14);
        sViewsWithIds.put(2131362690, 15);
        sViewsWithIds.put(2131362683, 16);
        sViewsWithIds.put(2131362682, 17);
        sViewsWithIds.put(2131362959, 18);
        sViewsWithIds.put(2131364337, 19);
        sViewsWithIds.put(2131362960, 20);
    }

    public ItemProfileDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The length 21 covers the root at index 0 plus twenty mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ItemProfileDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root RelativeLayout comes from index 8, the avatar from 1 and the icon from 19. A
        // view type at one of these indexes that does not match its cast throws ClassCastException
        // here.
        super(bindingComponent, root
        , (RelativeLayout) bindings[8], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[13], (TextView) bindings[17], (LinearLayout) bindings[11], (TextView) bindings[15], (TextView) bindings[2], (View) bindings[18], (View) bindings[20], (TextView) bindings[10], (CircleImageView) bindings[1], (TextView) bindings[5], (ImageView) bindings[19]);
        // Views mapped by the layout but not kept by this binding
        TextView textView6 = (TextView) bindings[6];
        TextView textView12 = (TextView) bindings[12];
        TextView textView16 = (TextView) bindings[16];
        TextView textView14 = (TextView) bindings[14];
        TextView textView4 = (TextView) bindings[4];
        TextView textView9 = (TextView) bindings[9];
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so that DataBindingUtil.getBinding(root) can
        // return it.
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules the pass; executePendingBindings() runs it at once and clears the flags.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1L; a single bit covers the one pending pass.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The pass touches no view and only clears the flags under the lock.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * The constructor replaces this all-ones value with 1L.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
