/*
 * Click handler that stores a shared text value into the form model, reloads budget allowances and
 * closes the dialog. The text sits in a Ref.ObjectRef, so the code that created the listener and
 * this listener share one mutable slot, and the trim below writes back into that slot.
 */
package app.recruitment.requisition;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TrimSuffixClickListener implements View.OnClickListener {
    public final Ref.ObjectRef orgText;
    public final RecruitmentRequisitionViewModel owner;
    public final Dialog dialog;

    public TrimSuffixClickListener(Ref.ObjectRef orgText, RecruitmentRequisitionViewModel owner, Dialog dialog) {
        this.orgText = orgText;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef<String> orgTxt = this.orgText;
        Intrinsics.checkNotNullParameter(orgTxt, "$orgTxt");
        RecruitmentRequisitionViewModel viewModel = this.owner;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$d");
        // drops a trailing ">" before the text is stored
        if (orgTxt.element.endsWith(">")) {
            // Example: "Dept A>" becomes "Dept A"; only one trailing '>' is removed per click, so
            // "A>>" becomes "A>", and an empty string is stored unchanged.
            orgTxt.element = orgTxt.element.substring(0, orgTxt.element.length() - 1);
            Intrinsics.checkNotNullExpressionValue(orgTxt.element, "substring(...)");
        }
        AccountState accountState = viewModel.formModel;
        accountState.setDescription(orgTxt.element);
        accountState.setSummary(orgTxt.element);
        // Both setters run first, then a single change signal with id 252 is raised for them.
        accountState.notifyPropertyChanged(252);
        // Runs after the form already holds the new text, and before the dialog closes.
        viewModel.loadBudgetAllowances();
        dialog.dismiss();
    }
}
