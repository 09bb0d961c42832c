package app.databinding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Base of ScreenBindingImpl (list_item_claim_history): the views ReimbursementListAdapter fills. */
public abstract class ReimbursementItemBinding extends ViewDataBinding {
  public final LinearLayout divider;
  public final RelativeLayout rbExpand;
  public final RelativeLayout rbApply;
  public final TextView reimbursementNameTextView;
  public final TextView reimbursementAmountView;
  public final TextView reimbursementApprovalStatusView;
  public final TextView reimbursementNetAmountView;
  public final TextView reimbursementNoTextView;
  public final TextView reimbursementRemarksTextView;
  public final TextView reimbursementVoucherDateView;
  public final TextView approvedByNameView;

  protected ReimbursementItemBinding(Object bindingComponent, View root, LinearLayout divider, RelativeLayout rbExpand,
      RelativeLayout rbApply, TextView reimbursementNameTextView, TextView reimbursementAmountView,
      TextView reimbursementApprovalStatusView, TextView reimbursementNetAmountView, TextView reimbursementNoTextView,
      TextView reimbursementRemarksTextView, TextView reimbursementVoucherDateView, TextView approvedByNameView) {
    super(bindingComponent, root, 0);
    this.divider = divider;
    this.rbExpand = rbExpand;
    this.rbApply = rbApply;
    this.reimbursementNameTextView = reimbursementNameTextView;
    this.reimbursementAmountView = reimbursementAmountView;
    this.reimbursementApprovalStatusView = reimbursementApprovalStatusView;
    this.reimbursementNetAmountView = reimbursementNetAmountView;
    this.reimbursementNoTextView = reimbursementNoTextView;
    this.reimbursementRemarksTextView = reimbursementRemarksTextView;
    this.reimbursementVoucherDateView = reimbursementVoucherDateView;
    this.approvedByNameView = approvedByNameView;
  }
}
