package app.list2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.NoteListAdapter;

import app.leave.viewmodel.TeamLeaveSummaryModel;

// A tap on a NoteListAdapter row; holder is its NoteViewHolder.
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
                NoteListAdapter summaryAdapter = (NoteListAdapter) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(summaryAdapter, "this$0");
                NoteListAdapter.NoteViewHolder teamLeaveSummaryViewHolder = (NoteListAdapter.NoteViewHolder) holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(teamLeaveSummaryViewHolder, "$teamLeaveSummaryViewHolder");
                // d runs first here too, whether or not a listener exists.
                summaryAdapter.notifyDataSetChanged();
                // This listener is static and shared across all NoteListAdapter instances.
                NoteListAdapter.OnNoteClickListener clickListener = NoteListAdapter.clickListener;
                if (clickListener != null) {
                    final TeamLeaveSummaryModel report = teamLeaveSummaryViewHolder.report;
                    // A holder with a null report produces no callback.
                    if (report != null) {
                        clickListener.onItemClick(report);
                        return;
                    }
                    return;
                }
                return;
    }
}
