/*
 * Click handler for one row of CoveringPersonAdapter. The adapter and the holder are captured when
 * the listener is made, but the adapter's listener and the holder's ShiftSummary are read only
 * when the row is tapped, so both reflect their state at click time.
 */
package app.adapter2;

import app.overtime.ShiftSummary;

import kotlin.jvm.internal.Intrinsics;

/**
 * Redraws the list and hands the bound covering person to the adapter's listener.
 */
public final class CoveringPersonClickListener implements android.view.View.OnClickListener {
    public final CoveringPersonAdapter f$0;
    public final CoveringPersonAdapter.ViewHolder f$1;

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        CoveringPersonAdapter coveringPersonAdapter = this.f$0;
        Intrinsics.checkNotNullParameter(coveringPersonAdapter, "this$0");
        CoveringPersonAdapter.ViewHolder viewHolder = this.f$1;
        Intrinsics.checkNotNullParameter(viewHolder, "$coveringPersonViewHolder");
        // The redraw runs before the listener check, so the list is rebound even when nobody
        // receives the selection.
        coveringPersonAdapter.notifyDataSetChanged();
        CoveringPersonAdapter.OnItemSelectedListener onItemSelectedListener = coveringPersonAdapter.listener;
        if (onItemSelectedListener != null) {
            ShiftSummary shiftSummary = viewHolder.item;
            if (shiftSummary != null) {
                onItemSelectedListener.onItemSelected(shiftSummary);
            }
        }
    }

    public CoveringPersonClickListener(CoveringPersonAdapter coveringPersonAdapter, CoveringPersonAdapter.ViewHolder viewHolder) {
        this.f$0 = coveringPersonAdapter;
        this.f$1 = viewHolder;
    }
}
