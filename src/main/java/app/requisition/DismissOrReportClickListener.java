/*
 * Click listener whose kind picks the action: kind 0 dismisses its target as a Dialog, and any
 * other kind treats the target as a LeaveRequestAdapter view holder and passes the holder's
 * request to the adapter's listener through onPrimaryAction.
 */
package app.requisition;

import android.app.Dialog;
import android.view.View;

import app.approval.adapter.LeaveRequestAdapter;
import app.requeststatus.ReimbursementItem;

public final class DismissOrReportClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public DismissOrReportClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      Object target = this.target;
      switch (this.kind) {
         case 0:
            ((Dialog)target).dismiss();
            break;
         default:
            // Every nonzero kind reaches this cast, so the target must be a LeaveViewHolder.
            LeaveRequestAdapter.LeaveViewHolder holder = (LeaveRequestAdapter.LeaveViewHolder)target;
            LeaveRequestAdapter.LeaveActionListener listener;
            // The holder's adapter's listener is read once. With no listener or no request the
            // click does nothing, and no dialog is dismissed.
            LeaveRequestAdapter adapter = (LeaveRequestAdapter) holder.getBindingAdapter();
            if (adapter != null && (listener = adapter.listener) != null) {
               // The request is read at click time rather than at construction, so it reflects the
               // holder's current binding.
               ReimbursementItem request = holder.request;
               if (request != null) {
                  listener.onPrimaryAction(request);
                  return;
               }
            }
      }

   }
}
