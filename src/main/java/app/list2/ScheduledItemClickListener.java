/*
 * Handles a tap on a ScheduledProgramAdapter row, with the adapter and the row's holder fixed at
 * construction.
 */
package app.list2;

import android.view.View;

import app.attendance.ProgramData;

/**
 * Refreshes the adapter, then reports the row's item to the adapter's listener.
 */
public final class ScheduledItemClickListener implements View.OnClickListener {
    public final ScheduledProgramAdapter owner;
    public final ScheduledProgramAdapter.ItemViewHolder holder;

    public ScheduledItemClickListener(ScheduledProgramAdapter scheduledProgramAdapter, ScheduledProgramAdapter.ItemViewHolder scheduledViewHolder) {
        super();
        owner = scheduledProgramAdapter;
        holder = scheduledViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ScheduledProgramAdapter adapter = owner;
        // Each null check throws NullPointerException naming the captured value if it is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        ScheduledProgramAdapter.ItemViewHolder scheduledListViewHolder = holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduledListViewHolder, "$scheduledListViewHolder");
        // The refresh runs before the listener check, so it happens even when no listener is set.
        adapter.notifyDataSetChanged();
        ScheduledProgramAdapter.OnItemClickListener listener = adapter.listener;
        ProgramData programData = null;
        if (listener != null) {
            // The item is taken from the holder when tapped, so a rebound holder reports its
            // current item; a null item reports nothing.
            ProgramData holderItem = scheduledListViewHolder.item;
            if (holderItem != null) {
                programData = holderItem;
            }
            if (programData != null) {
                listener.onItemClick(programData);
            }
        }
    }
}
