package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.requisition.ReimbursementItem;

/** A tap on a ReimbursementItemAdapter row: target is its ReimbursementViewHolder, reported via onItemClick. */
public final class ReimbursementRowClickListener implements View.OnClickListener {
    public final Object target;

    public ReimbursementRowClickListener(Object target) {
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.target;
                ReimbursementItemAdapter.ReimbursementViewHolder reimbursementViewHolder = (ReimbursementItemAdapter.ReimbursementViewHolder) target;
                Intrinsics.checkNotNullParameter(reimbursementViewHolder, "$reimbursementRequestItemViewHolder");
                ReimbursementItemAdapter adapter = (ReimbursementItemAdapter) reimbursementViewHolder.getBindingAdapter();
                ReimbursementItemAdapter.ReimbursementActionListener reimbursementActionListener = adapter != null ? adapter.listener : null;
                // The listener is its ReimbursementItemAdapter's. It is skipped when it or the
                // item is null.
                if (reimbursementActionListener != null) {
                    ReimbursementItem reimbursementItem = reimbursementViewHolder.item;
                    if (reimbursementItem != null) {
                        reimbursementActionListener.onItemClick(reimbursementItem);
                    }
                }
    }
}
