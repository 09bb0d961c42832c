/*
 * Check-change handler for a ReimbursementItemAdapter row. It keeps the bound ReimbursementItem's
 * checked flag in step with the box, then lets the adapter's listener react to the changed item.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

import app.requisition.ReimbursementItem;

/**
 * Copies the checkbox state into the bound item, then notifies its own
 * ReimbursementItemAdapter.listener.
 */
public final class ReimbursementCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ReimbursementItemAdapter.ReimbursementViewHolder holder;

    public ReimbursementCheckedListener(ReimbursementItemAdapter.ReimbursementViewHolder reimbursementViewHolder) {
        this.holder = reimbursementViewHolder;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ReimbursementItemAdapter.ReimbursementViewHolder reimbursementViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(reimbursementViewHolder, "$reimbursementRequestItemViewHolder");
        ReimbursementItem reimbursementItem = reimbursementViewHolder.item;
        if (reimbursementItem != null) {
            // The flag is written first and whether or not a listener exists, so the item holds
            // the new state even when no adapter or listener is attached.
            reimbursementItem.checked = isChecked;
        }
        ReimbursementItemAdapter adapter = (ReimbursementItemAdapter) reimbursementViewHolder.getBindingAdapter();
        ReimbursementItemAdapter.ReimbursementActionListener reimbursementActionListener = adapter != null ? adapter.listener : null;
        // A null item skips both the write above and this callback. The listener receives the item
        // already updated.
        if (reimbursementActionListener != null && reimbursementItem != null) {
            reimbursementActionListener.onItemAction(reimbursementItem);
        }
    }
}
