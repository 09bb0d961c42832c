/*
 * Looks up, at click time, the TitleListAdapter bound to the stored holder and passes that
 * adapter's listener the holder's current Approver. Nothing is sent if the holder is unbound, the
 * listener is unset or the item is null.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.requisition.Approver;

/**
 * Forwards the holder's Approver to its TitleListAdapter's listener, without a position.
 */
public final class PromotionRAttachmentClickListener implements View.OnClickListener {
    public final TitleListAdapter.TitleViewHolder holder;

    public PromotionRAttachmentClickListener(TitleListAdapter.TitleViewHolder titleViewHolder) {
        this.holder = titleViewHolder;
    }

    @Override
    public final void onClick(View view) {
        TitleListAdapter.TitleViewHolder titleViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(titleViewHolder, "$promotionRAttachmentViewHolder");
        TitleListAdapter adapter = (TitleListAdapter) titleViewHolder.getBindingAdapter();
        // The listener field is read on every click, so a listener set after the rows are bound
        // still takes effect.
        TitleListAdapter.OnTitleClickListener onTitleClickListener = adapter != null ? adapter.listener : null;
        if (onTitleClickListener != null) {
            Approver approver = titleViewHolder.item;
            if (approver != null) {
                onTitleClickListener.onTitleClick(approver);
            }
        }
    }
}
