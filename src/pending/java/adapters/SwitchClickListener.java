package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchDescriptionAdapter2;

import app.leave.viewmodel.Approver;

import app.recruitment.requisition.SelectableItemAlt;

import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener serves two adapters. The kind decides which adapter and holder types the
 * owner and holder are cast to.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.Adapter owner;
    // 0: approver list, otherwise: search description list
    public final int kind;

    public SwitchClickListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder, int type) {
        kind = type;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The kind must match the owner's and holder's real classes, or the casts throw
        // ClassCastException.
        switch (kind) {
            case 0: {
                ApproverListAdapter _this = (ApproverListAdapter) owner;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                ApproverListAdapter.ApproverViewHolder viewHolder = (ApproverListAdapter.ApproverViewHolder) holder;
                Intrinsics.checkNotNullParameter(viewHolder, "$approverViewHolder");
                // No selection state changes here. All rows are rebound before the static listener
                // gets the approver, and a null approver skips it.
                _this.notifyDataSetChanged();
                ApproverListAdapter.OnApproverSelectedListener listener = ApproverListAdapter.clickListener;
                if (listener != null) {
                    Approver it = viewHolder.approver;
                    if (it != null) {
                        listener.onApproverSelected(it);
                    }
                }
                break;
            }

            default: {
                SearchDescriptionAdapter2 _this = (SearchDescriptionAdapter2) owner;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                SearchDescriptionAdapter2.SearchDescriptionViewHolder searchHolder = (SearchDescriptionAdapter2.SearchDescriptionViewHolder) holder;
                Intrinsics.checkNotNullParameter(searchHolder, "$searchDesViewHolder");
                // The search list follows the same steps and reports the holder's item. A null
                // item or listener skips the report.
                _this.notifyDataSetChanged();
                SearchDescriptionAdapter2.SearchDescriptionListener listener = SearchDescriptionAdapter2.listener;
                if (listener != null) {
                    SelectableItemAlt it = searchHolder.item;
                    if (it != null) {
                        listener.onItemSelected(it);
                    }
                }
            }
            break;
        }
    }
}
