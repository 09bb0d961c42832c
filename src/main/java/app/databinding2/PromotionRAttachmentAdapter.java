/*
 * Abstract binding base with a list, a text view and the LeaveStatusState item slot that setItem()
 * fills. ApplyLeaveWorkFlowViewModel writes mItem in setItem() and reads it in executeBindings()
 * to set the text view's visibility.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.leave.viewmodel.LeaveStatusState;
import androidx.databinding.ViewDataBinding;

public abstract class PromotionRAttachmentAdapter extends ViewDataBinding {
    public final TextView emptyView;
    public final RecyclerView list;

    public PromotionRAttachmentAdapter(Object _bindingComponent, View _root
        , RecyclerView list, TextView emptyView) {
        // Passes 1 here. ApplyLeaveWorkFlowViewModel's onFieldChange() accepts only localFieldId 0.
        super(_bindingComponent, _root, 1);
        this.emptyView = emptyView;
        this.list = list;
    }

    public abstract void setItem(LeaveStatusState LeaveStatusState);

    public LeaveStatusState mItem;
}
