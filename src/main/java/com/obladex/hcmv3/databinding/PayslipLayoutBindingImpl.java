/*
 * Builds the payslip screen's binding by looking up each view by id under the root. The fourteen
 * final views go through the base constructor, and the six mutable ones are assigned after it.
 * There are no variables or observed fields, so every binding hook does nothing and the views get
 * their content from the code that holds the binding.
 */
package com.obladex.hcmv3.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.obladex.hcmv3.R;

/** payslip_layout's binding: its views by id; it binds no variables. */
public class PayslipLayoutBindingImpl extends PayslipLayoutBinding {
	public PayslipLayoutBindingImpl(Object component, View root) {
		// findViewById returns null for an id that the inflated layout lacks, so any of these
		// fields can be null for such a layout.
		super(component, root, root.findViewById(R.id.toolbar), root.findViewById(R.id.headerLayout), root.findViewById(R.id.payslipContent),
				root.findViewById(R.id.emptyView), root.findViewById(R.id.monthLabel), root.findViewById(R.id.yearLabel),
				root.findViewById(R.id.selectedPeriod), root.findViewById(R.id.calendarIcon), root.findViewById(R.id.dropdownToggle),
				root.findViewById(R.id.dropdownContent), root.findViewById(R.id.filterSheet), root.findViewById(R.id.listContainer),
				root.findViewById(R.id.legendLayout), root.findViewById(R.id.payslipRecycler));
		// These six views are not parameters of the base constructor, so they can only be set once
		// super has returned.
		totalEarningsText = root.findViewById(R.id.totalEarningsText);
		totalDeductionsText = root.findViewById(R.id.totalDeductionsText);
		netPayText = root.findViewById(R.id.netPayText);
		monthRecycler = root.findViewById(R.id.monthRecycler);
		tabLayout = root.findViewById(R.id.tabLayout);
		viewPager = root.findViewById(R.id.viewPager);
		// setRootTag records this binding on the root view, so the data-binding library can find
		// the binding from that view again.
		root.setTag(null);
		setRootTag(root);
	}

	/**
	 * With nothing bound, there is never pending work, and every variable id is refused.
	 */
	@Override protected void executeBindings() {}
	@Override public void invalidateAll() {}
	@Override public boolean hasPendingBindings() { return false; }
	@Override public boolean setVariable(int variableId, Object value) { return false; }
	@Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
