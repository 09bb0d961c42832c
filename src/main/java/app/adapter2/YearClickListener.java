/*
 * Single-choice click handler for StringSelectAdapter: it marks its row's position as selected,
 * redraws the whole list, and passes the row's text to the adapter's listener.
 */
package app.adapter2;

import kotlin.jvm.internal.Intrinsics;

public final class YearClickListener implements android.view.View.OnClickListener {
    public final StringSelectAdapter f$0;
    /**
     * Row position given to the constructor; it is not re-read from the holder.
     */
    public final int f$1;
    public final StringSelectAdapter.ViewHolder f$2;

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        StringSelectAdapter stringSelectAdapter = this.f$0;
        Intrinsics.checkNotNullParameter(stringSelectAdapter, "this$0");
        StringSelectAdapter.ViewHolder viewHolder = this.f$2;
        Intrinsics.checkNotNullParameter(viewHolder, "$yearViewHolder");
        // Set before the redraw, so the notifyDataSetChanged that follows runs with the new
        // selectedPosition.
        stringSelectAdapter.selectedPosition = this.f$1;
        stringSelectAdapter.notifyDataSetChanged();
        StringSelectAdapter.OnItemSelectedListener onItemSelectedListener = stringSelectAdapter.listener;
        if (onItemSelectedListener != null) {
            String text = viewHolder.text;
            // A null text skips the listener, but the selection change and the redraw have already
            // taken effect.
            if (text != null) {
                onItemSelectedListener.onItemSelected(text);
            }
        }
    }

    public YearClickListener(StringSelectAdapter stringSelectAdapter, int i, StringSelectAdapter.ViewHolder viewHolder) {
        this.f$0 = stringSelectAdapter;
        this.f$1 = i;
        this.f$2 = viewHolder;
    }
}
