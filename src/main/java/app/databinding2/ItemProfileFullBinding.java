/*
 * Wraps a list-item layout whose root is a LinearLayout, maps nineteen view ids and passes twelve
 * views to ItemProfileSummaryBinding. Seven mapped views, one LinearLayout and six TextViews, are
 * read from the array and dropped. setVariable() stores nothing and onFieldChange() reports no
 * change, so mDirtyFlags only records whether a pass is pending: the constructor and
 * invalidateAll() set 1L, and executeBindings() clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;

public final class ItemProfileFullBinding extends ItemProfileSummaryBinding {

    /**
     * Indexes 1 to 3 use the same ids as ItemProfileDetailBinding. The id at index 4 is extra here
     * and shifts the later ids by one, and two of that class's ids, 2131362959 and 2131364337, are
     * absent.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363276, 1);
        sViewsWithIds.put(2131362918, 2);
        sViewsWithIds.put(2131362484, 3);
        sViewsWithIds.put(2131362333, 4);
        sViewsWithIds.put(2131363691, 5);
        sViewsWithIds.put(2131363690, 6);
        sViewsWithIds.put(2131362508, 7);
        sViewsWithIds.put(2131362506, 8);
        sViewsWithIds.put(2131362352, 9);
        sViewsWithIds.put(2131364095, 10);
        sViewsWithIds.put(2131363111, 11);
        sViewsWithIds.put(2131362684, 12);
        sViewsWithIds.put(2131362681, 13);
        sViewsWithIds.put(2131362680, 14);
        sViewsWithIds.put(2131362693, 15);
        sViewsWithIds.put(2131362690, 16);
        sViewsWithIds.put(2131362683, 17);
        sViewsWithIds.put(2131362682, 18);
        sViewsWithIds.put(2131362960, 19);
    }

    public ItemProfileFullBinding(DataBindingComponent bindingComponent, View root) {
        // The length 20 covers the root at index 0 plus nineteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ItemProfileFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider comes from index 19, the last mapped view, and the avatar from index 1. The
        // parameter order follows ItemProfileSummaryBinding's constructor, not the index order.
        super(bindingComponent, root
        , (RelativeLayout) bindings[9], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[14], (TextView) bindings[18], (LinearLayout) bindings[12], (TextView) bindings[16], (TextView) bindings[2], (View) bindings[19], (TextView) bindings[11], (CircleImageView) bindings[1], (TextView) bindings[6]);
        // Views mapped by the layout but not kept by this binding
        LinearLayout linearLayout4 = (LinearLayout) bindings[4];
        TextView textView7 = (TextView) bindings[7];
        TextView textView13 = (TextView) bindings[13];
        TextView textView17 = (TextView) bindings[17];
        TextView textView15 = (TextView) bindings[15];
        TextView textView5 = (TextView) bindings[5];
        TextView textView10 = (TextView) bindings[10];
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so that DataBindingUtil.getBinding(root) can
        // return it.
        setRootTag(root);
        synchronized (this) {
            // This overwrites the all-ones initializer. hasPendingBindings() stays true until executeBindings() sets 0.
            mDirtyFlags = 1L;
        }
        // Schedules the pass instead of running executeBindings() at once.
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
            // Resets to 1L by assignment, which is the same value the constructor sets.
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
        synchronized (this) {
            // No view is updated; clearing the flags is the whole pass.
            mDirtyFlags = 0L;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
