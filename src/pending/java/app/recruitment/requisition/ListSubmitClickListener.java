/*
 * Click handler that hands the view model's context and selectedTags list to its tagBuilder's
 * submit, then closes the dialog. Both fields are read at click time, so tags selected after the
 * listener was built are included.
 */
package app.recruitment.requisition;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ListSubmitClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final RecruitmentRequisitionViewModel owner;

    public ListSubmitClickListener(RecruitmentRequisitionViewModel owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RecruitmentRequisitionViewModel this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$d");
        ArrayList<Tag> selectedTags = this$0.selectedTags;
        Context context = this$0.context;
        this$0.tagBuilder.submit(context, selectedTags);
        // Runs only after submit returns; if submit throws, the dialog stays open.
        dialog.dismiss();
    }
}
