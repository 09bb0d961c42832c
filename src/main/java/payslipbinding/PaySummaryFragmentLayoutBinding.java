/*
 * Builds the payslip summary binding from views the caller has already found, and passes the tab
 * layout, pager and four texts unchanged to TransactionFragmentBinding's constructor. Its own
 * state is a dirty flag. invalidateAll sets it to 1 and requests a rebind. executeBindings sets it
 * to 0 without binding anything, so hasPendingBindings is true only while a rebind is pending.
 */
package payslipbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;

/**
 * Binding of pay_summary_fragment_layout (a payslip's summary, TransactionFragment's page): its four texts
 * (binding_1..4: income label, deduction label, plus and minus amounts) and its tabs and pager.
 */
public class PaySummaryFragmentLayoutBinding extends databinding.TransactionFragmentBinding {

    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        return mapBindings(null, root, count, null, ids);
    }

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    /**
     * The superclass receives the arguments in the same order, so two swapped TextViews arrive
     * swapped.
     */
    public PaySummaryFragmentLayoutBinding(Object component, View root, TabLayout tabLayout, NonSwipeableViewPager pager,
                                           TextView textView1, TextView textView2, TextView textView3, TextView textView4) {
        super(component, root, tabLayout, pager, textView1, textView2, textView3, textView4);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No variable is accepted; setVariable returns false for any id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
