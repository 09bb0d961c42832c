package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModel;

import app.recruitment.requisition.RequisitionFragment;

/** Records a dialog's dismissal in a RequisitionFragment's form model. */
public final class FormDismissListener implements DialogInterface.OnDismissListener {
    public final ViewModel owner;

    public FormDismissListener(ViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, including back press or an outside touch, not only button
        // clicks.
                RequisitionFragment fragment = (RequisitionFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Boolean dismissed = Boolean.TRUE;
                // Records the dismissal in the fragment's form model.
                fragment.formModel.setDialogDismissed(dismissed);
                return;
    }
}
