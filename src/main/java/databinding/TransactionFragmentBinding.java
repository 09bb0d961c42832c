package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;

/**
 * The payslip summary page's views (app.transactions.TransactionFragment, DetailCallbacks): the income and
 * deduction labels and amounts, and the tabs and pager of the income and deduction lists. The payslip mapper
 * builds it as payslipbinding.PaySummaryFragmentLayoutBinding (pay_summary_fragment_layout).
 */
public abstract class TransactionFragmentBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final NonSwipeableViewPager viewPager;
    public final TextView minusAmountText;
    public final TextView plusAmountText;
    public final TextView deductionLabel;
    public final TextView incomeLabel;

    protected TransactionFragmentBinding(Object component, View root, TabLayout tabLayout, NonSwipeableViewPager viewPager,
                                         TextView minusAmountText, TextView plusAmountText, TextView deductionLabel, TextView incomeLabel) {
        super(component, root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.minusAmountText = minusAmountText;
        this.plusAmountText = plusAmountText;
        this.deductionLabel = deductionLabel;
        this.incomeLabel = incomeLabel;
    }
}
