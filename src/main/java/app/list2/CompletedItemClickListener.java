/*
 * Handles a tap on a CompletedProgramAdapter row: it refreshes the whole adapter, then hands the
 * ProgramData held by the tapped row's holder to the adapter's click listener.
 */
package app.list2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.attendance.ProgramData;

// A tap on a CompletedProgramAdapter row (branch 0); holder is its ItemViewHolder.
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
                // Both null checks throw NullPointerException with the given names if the captured
                // adapter or holder is null.
                CompletedProgramAdapter completedAdapter = (CompletedProgramAdapter) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completedAdapter, "this$0");
                CompletedProgramAdapter.ItemViewHolder completedListViewHolder = (CompletedProgramAdapter.ItemViewHolder) holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completedListViewHolder, "$completedListViewHolder");
                // notifyDataSetChanged is called before the listener check, so it runs even when no listener is set.
                completedAdapter.notifyDataSetChanged();
                // The listener is read once here; if it is null, the click ends after the refresh.
                CompletedProgramAdapter.OnItemClickListener listener = completedAdapter.listener;
                ProgramData programData = null;
                if (listener != null) {
                    // The item is read from the holder at click time, not at construction, so the
                    // listener gets whatever item the holder is bound to when tapped; a null item
                    // reports nothing.
                    ProgramData holderItem = completedListViewHolder.item;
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
    }
}
