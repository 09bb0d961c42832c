/*
 * Click listener that, for the approval list, sends at most one stored item to the
 * ThingsToDoApprovalViewModel's submitApproval and then dismisses the stored Dialog. kind and code
 * pick both the item and its argument slot; the other twelve item slots get null, and the five int
 * fields are always appended. A kind and code pair that isn't handled makes no submitApproval
 * call, but the dialog is still dismissed.
 */
package app.requisition;

import android.app.Dialog;
import android.view.View;

public final class ActionDispatchClickListener implements View.OnClickListener {
   public final int code;
   public final LeaveItem chosenItem;
   public final PromotionRecord colorItem;
   public final ExpenseItem dateItem;
   public final ApprovalRequest dialog;
   public final int extraA;
   public final int extraB;
   public final int extraC;
   public final ApprovalItem extraItem;
   /**
    * Together with code, selects which one item field is read on click; item fields off that path
    * are never read.
    */
   public final int kind;
   public final TransferRequest fileItem;
   public final ShortLeaveDetail group;
   public final ThingsToDoApprovalViewModel groupItem;
   public final ApprovalRequestItem hintItem;
   public final ReimbursementRecord listItem;
   public final ApprovalRecord2 menuItem;
   public final PromotionRequest owner;
   public final ShiftExchangeDetail sizeItem;
   public final TravelRequestItem tagItem;
   public final Dialog timeItem;

   /**
    * Only stores its arguments, whose order (kind and code first) differs from the field
    * declaration order, so call sites must follow this parameter list.
    */
   public ActionDispatchClickListener(int kind, int code, ThingsToDoApprovalViewModel groupItem, LeaveItem chosenItem, int extraA, int extraB, int extraC, ShortLeaveDetail group, ApprovalRequest dialog, PromotionRecord colorItem, ApprovalRequestItem hintItem, ApprovalRecord2 menuItem, ReimbursementRecord listItem, TravelRequestItem tagItem, TransferRequest fileItem, PromotionRequest owner, ShiftExchangeDetail sizeItem, ExpenseItem dateItem, ApprovalItem extraItem, Dialog timeItem) {
      this.kind = kind;
      this.code = code;
      this.groupItem = groupItem;
      this.chosenItem = chosenItem;
      this.extraA = extraA;
      this.extraB = extraB;
      this.extraC = extraC;
      this.group = group;
      this.dialog = dialog;
      this.colorItem = colorItem;
      this.hintItem = hintItem;
      this.menuItem = menuItem;
      this.listItem = listItem;
      this.tagItem = tagItem;
      this.fileItem = fileItem;
      this.owner = owner;
      this.sizeItem = sizeItem;
      this.dateItem = dateItem;
      this.extraItem = extraItem;
      this.timeItem = timeItem;
   }

   @Override
   public final void onClick(View view) {
      ThingsToDoApprovalViewModel viewModel = this.groupItem;
      Dialog shownDialog = this.timeItem;
      int kind = this.kind;
      int code = this.code;
      int extraA = this.extraA;
      int extraB = this.extraB;
      int extraC = this.extraC;
      // Only the item that matches the kind and code is passed on
      if (kind != 2) {
         if (kind != 4) {
            if (kind != 11) {
               // Kind 14 handles codes 192 (dateItem, second slot) and 202 (extraItem, twelfth
               // slot); any other kind, such as 3, falls through with no call.
               if (kind == 14) {
                  if (code != 192) {
                     if (code == 202) {
                        viewModel.submitApproval(null, null, null, null, null, null, null, null, null, null, null, this.extraItem, null, kind, code, extraA, extraB, extraC);
                     }
                  } else {
                     viewModel.submitApproval(null, this.dateItem, null, null, null, null, null, null, null, null, null, null, null, kind, code, extraA, extraB, extraC);
                  }
               }
            } else if (code == 147) {
               // sizeItem takes the last item slot, the thirteenth; kind 11 handles no other code.
               viewModel.submitApproval(null, null, null, null, null, null, null, null, null, null, null, null, this.sizeItem, kind, code, extraA, extraB, extraC);
            }
         } else if (code != 106) {
            // Under kind 4, code 107 sends owner in the tenth slot and code 106 sends fileItem in
            // the ninth.
            if (code == 107) {
               viewModel.submitApproval(null, null, null, null, null, null, null, null, null, this.owner, null, null, null, kind, code, extraA, extraB, extraC);
            }
         } else {
            viewModel.submitApproval(null, null, null, null, null, null, null, null, this.fileItem, null, null, null, null, kind, code, extraA, extraB, extraC);
         }
      } else if (code != 24) {
         if (code != 25) {
            // Codes 20 to 22 are handled here and codes 44 to 46 in the nested switch; any other
            // code, such as 23, reaches no call.
            switch(code) {
               case 20:
                  viewModel.submitApproval(this.chosenItem, null, null, null, null, null, null, null, null, null, null, null, null, kind, code, extraA, extraB, extraC);
                  break;
               case 21:
                  viewModel.submitApproval(null, null, null, null, this.group, null, null, null, null, null, null, null, null, kind, code, extraA, extraB, extraC);
                  break;
               case 22:
                  viewModel.submitApproval(null, null, null, null, null, this.dialog, null, null, null, null, null, null, null, kind, code, extraA, extraB, extraC);
                  break;
               default:
                  switch(code) {
                     case 44:
                        viewModel.submitApproval(null, null, this.menuItem, null, null, null, null, null, null, null, null, null, null, kind, code, extraA, extraB, extraC);
                        break;
                     case 45:
                        viewModel.submitApproval(null, null, null, null, null, null, null, null, null, null, this.listItem, null, null, kind, code, extraA, extraB, extraC);
                        break;
                     case 46:
                        viewModel.submitApproval(null, null, null, this.tagItem, null, null, null, null, null, null, null, null, null, kind, code, extraA, extraB, extraC);
                  }
            }
         } else {
            viewModel.submitApproval(null, null, null, null, null, null, null, this.hintItem, null, null, null, null, null, kind, code, extraA, extraB, extraC);
         }
      } else {
         viewModel.submitApproval(null, null, null, null, null, null, this.colorItem, null, null, null, null, null, null, kind, code, extraA, extraB, extraC);
      }

      // Runs after every branch, whether or not submitApproval was called, so timeItem must not be
      // null.
      shownDialog.dismiss();
   }
}
