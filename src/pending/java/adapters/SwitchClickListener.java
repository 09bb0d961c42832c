package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.leave.viewmodel.Approver;

import kotlin.jvm.internal.Intrinsics;

/** A tap on an ApproverListAdapter row (kind 0): the holder's approver goes to the adapter's listener. */
public final class SwitchClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.Adapter owner;
    public final int kind;

    public SwitchClickListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder, int type) {
        kind = type;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
                ApproverListAdapter _this = (ApproverListAdapter) owner;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                ApproverListAdapter.ApproverViewHolder viewHolder = (ApproverListAdapter.ApproverViewHolder) holder;
                Intrinsics.checkNotNullParameter(viewHolder, "$approverViewHolder");
                // No selection state changes here. All rows are rebound before the adapter's listener
                // gets the approver, and a null approver skips it.
                _this.notifyDataSetChanged();
                ApproverListAdapter.OnApproverSelectedListener listener = _this.clickListener;
                if (listener != null) {
                    Approver it = viewHolder.approver;
                    if (it != null) {
                        listener.onApproverSelected(it);
                    }
                }

    }
}
