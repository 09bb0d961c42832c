/*
 * Locates the tabbed screen's views and passes them to FragmentTabsBinding. mapBindings fills a
 * seven-slot array, with the root LinearLayout at index 0 and one view per sViewsWithIds entry at
 * 1 through 6. The constructor picks them out by slot, for example container from bindings[4] and
 * emptyText from bindings[1]. There are no variables, so executeBindings only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FragmentTabsBindingImpl extends FragmentTabsBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363726, 1);
        sViewsWithIds.put(2131363727, 2);
        sViewsWithIds.put(2131363725, 3);
        sViewsWithIds.put(2131362030, 4);
        sViewsWithIds.put(2131363801, 5);
        sViewsWithIds.put(2131364348, 6);
    }
    // variables
    public long mDirtyFlags = -1L;
    
    
    
    public FragmentTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            , (TabLayout) bindings[5]
            , (NonSwipeableViewPager) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings true. This class uses 0x2 for that in
            // both the constructor and invalidateAll, and executeBindings resets it to zero.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id reports success without anything being stored.
        return true;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
