package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.leave.viewmodel.LeaveStatusState;

public abstract class PromotionRAttachmentAdapter extends F0.j {
    public final TextView emptyView;
    public final RecyclerView list;

    public PromotionRAttachmentAdapter(Object _bindingComponent, View _root
        , RecyclerView list, TextView emptyView) {
        // Passes 1 here. ApplyLeaveWorkFlowViewModel's k() accepts only localFieldId 0.
        super(1, _root, _bindingComponent);
        this.emptyView = emptyView;
        this.list = list;
    }

    public abstract void setItem(LeaveStatusState LeaveStatusState);

    public LeaveStatusState mItem;
}
