/*
 * Forwards a tap on a team leave summary row: the adapter and view holder given at construction
 * are cast back to their concrete types, the list is rebound, and the holder's
 * TeamLeaveSummaryModel report goes to the adapter class's click listener when both are set.
 */
package app.list2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.TeamLeaveSummaryAdapter;

import app.leave.viewmodel.TeamLeaveSummaryModel;

// A tap on a TeamLeaveSummaryAdapter row; holder is its LeaveRowViewHolder.
public final class LeaveSummaryNoteClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;

    public LeaveSummaryNoteClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder) {
        super();
        owner = adapter;
        holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
                TeamLeaveSummaryAdapter summaryAdapter = (TeamLeaveSummaryAdapter) owner;
                // A null adapter or holder throws NullPointerException at these checks; a holder
                // of another type fails earlier, at its cast, with ClassCastException.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(summaryAdapter, "this$0");
                TeamLeaveSummaryAdapter.LeaveRowViewHolder teamLeaveSummaryViewHolder = (TeamLeaveSummaryAdapter.LeaveRowViewHolder) holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(teamLeaveSummaryViewHolder, "$teamLeaveSummaryViewHolder");
                // Rebinding happens first, so the rows redraw even when no listener or report is
                // present.
                summaryAdapter.notifyDataSetChanged();
                // This listener is static and shared across all TeamLeaveSummaryAdapter instances.
                TeamLeaveSummaryAdapter.OnItemClickListener clickListener = TeamLeaveSummaryAdapter.clickListener;
                if (clickListener != null) {
                    final TeamLeaveSummaryModel report = teamLeaveSummaryViewHolder.report;
                    // A row without a report is ignored without any message.
                    if (report != null) {
                        clickListener.onItemClick(report);
                        return;
                    }
                    return;
                }
                return;
    }
}
