/*
 * Click handler that toggles the selection of one lieu-leave row. It reads the adapter's entry at
 * the captured position and acts only when that entry's hours exceed 0.5. It then flips the
 * selected state, swaps the row's detail text and checkbox drawable to match, and passes the
 * holder's entry to the adapter's click listener.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import app.leave.viewmodel.LeaveTimeEntry;

import app.adapter2.MessageHelper;

import kotlin.jvm.internal.Intrinsics;

public final class LieuClickListener implements View.OnClickListener {
    public final int position;
    public final CheckableAdapter owner;
    public final CheckableAdapter.ItemViewHolder holder;

    public LieuClickListener(
            CheckableAdapter owner, int position, CheckableAdapter.ItemViewHolder holder
    ) {
        this.position = position;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        CheckableAdapter _this = owner;
        Intrinsics.checkNotNullParameter(_this, "this$0");
        CheckableAdapter.ItemViewHolder item = holder;
        Intrinsics.checkNotNullParameter(item, "$lieuLeaveItemViewHolder");
        Intrinsics.checkNotNull(_this.items.get(position));
        // The test is strict. An entry of exactly 0.5 hours ignores taps entirely, with no toggle
        // and no callback, while an entry of 1.0 hours goes on.
        if (_this.items.get(position).hours > 0.5D) {
            Intrinsics.checkNotNull(_this.items.get(position));
            // The current state is read from the adapter's list, but the new value is written to
            // the holder's entry. For example, selected true in the list gives entry.selected =
            // false, the unselected text and the checkbox-off icon.
            if (_this.items.get(position).selected) {
                LeaveTimeEntry entry = item.entry;
                if (entry != null) {
                    entry.selected = false;
                }

                TextView detailText = item.binding.detailText;
                MessageHelper.setTextFromResource(_this.context, R.string.apply_leave_lieu_day_unselected, detailText);
                item.binding.detailText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_off, 0, 0, 0);
            } else {
                LeaveTimeEntry entry = item.entry;
                if (entry != null) {
                    entry.selected = true;
                }

                TextView detailText = item.binding.detailText;
                MessageHelper.setTextFromResource(_this.context, R.string.apply_leave_lieu_day_selected, detailText);
                item.binding.detailText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkbox_on, 0, 0, 0);
            }

            CheckableAdapter.OnItemClickListener listener = owner.clickListener;
            if (listener != null) {
                LeaveTimeEntry entry = item.entry;
                if (entry != null) {
                    listener.onItemClick(entry);
                }
            }
        }
    }
}
