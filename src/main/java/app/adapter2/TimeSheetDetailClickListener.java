/*
 * Forwards a tap on a time sheet row to TimeSheetAdapter's OnItemClickListener, finding the
 * adapter through the holder's binding adapter at click time.
 */
package app.adapter2;

import app.overtime.TimeSheetEntry;

import kotlin.jvm.internal.Intrinsics;

/**
 * Behaves like TimeSheetClickListener: the entry reaches the adapter's listener only when both are
 * non-null.
 */
public final class TimeSheetDetailClickListener implements android.view.View.OnClickListener {
    public final TimeSheetAdapter.ViewHolder f$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        TimeSheetAdapter.ViewHolder viewHolder = this.f$0;
        Intrinsics.checkNotNullParameter(viewHolder, "$timeSheetItemViewHolder");
        // The cast expects the holder to be bound to a TimeSheetAdapter; a null binding adapter
        // leaves no listener, and the click is dropped.
        TimeSheetAdapter adapter = (TimeSheetAdapter) viewHolder.getBindingAdapter();
        TimeSheetAdapter.OnItemClickListener onItemClickListener = adapter != null ? adapter.listener : null;
        if (onItemClickListener != null) {
            // The entry comes from getItem when the row is clicked, so a rebound holder reports
            // its current entry.
            TimeSheetEntry timeSheetEntry = viewHolder.getItem();
            if (timeSheetEntry != null) {
                onItemClickListener.onItemClick(timeSheetEntry);
            }
        }
    }

    public TimeSheetDetailClickListener(TimeSheetAdapter.ViewHolder viewHolder) {
        this.f$0 = viewHolder;
    }
}
