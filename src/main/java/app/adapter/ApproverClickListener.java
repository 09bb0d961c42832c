/*
 * Handles a click on an approver row: it refreshes the whole ColoredTextAdapter list, then hands
 * the row's ReplacementRecord to the adapter's clickListener if both exist.
 */
package app.adapter;

import android.view.View;

import app.recruitment.requisition.ReplacementRecord;

import kotlin.jvm.internal.Intrinsics;

/**
 * Approvers list item click listener
 * Refreshes the list and invokes the listener
 */
public final class ApproverClickListener implements View.OnClickListener {

    /**
     * Adapter whose list is refreshed and whose clickListener is looked up at click time, not at
     * construction.
     */
    public final ColoredTextAdapter adapter;

    public final ColoredTextAdapter.ColoredTextViewHolder approverViewHolder;

    public ApproverClickListener(ColoredTextAdapter adapter, ColoredTextAdapter.ColoredTextViewHolder approverViewHolder) {
        this.adapter = adapter;
        this.approverViewHolder = approverViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ColoredTextAdapter coloredTextAdapter = adapter;
        // Throws if the adapter is null, so the refresh below runs only once both references pass
        // these checks.
        Intrinsics.checkNotNullParameter(coloredTextAdapter, "this$0");
        ColoredTextAdapter.ColoredTextViewHolder viewHolder = approverViewHolder;
        Intrinsics.checkNotNullParameter(viewHolder, "$approverViewHolder");
        coloredTextAdapter.notifyDataSetChanged();
        // This adapter's listener. When it is null the click only refreshes.
        ColoredTextAdapter.ColoredTextClickListener coloredTextClickListener = coloredTextAdapter.clickListener;
        if (coloredTextClickListener == null) {
            return;
        }
        // Read at click time, so a holder rebound to another record reports that record.
        ReplacementRecord reviewItem = viewHolder.item;
        if (reviewItem == null) {
            return;
        }
        coloredTextClickListener.onItemClick(reviewItem);
    }
}
