/*
 * Click handler for a ShiftRequestAdapter row. It looks up the adapter from the holder at click
 * time. If the adapter has a listener and the row holds a PromotionRecord, it reports both along
 * with the stored position.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.requisition.PromotionRecord;

/**
 * Reports the bound record and the bind-time position to its ShiftRequestAdapter's listener.
 */
public final class ShiftChangeClickListener implements View.OnClickListener {
    public final ShiftRequestAdapter.ShiftRequestViewHolder holder;
    public final int position;

    public ShiftChangeClickListener(ShiftRequestAdapter.ShiftRequestViewHolder shiftRequestViewHolder, int position) {
        this.holder = shiftRequestViewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShiftRequestAdapter.ShiftRequestViewHolder shiftRequestViewHolder = this.holder;
        // Throws before the lookup if the captured holder is null.
        Intrinsics.checkNotNullParameter(shiftRequestViewHolder, "$shiftChangeRequestItemViewHolder");
        // An unbound holder gives a null adapter and therefore a null listener. An adapter of
        // another class would make this cast throw.
        ShiftRequestAdapter adapter = (ShiftRequestAdapter) shiftRequestViewHolder.getBindingAdapter();
        ShiftRequestAdapter.ShiftRequestActionListener shiftRequestActionListener = adapter != null ? adapter.listener : null;
        if (shiftRequestActionListener != null) {
            PromotionRecord promotionRecord = shiftRequestViewHolder.item;
            if (promotionRecord != null) {
                shiftRequestActionListener.onItemAction(promotionRecord, this.position);
            }
        }
    }
}
