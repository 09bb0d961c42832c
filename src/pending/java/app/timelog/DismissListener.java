package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModel;

import app.recruitment.requisition.RequisitionFragment;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final ViewModel owner;

    public DismissListener(ViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, including back press or an outside touch, not only button
        // clicks; kind picks the owner type.
        switch (this.kind) {
            case 0:
                FaceCheckInViewModel viewModel = (FaceCheckInViewModel) this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                ThumbnailState flags = viewModel.stateFlags;
                // Kind 0 records the dismissal in the view model's state flags.
                flags.setDismissed(Boolean.TRUE);
                return;
            default:
                RequisitionFragment fragment = (RequisitionFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Boolean dismissed = Boolean.TRUE;
                // Other kinds record the dismissal in the fragment's form model.
                fragment.formModel.setDialogDismissed(dismissed);
                return;
        }
    }
}
