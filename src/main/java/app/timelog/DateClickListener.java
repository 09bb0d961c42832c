/*
 * Closes a dialog after one of two actions chosen by kind. Kind 0 marks the face check-in state as
 * dismissed, sends "datesetting" to the navigation listener and closes the success dialog. Any
 * other kind hands the requisition's current tag list and context back to its position-tag adapter
 * and closes the dialog.
 */
package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.ViewModel;

import android.content.Context;

import app.callbacks.ValueCallback;
import app.recruitment.requisition.RecruitmentRequisitionViewModel;
import app.recruitment.requisition.TagInfo;

import java.util.ArrayList;

/**
 * Two handlers chosen by kind; owner is a FaceCheckInViewModel for kind 0, the requisition's view
 * model otherwise.
 */
public final class DateClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewModel owner;
    public final Dialog dialog;

    public DateClickListener(ViewModel owner, Dialog d, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = d;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                FaceCheckInViewModel viewModel = (FaceCheckInViewModel) this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Dialog successDialog = this.dialog;
                Intrinsics.checkNotNullParameter(successDialog, "$successDialog");
                // Set before the navigation call, so the flag already records the dismissal when
                // the listener receives "datesetting".
                viewModel.stateFlags.setDismissed(Boolean.TRUE);
                ValueCallback selectionListener = viewModel.navigationListener;
                // Throws NullPointerException if no navigation listener was set, which leaves the
                // dialog open.
                Intrinsics.checkNotNull(selectionListener);
                selectionListener.onResult("datesetting");
                successDialog.dismiss();
                return;
            default:
                // The cast must match what the constructor was given: kind 0 needs a
                // FaceCheckInViewModel and any other kind a RecruitmentRequisitionViewModel, or a
                // ClassCastException follows.
                RecruitmentRequisitionViewModel fragment = (RecruitmentRequisitionViewModel) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Dialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$d");
                ArrayList<TagInfo> tagInfoList = fragment.getTagItems();
                Context context = fragment.getContext();
                // Re-sends the current tag list to the form's adapter unchanged, then closes the
                // dialog.
                fragment.getPosTagAdapter().updateItems(context, tagInfoList);
                dialog.dismiss();
                return;
        }
    }
}
