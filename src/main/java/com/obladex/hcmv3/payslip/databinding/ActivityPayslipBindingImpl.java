/*
 * mapBindings walks the root once and fills one array slot for each id in sViewsWithIds, and the
 * private constructor hands those slots to the base in order. The only variable is viewmodel.
 * Setting it stores the value and notifies observers. executeBindings writes nothing to the views
 * and only clears the dirty flag, so hasPendingBindings turns false after each pass.
 */
package com.obladex.hcmv3.payslip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.BR;
import com.obladex.hcmv3.payslip.R;
import com.obladex.hcmv3.payslip.ui.model.PayslipViewModel;

/**
 * activity_payslip's binding: its views by id; the view model variable binds nothing into them.
 */
public class ActivityPayslipBindingImpl extends ActivityPayslipBinding {

    /**
     * Maps each layout id to its slot in the array that mapBindings returns. Slots 1 to 10 are
     * used, so the array is created with 11 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.monthTabLayout, 2);
        sViewsWithIds.put(R.id.paysumBankTabLayout, 3);
        sViewsWithIds.put(R.id.paysumBankViewPager, 4);
        sViewsWithIds.put(R.id.textToolbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.yearRecycleView, 7);
        sViewsWithIds.put(R.id.yearTitle, 8);
        sViewsWithIds.put(R.id.yearWrapper, 9);
        sViewsWithIds.put(R.id.yellowBgWrapper, 10);
    }

    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityPayslipBindingImpl(Object component, View root) {
        this(component, root, mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private ActivityPayslipBindingImpl(Object component, View root, Object[] bindings) {
        // Each cast must match the view type the layout declares for that id, or construction
        // throws ClassCastException.
        super(component, root, 0, (AppBarLayout) bindings[1], (TabLayout) bindings[2], (TabLayout) bindings[3],
                (ViewPager) bindings[4], (TextView) bindings[5], (Toolbar) bindings[6], (RecyclerView) bindings[7],
                (TextView) bindings[8], (LinearLayout) bindings[9], (FrameLayout) bindings[10]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewmodel(@Nullable PayslipViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        notifyPropertyChanged(BR.viewmodel);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is refused with false, which tells the caller that the variable is not part
        // of this layout.
        if (variableId != BR.viewmodel) return false;
        setViewmodel((PayslipViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        // All reads and writes of mDirtyFlags use this object's lock.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }
}
