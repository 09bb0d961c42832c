/*
 * Turns the inflated root view of one of this module's layouts into its data binding object for
 * the androidx data binding runtime. The static layoutIds table first maps an app-wide layout
 * resource id to a local case number. getDataBinder then checks the root's layout tag, collects
 * the tagged views with mapBindings, builds the binding, clears the root tag, stores the binding
 * on the root and marks it dirty. collectDependencies names other modules' mappers, which the
 * runtime consults for layouts this table lacks. The View[] overload, getLayoutId and
 * convertBrIdToString return only null or 0.
 */
package com.obladex.hcmv3.payslip;

import com.obladex.hcmv3.payslip.databinding.ActivityPayslipBindingImpl;
import payslipbinding.DeductionFragmentLayoutBinding;
import payslipbinding.ListItemMonthTextPaySlipBinding;
import payslipbinding.ListItemYearTextPaySlipBinding;
import payslipbinding.PaySummaryFragmentLayoutBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Key is an R.layout id, value a case number from 1 to 6 for getDataBinder. SparseIntArray.get
     * returns 0 for a key never put, so 0 means the layout is not this module's.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(R.layout.activity_payslip, 1);
        layoutIds.put(R.layout.deduction_fragment_layout, 2);
        layoutIds.put(R.layout.list_item_month_text_pay_slip, 3);
        layoutIds.put(R.layout.list_item_year_text_pay_slip, 4);
        layoutIds.put(R.layout.pay_summary_fragment_layout, 5);
        layoutIds.put(R.layout.payslip_layout, 6);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obladex.hcmv3.auth.DataBinderMapperImpl());
        result.add(new com.obladex.hcmv3.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.deduction_fragment_layout gives 2 and selects that case; an id not
        // in layoutIds gives 0, skips the switch and ends in the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Every case needs the root's layout tag, so an untagged view is rejected before the
            // switch.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // payslip_layout is built from the root view alone, after only the non-null tag
                // check.
                case  6: return new com.obladex.hcmv3.databinding.PayslipLayoutBindingImpl(component, view);
                case  1: {
                    // Only this exact string matches; any other tag, such as one from a different
                    // layout, reaches the IllegalArgumentException.
                    if ("layout/activity_payslip_0".equals(tag)) {
                        return new ActivityPayslipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payslip is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/deduction_fragment_layout_0".equals(tag)) {
                        Object viewsWithIds = DeductionFragmentLayoutBinding.viewsWithIds;
                        // mapBindings walks the view tree into 4 slots indexed by binding index,
                        // with slot 0 being the root. Each cast below ties a slot to a view type,
                        // so changing that view's type in the layout without changing the cast
                        // throws ClassCastException.
                        Object[] boundViews = DeductionFragmentLayoutBinding.mapBindings(view, 4, DeductionFragmentLayoutBinding.viewsWithIds);
                        RecyclerView recyclerView = (RecyclerView) boundViews[3];
                        TextView textView = (TextView) boundViews[2];
                        LinearLayout linearLayout = (LinearLayout) boundViews[1];
                        DeductionFragmentLayoutBinding binding = new DeductionFragmentLayoutBinding(component, view, recyclerView, textView);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) boundViews[0]).setTag(null);
                        // The layout tag was read above and is cleared on the root first; the
                        // binding then goes under the R.id.dataBinding key, where
                        // DataBindingUtil.getBinding finds it for this view.
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        // Written while holding the binding's monitor, so code that also locks the
                        // binding sees 1L rather than the interim -1L.
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        // Called only after the binding is stored on the root, so whatever it
                        // triggers finds the binding already attached.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for deduction_fragment_layout is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/list_item_month_text_pay_slip_0".equals(tag)) {
                        Object viewsWithIds = ListItemMonthTextPaySlipBinding.viewsWithIds;
                        // 3 slots: root at 0, a RelativeLayout at 1 and a TextView at 2.
                        Object[] boundViews = ListItemMonthTextPaySlipBinding.mapBindings(view, 3, ListItemMonthTextPaySlipBinding.viewsWithIds);
                        RelativeLayout relativeLayout = (RelativeLayout) boundViews[1];
                        TextView textView = (TextView) boundViews[2];
                        ListItemMonthTextPaySlipBinding binding = new ListItemMonthTextPaySlipBinding(component, view, relativeLayout, textView);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) boundViews[0]).setTag(null);
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_month_text_pay_slip is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/list_item_year_text_pay_slip_0".equals(tag)) {
                        Object viewsWithIds = ListItemYearTextPaySlipBinding.viewsWithIds;
                        // Same slot layout as the month item; only the tag string and the binding
                        // class differ.
                        Object[] boundViews = ListItemYearTextPaySlipBinding.mapBindings(view, 3, ListItemYearTextPaySlipBinding.viewsWithIds);
                        RelativeLayout relativeLayout = (RelativeLayout) boundViews[1];
                        TextView textView = (TextView) boundViews[2];
                        ListItemYearTextPaySlipBinding binding = new ListItemYearTextPaySlipBinding(component, view, relativeLayout, textView);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) boundViews[0]).setTag(null);
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for list_item_year_text_pay_slip is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/pay_summary_fragment_layout_0".equals(tag)) {
                        Object viewsWithIds = PaySummaryFragmentLayoutBinding.viewsWithIds;
                        // 7 slots: root LinearLayout at 0, text views at 1 to 4, tab layout at 5,
                        // pager at 6. The text views reach the constructor in reverse slot order,
                        // slot 4 first and slot 1 last.
                        Object[] boundViews = PaySummaryFragmentLayoutBinding.mapBindings(view, 7, PaySummaryFragmentLayoutBinding.viewsWithIds);
                        TabLayout tabLayout = (TabLayout) boundViews[5];
                        NonSwipeableViewPager pager = (NonSwipeableViewPager) boundViews[6];
                        TextView textView1 = (TextView) boundViews[4];
                        TextView textView2 = (TextView) boundViews[3];
                        TextView textView3 = (TextView) boundViews[2];
                        TextView textView4 = (TextView) boundViews[1];
                        PaySummaryFragmentLayoutBinding binding = new PaySummaryFragmentLayoutBinding(component, view, tabLayout, pager, textView1, textView2, textView3, textView4);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) boundViews[0]).setTag(null);
                        view.setTag(com.obladex.hcmv3.R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for pay_summary_fragment_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for a layout id not in layoutIds; null lets the runtime try the dependency
        // mappers.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array gives null before any lookup. For a known layout the first view still
        // needs a tag, but every path that does not throw returns null.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    // No tag lookup is kept: the app never binds a view by its layout tag (DataBindingUtil.bind).
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id.
        return null;
    }
}
