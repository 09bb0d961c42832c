package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.requisition.ExpenseItem;

public final class ReimbursementItemClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;
    public final int position;

    /**
     * Arguments arrive as position, variant, target, which differs from the field order.
     */
    public ReimbursementItemClickListener(int i, int i2, Object obj) {
        this.variant = i2;
        this.target = obj;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        int i = this.position;
        switch (this.variant) {
            case 0:
                ExpenseAdapter2.ExpenseViewHolder expenseViewHolder = (ExpenseAdapter2.ExpenseViewHolder) obj;
                Intrinsics.checkNotNullParameter(expenseViewHolder, "$reimbursementRequestItemViewHolder");
                // The listener is static on ExpenseAdapter2. It is skipped when it or the item is
                // null.
                ExpenseAdapter2.ExpenseActionListener expenseActionListener = ExpenseAdapter2.listener;
                if (expenseActionListener != null) {
                    ExpenseItem expenseItem = expenseViewHolder.item;
                    if (expenseItem != null) {
                        expenseActionListener.onItemAction(expenseItem, i);
                    }
                }
                break;
        }
    }
}
