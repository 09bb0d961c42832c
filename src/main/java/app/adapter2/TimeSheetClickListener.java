package app.adapter2;

import app.overtime.TimeSheetEntry;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the bound time sheet entry to the adapter's listener. It is skipped when either
 * the listener or the entry is null.
 */
public final class TimeSheetClickListener implements android.view.View.OnClickListener {
    public final TimeSheetAdapter.ViewHolder f$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        TimeSheetAdapter.ViewHolder viewHolder = this.f$0;
        Intrinsics.checkNotNullParameter(viewHolder, "$timeSheetItemViewHolder");
        TimeSheetAdapter adapter = (TimeSheetAdapter) viewHolder.getBindingAdapter();
        TimeSheetAdapter.OnItemClickListener onItemClickListener = adapter != null ? adapter.listener : null;
        if (onItemClickListener != null) {
            TimeSheetEntry timeSheetEntry = viewHolder.getItem();
            if (timeSheetEntry != null) {
                onItemClickListener.onItemClick(timeSheetEntry);
            }
        }
    }

    public TimeSheetClickListener(TimeSheetAdapter.ViewHolder viewHolder) {
        this.f$0 = viewHolder;
    }
}
