package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchDescriptionAdapter;

import app.leave.viewmodel.LeaveTypeItem;

import app.recruitment.requisition.SavedState;

import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener serves two adapters. The kind decides which adapter and holder types the
 * owner and holder are cast to.
 */
public final class CancelOrSearchClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.Adapter owner;
    // 0: leave cancel list, otherwise: search list
    public final int kind;

    public CancelOrSearchClickListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View _view) {

        // The kind must match the owner's and holder's real classes, or the casts throw
        // ClassCastException.
        switch (kind) {

            case 0: {
                LeaveCancelAdapter _this = (LeaveCancelAdapter) owner;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                LeaveCancelAdapter.LeaveCancelHolder viewHolder = (LeaveCancelAdapter.LeaveCancelHolder) holder;
                Intrinsics.checkNotNullParameter(viewHolder, "$cancelLeaveViewHolder");
                // All rows are rebound, then the holder's leave goes to onDetailClick. A null
                // leave or listener skips the call.
                _this.notifyDataSetChanged();
                LeaveCancelAdapter.OnLeaveActionListener listener = LeaveCancelAdapter.listener;
                if (listener != null) {
                    LeaveTypeItem it = viewHolder.leave;
                    if (it != null) {
                        listener.onDetailClick(it);
                    }
                }
                break;
            }

            default: {
                SearchDescriptionAdapter _this = (SearchDescriptionAdapter) owner;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                SearchDescriptionAdapter.SearchViewHolder searchHolder = (SearchDescriptionAdapter.SearchViewHolder) holder;
                Intrinsics.checkNotNullParameter(searchHolder, "$searchRRFViewHolder");
                // The search list follows the same steps and reports the holder's item. A null
                // item or listener skips the report.
                _this.notifyDataSetChanged();
                SearchDescriptionAdapter.SearchItemClickListener listener = SearchDescriptionAdapter.clickListener;
                if (listener != null) {
                    SavedState it = searchHolder.item;
                    if (it != null) {
                        listener.onItemClick(it);
                    }
                }
            }
            break;
        }
    }
}
