/*
 * Saves the text typed into the comment field onto the view model, asks the view model to validate
 * location and submit, then closes the dialog.
 */
package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final class CommentSaveClickListener implements View.OnClickListener {
    public final FaceCheckInViewModel owner;
    public final EditText commentInput;
    public final Dialog dialog;

    public CommentSaveClickListener(FaceCheckInViewModel owner, EditText comment, Dialog d) {
        this.owner = owner;
        this.commentInput = comment;
        this.dialog = d;
    }

    @Override
    public final void onClick(View v) {
        FaceCheckInViewModel owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        EditText commentInput = this.commentInput;
        Intrinsics.checkNotNullParameter(commentInput, "$comment");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$d");
        // Set before validateLocationAndSubmit is called, so the comment is already on the view
        // model when that call runs; an empty field stores an empty string rather than null.
        owner.comment =
                commentInput.getText().toString();
        owner.validateLocationAndSubmit();
        dialog.dismiss();
    }
}
