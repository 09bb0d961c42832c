/*
 * Spinner selection callback that holds a host and a selection type number, both fixed at
 * construction. On each selection it casts the host to FormBinding, so a host of any other type
 * throws ClassCastException. It then branches on the type: 1, 2 and 3 each read the form's
 * MealRequestFormViewModel, and any other value only calls getClass on the host. A null host
 * throws NullPointerException on every branch.
 */
package app.ui.callbacks2;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

import app.meal.workflow.MealRequestFormViewModel;
import app.ui.form.LeaveRequestItemAdapter;
import app.ui.form.FormBinding;

public final class SpinnerSelectionListener implements AdapterViewBindingAdapter.OnItemSelected {
    public final SelectionHost host;
    public final int selectionType;

    /**
     * Declares no methods; onItemSelected casts the host to FormBinding before using it.
     */
    public interface SelectionHost {
    }

    public SpinnerSelectionListener(SelectionHost selectionHost, int selectionType) {
        this.host = selectionHost;
        this.selectionType = selectionType;
    }

    @Override // androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        LeaveRequestItemAdapter formBase = (FormBinding) this.host;
        int selectionType = this.selectionType;
        if (selectionType != 1) {
            if (selectionType != 2) {
                if (selectionType != 3) {
                    formBase.getClass();
                } else {
                    MealRequestFormViewModel viewModel = formBase.getViewModel();
                }
            } else {
                MealRequestFormViewModel viewModel = formBase.getViewModel();
            }
        } else {
            MealRequestFormViewModel viewModel = formBase.getViewModel();
        }
    }
}
