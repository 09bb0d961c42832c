/*
 * Finds the chart screen's views in an inflated tree and hands them to FragmentChartBinding.
 * mapBindings fills an eight-slot array, with the root LinearLayout at index 0 and one view for
 * each of the seven ids in sViewsWithIds. Constructor arguments are taken by slot rather than in
 * slot order, so bindings[3] becomes barChart and bindings[1] becomes tabTitle. With no variables,
 * rebinding only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FragmentChartBindingImpl extends FragmentChartBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363726, 1);
        sViewsWithIds.put(2131363725, 2);
        sViewsWithIds.put(2131362005, 3);
        sViewsWithIds.put(2131363232, 4);
        sViewsWithIds.put(2131362030, 5);
        sViewsWithIds.put(2131363801, 6);
        sViewsWithIds.put(2131362944, 7);
    }
    // variables
    public long mDirtyFlags = -1L;
    
    
    
    public FragmentChartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots, the root plus one per sViewsWithIds entry; a smaller count would leave an
        // index read below out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (BarChart) bindings[3]
            , (RelativeLayout) bindings[5]
            , (NonSwipeableViewPager) bindings[7]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            , (TabLayout) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        synchronized(this) {
            // Starts with a pending flag so the first requested rebind runs.
            mDirtyFlags = 0x1L;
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
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
