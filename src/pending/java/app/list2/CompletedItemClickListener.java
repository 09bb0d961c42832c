package app.list2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.NoteListAdapter;

import app.attendance.ProgramData;
import app.leave.viewmodel.TeamLeaveSummaryModel;

// Click handler shared by two adapters; branch selects which one it serves.
public final class CompletedItemClickListener implements View.OnClickListener {
    public final int branch;
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;

    public CompletedItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int branchIndex) {
        super();
        branch = branchIndex;
        owner = adapter;
        holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Branch 0 expects a SelectableItemAdapter and ItemViewHolder. Any other value expects a
        // NoteListAdapter and NoteViewHolder. A mismatch fails with ClassCastException.
        switch (branch) {
            case 0:
                SelectableItemAdapter completedAdapter = (SelectableItemAdapter) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completedAdapter, "this$0");
                SelectableItemAdapter.ItemViewHolder completedListViewHolder = (SelectableItemAdapter.ItemViewHolder) holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completedListViewHolder, "$completedListViewHolder");
                // d is called before the listener check, so it runs even when no listener is set.
                completedAdapter.notifyDataSetChanged();
                // The listener is static, so it is shared by every adapter instance.
                SelectableItemAdapter.OnItemClickListener listener = SelectableItemAdapter.listener;
                ProgramData programData = null;
                if (listener != null) {
                    ProgramData holderItem = completedListViewHolder.item;
                    // A holder without an item produces no callback.
                    if (holderItem != null) {
                        programData = holderItem;
                    }
                    if (programData != null) {
                        listener.onItemClick(programData);
                        return;
                    }
                    return;
                }
                return;
            default:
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
}
