/*
 * Click handler that, for variant 0, passes an ExpenseAdapter2 row's ExpenseItem and the stored
 * position to the adapter's listener. The adapter is found through the holder at click time.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.requisition.ExpenseItem;

public final class ReimbursementItemClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;
    public final int position;

    /**
     * The arguments come in the order position, variant, target, which differs from the field
     * order. target must match the cast its variant uses.
     */
    public ReimbursementItemClickListener(int position, int variant, Object target) {
        this.variant = variant;
        this.target = target;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.target;
        int position = this.position;
        // Any variant other than 0 matches no case, so the click does nothing.
        switch (this.variant) {
            case 0:
                // A target that is not an ExpenseViewHolder throws ClassCastException here.
                ExpenseAdapter2.ExpenseViewHolder expenseViewHolder = (ExpenseAdapter2.ExpenseViewHolder) target;
                Intrinsics.checkNotNullParameter(expenseViewHolder, "$reimbursementRequestItemViewHolder");
                // The listener is its ExpenseAdapter2's. It is skipped when it or the item is
                // null.
                ExpenseAdapter2 adapter = (ExpenseAdapter2) expenseViewHolder.getBindingAdapter();
                ExpenseAdapter2.ExpenseActionListener expenseActionListener = adapter != null ? adapter.listener : null;
                if (expenseActionListener != null) {
                    ExpenseItem expenseItem = expenseViewHolder.item;
                    if (expenseItem != null) {
                        expenseActionListener.onItemAction(expenseItem, position);
                    }
                }
                break;
        }
    }
}
