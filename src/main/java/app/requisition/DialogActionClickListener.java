/*
 * Click listener that casts its target to a Dialog and dismisses it on each click, whatever its
 * kind; a target that isn't a Dialog throws on the cast.
 */
package app.requisition;

import android.app.Dialog;
import android.view.View;

/** Kind 0: dismisses the Dialog it is given. */
public final class DialogActionClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public DialogActionClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      Object target = this.target;
            ((Dialog)target).dismiss();
            return;
   }
}
