/*
 * Binds the leave calendar header: two texts show the employee name and code from the
 * LeaveFormState set as tabsViewModel, while the toolbar, tab strip and pager are only located and
 * handed to the base class. A single dirty boolean stands in for a bit mask. A new state, any
 * change on the observed state, or invalidateAll therefore causes both texts to be rewritten
 * together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.R;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;

import app.leave.viewmodel.LeaveCalenderViewModel;
import app.leave.viewmodel.LeaveFormState;

/** activity_leave_calender_expanl bound (the leave mapper builds it for LeaveCalenderActivity): the year and month texts from tabsViewModel. */
public final class LeaveCalenderMainBinding extends AbstractMainBinding {
    /**
     * Slots 3 to 6 are the views found by id. Slots 1 and 2 hold the two texts, which are found
     * through their tags instead, and slot 0 is the root, which is why mapBindings is sized 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tab_lay, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }

    /**
     * True from the start so the first pass writes both texts.
     */
    private boolean dirty = true;

    public LeaveCalenderMainBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private LeaveCalenderMainBinding(DataBindingComponent component, View root, Object[] b) {
        super(component, root, (TextView) b[1], (LinearLayout) b[4], (TabLayout) b[5], (Toolbar) b[3], (NonSwipeableViewPager) b[6], (TextView) b[2]);
        // The tags that mapBindings used to find the texts are cleared once the views are held in
        // fields; slot 0 gets the same treatment.
        titleText.setTag(null);
        subtitleText.setTag(null);
        ((View) b[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTabsViewModel(LeaveFormState state) {
        // Registers the state as observed field 0, so its property changes reach onFieldChange;
        // this replaces the registration of any earlier state.
        updateRegistration(0, state);
        this.tabsViewModel = state;
        invalidateAll();
    }

    @Override
    public void setPagerAdapter(LeaveCalenderViewModel viewModel) {
        this.pagerAdapter = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change to any field of the state marks the whole binding dirty. It returns true so the
        // library schedules a pass.
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        // Read once so both texts come from the same state; a null state clears both texts.
        LeaveFormState state = tabsViewModel;
        titleText.setText(state != null ? state.getEmployeeName() : null);
        subtitleText.setText(state != null ? state.getEmployeeCode() : null);
    }
}
