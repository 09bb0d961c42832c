/*
 * Reacts to a Boolean change. When it is true, it formats the view model's total earnings and
 * deductions with grouped currency formatting and writes them into the fragment's two amount text
 * views. When it is false, it only prints a log line and leaves the texts unchanged. The target is
 * cast to TransactionFragment on every change.
 */
package app.transactions;

import androidx.lifecycle.Observer;

import app.approval.JsonUtils;
import app.util.NumberHelper;

import databinding.TransactionFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

/** TransactionFragment's observer of the view model's job list; target is the fragment. */
public final class DetailCallbacks implements Observer {
    public final Object target;

    public DetailCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // A null or non-Boolean value fails here, with a NullPointerException or
        // ClassCastException, before anything is printed or shown.
        boolean booleanValue = ((Boolean) value).booleanValue();
        TransactionFragment transactionFragment = (TransactionFragment) this.target;
        Intrinsics.checkNotNullParameter(transactionFragment, "this$0");
        System.out.println("running ".concat(String.valueOf(booleanValue)));
        if (booleanValue) {
            // The earnings are shown with a plus sign and the deductions with a minus sign.
            String earningsText = JsonUtils.concat("+", NumberHelper.getGroupedCurrencyFormat().format(transactionFragment.viewModel.getTotalEarnings()));
            String deductionsText = JsonUtils.concat("-", NumberHelper.getGroupedCurrencyFormat().format(transactionFragment.viewModel.getTotalDeductions()));
            TransactionFragmentBinding transactionFragmentBinding = transactionFragment.binding;
            TransactionFragmentBinding transactionFragmentBinding2 = null;
            // A null binding means the view is not set up; throwUninitializedProperty throws
            // itself, so the following throw null is never reached.
            if (transactionFragmentBinding == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            transactionFragmentBinding.plusAmountText.setText(earningsText);
            // The binding field is read again before the second text is set, so the same
            // uninitialized check guards the deductions view.
            TransactionFragmentBinding transactionFragmentBinding3 = transactionFragment.binding;
            if (transactionFragmentBinding3 != null) {
                transactionFragmentBinding2 = transactionFragmentBinding3;
            } else {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            transactionFragmentBinding2.minusAmountText.setText(deductionsText);
        }
    }
}
