/*
 * Checked-change handler for a lieu-leave row. The new checked state is written to the row's
 * LeaveTimeEntry as its edited flag, and the entry then goes to the click listener of the
 * CheckableAdapter the holder is bound to.
 */
package adapters;

import android.widget.CompoundButton;

import app.leave.viewmodel.LeaveTimeEntry;

import kotlin.jvm.internal.Intrinsics;

public final class LieuCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckableAdapter.ItemViewHolder holder;

    public LieuCheckListener(CheckableAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        CheckableAdapter.ItemViewHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(viewHolder, "$lieuLeaveItemViewHolder");
        LeaveTimeEntry it = viewHolder.entry;
        if (it != null) {
            it.edited = checked;
        }
        // getBindingAdapter returns null for a holder that is not bound to an adapter. In that
        // case no listener is found and only the flag changes.
        CheckableAdapter adapter = (CheckableAdapter) viewHolder.getBindingAdapter();
        CheckableAdapter.OnItemClickListener listener = adapter != null ? adapter.clickListener : null;
        if (listener != null) {
            if (it != null) {
                listener.onItemClick(it);
            }
        }
    }
}
