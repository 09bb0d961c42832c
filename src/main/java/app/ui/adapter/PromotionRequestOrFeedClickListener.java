/*
 * Handles a click by kind. Kind 0 treats the stored holder as a RequestListAdapter row, finds its
 * bound adapter's listener, and sends onSecondaryAction with the holder's request and the stored
 * position. Kind is taken from the caller unchecked, and any value other than 0 leaves the switch
 * with no effect.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.requisition.PromotionRequest;



import kotlin.jvm.internal.Intrinsics;

public final class PromotionRequestOrFeedClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and passed unchanged even if the row has since moved.
     */
    public final int position;
    public final RecyclerView.ViewHolder viewHolder;
    // 0: promotion request row, otherwise: activity feed item
    public final int
  kind;

    public PromotionRequestOrFeedClickListener(RecyclerView.ViewHolder viewHolder, int position, int kind) {
      this.kind = kind;
      this.viewHolder = viewHolder;
      this.position = position;
    }

    @Override
    public final void onClick(View view) {
      switch (this.kind) {
        case 0:
          // A kind 0 listener built on another holder type throws ClassCastException here.
          RequestListAdapter.RequestViewHolder promotionRequestViewHolder = (RequestListAdapter.RequestViewHolder) this.viewHolder;
          Intrinsics.checkNotNullParameter(promotionRequestViewHolder, "$promotionRequestItemViewHolder");
          RequestListAdapter adapter = (RequestListAdapter) promotionRequestViewHolder.getBindingAdapter();
          RequestListAdapter.OnRequestActionListener promotionRequestListener = adapter != null ? adapter.listener : null;
          if (promotionRequestListener != null) {
            PromotionRequest promotionRequest = promotionRequestViewHolder.request;
            if (promotionRequest != null) {
              promotionRequestListener.onSecondaryAction(promotionRequest, this.position);
              return;
            }
            return;
          }
          return;
      }
    }
}
