package com.obladex.hcmv3.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Base of the payslip screen's binding (payslip_layout): the views PayslipActivity styles and
 * fills, the content/empty views it switches, the filter bottom sheet and the month's totals.
 */
public abstract class PayslipLayoutBinding extends ViewDataBinding {
	public final Toolbar toolbar;
	public final LinearLayout headerLayout;
	public final LinearLayout payslipContent;
	public final TextView emptyView;
	public final TextView monthLabel;
	public final TextView yearLabel;
	public final TextView selectedPeriod;
	public final TextView calendarIcon;
	public final LinearLayout dropdownToggle;
	public final LinearLayout dropdownContent;
	public final LinearLayout filterSheet;
	public final LinearLayout listContainer;
	public final LinearLayout legendLayout;
	public final RecyclerView payslipRecycler;
	/** The month's totals (TabSetupObserver). */
	public TextView totalEarningsText, totalDeductionsText, netPayText;
	/** The months to choose from (PayslipTabListener), and the month's pages: pay summary and bank details (PayslipPageChangeListener). */
	public RecyclerView monthRecycler;
	public TabLayout tabLayout;
	public ViewPager viewPager;

	protected PayslipLayoutBinding(Object component, View root, Toolbar toolbar, LinearLayout headerLayout,
			LinearLayout payslipContent, TextView emptyView, TextView monthLabel, TextView yearLabel, TextView selectedPeriod,
			TextView calendarIcon, LinearLayout dropdownToggle, LinearLayout dropdownContent, LinearLayout filterSheet,
			LinearLayout listContainer, LinearLayout legendLayout, RecyclerView payslipRecycler) {
		super(component, root, 0);
		this.toolbar = toolbar;
		this.headerLayout = headerLayout;
		this.payslipContent = payslipContent;
		this.emptyView = emptyView;
		this.monthLabel = monthLabel;
		this.yearLabel = yearLabel;
		this.selectedPeriod = selectedPeriod;
		this.calendarIcon = calendarIcon;
		this.dropdownToggle = dropdownToggle;
		this.dropdownContent = dropdownContent;
		this.filterSheet = filterSheet;
		this.listContainer = listContainer;
		this.legendLayout = legendLayout;
		this.payslipRecycler = payslipRecycler;
	}
}
