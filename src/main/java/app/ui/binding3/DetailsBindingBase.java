/*
 * Abstract data-binding base for a details layout that keeps the views the subclass picks out of
 * the inflated layout, plus one ReimbursementFilter variable. DetailsBindingImpl implements
 * setViewModel, which stores the filter, observes it as field 0 and schedules a rebind that copies
 * its customerId into typeView.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.requeststatus.ReimbursementFilter;

public abstract class DetailsBindingBase extends ViewDataBinding {
    public final View dividerView;
    public final RecyclerView recyclerView;
    public final View separatorView;
    public final Toolbar toolbar;
    public final TextView typeView;
    /**
     * Null until setViewModel runs; a null filter binds null text into typeView.
     */
    public ReimbursementFilter viewModel;

    public DetailsBindingBase(Object dataBindingComponent, View view, View view2, TextView textView, View view3, RecyclerView recyclerView2, Toolbar toolbar2) {
        // The 1 matches the single observed field, id 0, that onFieldChange accepts in DetailsBindingImpl.
        super(dataBindingComponent, view, 1);
        this.dividerView = view2;
        this.typeView = textView;
        this.separatorView = view3;
        this.recyclerView = recyclerView2;
        this.toolbar = toolbar2;
    }

    public abstract void setViewModel(ReimbursementFilter reimbursementFilter);
}
