/*
 * Flips a password field between masked and plain text, puts the cursor back where it was, and
 * then has the delegate refresh its state.
 */
package app.requisition;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import app.textfield.PasswordToggleDelegate;

/** Toggles the password visibility of a PasswordToggleDelegate's field. */
public final class PasswordToggleClickListener implements View.OnClickListener {
   public final Object target;

   public PasswordToggleClickListener(Object target) {
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      Object target = this.target;
            PasswordToggleDelegate delegate = (PasswordToggleDelegate)target;
            TextView editText = delegate.editText;
            if (editText == null) {
               return;
            }

            // The cursor is read before the swap so it can be set again afterwards; a negative
            // value, meaning no selection, is not restored.
            int selectionEnd = editText.getSelectionEnd();
            // Any method other than PasswordTransformationMethod, including none, counts as
            // visible text, so the click masks it.
            if (delegate.editText != null && delegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
               delegate.editText.setTransformationMethod(null);
            } else {
               delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            if (selectionEnd >= 0) {
               delegate.editText.setSelection(selectionEnd);
            }

            delegate.refreshState();
            return;
   }
}
