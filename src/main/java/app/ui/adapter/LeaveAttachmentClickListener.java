/*
 * Delivers an attachment tap to the HolidayAdapter that binds the stored holder, looked up on each
 * click rather than captured in the constructor. The holder's item is read at click time, so the
 * listener receives whatever was bound last.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.requisition.CachedItem;

/**
 * Passes the tapped attachment to its HolidayAdapter's listener; no position is sent.
 */
public final class LeaveAttachmentClickListener implements View.OnClickListener {
    public final HolidayAdapter.HolidayViewHolder holder;

    public LeaveAttachmentClickListener(HolidayAdapter.HolidayViewHolder holidayViewHolder) {
        this.holder = holidayViewHolder;
    }

    @Override
    public final void onClick(View view) {
        HolidayAdapter.HolidayViewHolder holidayViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(holidayViewHolder, "$leaveAttachmentViewHolder");
        // getBindingAdapter is null once the holder is no longer bound, and the click then does
        // nothing.
        HolidayAdapter adapter = (HolidayAdapter) holidayViewHolder.getBindingAdapter();
        HolidayAdapter.OnItemClickListener onItemClickListener = adapter != null ? adapter.listener : null;
        if (onItemClickListener != null) {
            CachedItem cachedItem = holidayViewHolder.item;
            if (cachedItem != null) {
                onItemClickListener.onItemClick(cachedItem);
            }
        }
    }
}
