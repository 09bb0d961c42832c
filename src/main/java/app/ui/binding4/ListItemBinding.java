/*
 * Binds a layout that has no variables. The constructor looks up seven views by id, hands the
 * recycler view and three text views to AbstractRecyclerThreeTextBinding, and marks the binding
 * dirty. The dirty state is a single bit that invalidateAll sets and executeBindings clears, so
 * hasPendingBindings only reports whether a pass is still due.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no observed fields. onFieldChange ignores every notification and executeBindings only clears the flags.
 */
public final class ListItemBinding extends AbstractRecyclerThreeTextBinding {
    /**
     * Maps view ids to slots 1 to 6 of the array that mapBindings fills; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * This initializer runs after the super constructor, and the constructor body then replaces -1
     * with 1.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131362145, 1);
        sViewsWithIds.put(2131364143, 2);
        sViewsWithIds.put(2131363400, 3);
        sViewsWithIds.put(2131364260, 4);
        sViewsWithIds.put(2131362169, 5);
        sViewsWithIds.put(2131362946, 6);
    }

    public ListItemBinding(DataBindingComponent bindingComponent, View view) {
        // 7 is the slot count: the root plus the six id-mapped views.
        this(bindingComponent, view, mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        // Slots 5, 6, 3 and 4 feed the base class. Slots 1 and 2 are only cast in the locals
        // below, which throws ClassCastException if the layout's view types differ.
        super(bindingComponent, view, (RecyclerView) mapBindings[5], (TextView) mapBindings[6], (TextView) mapBindings[3], (TextView) mapBindings[4]);
        LinearLayout linearLayout = (LinearLayout) mapBindings[1];
        RecyclerView recyclerView = (RecyclerView) mapBindings[5];
        TextView textView = (TextView) mapBindings[6];
        TextView labelView = (TextView) mapBindings[3];
        RelativeLayout relativeLayout = (RelativeLayout) mapBindings[2];
        ((LinearLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        // Starts dirty so hasPendingBindings reports pending work until the first executeBindings call.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as handled without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
