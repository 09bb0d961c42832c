/*
 * Abstract data binding for a tabbed screen: toolbar, tab container and TabLayout over a
 * NonSwipeableViewPager. It holds two bindable variables that subclasses set through the abstract
 * setters, and it keeps the found views in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;

import app.leave.viewmodel.LeaveCalenderViewModel;
import app.leave.viewmodel.LeaveFormState;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMainBinding extends ViewDataBinding {
    /**
     * Despite its name, this field holds a LeaveCalenderViewModel. It is written by
     * setPagerAdapter().
     */
    public LeaveCalenderViewModel pagerAdapter;
    /**
     * Holds a LeaveFormState and is written by setTabsViewModel().
     */
    public LeaveFormState tabsViewModel;
    public final TextView titleText;
    public final LinearLayout tabContainer;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final NonSwipeableViewPager viewPager;
    public final TextView subtitleText;

    public AbstractMainBinding(Object obj, View view, TextView titleText, LinearLayout tabContainer, TabLayout tabLayout, Toolbar toolbar, NonSwipeableViewPager viewPager, TextView subtitleText) {
        // One observable slot is reserved for the subclass's registrations.
        super(obj, view, 1);
        this.titleText = titleText;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.subtitleText = subtitleText;
    }

    public abstract void setTabsViewModel(LeaveFormState leaveFormState);

    public abstract void setPagerAdapter(LeaveCalenderViewModel leaveCalenderViewModel);
}
