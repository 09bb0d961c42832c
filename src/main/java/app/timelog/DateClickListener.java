package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.ViewModel;

import app.callbacks.ValueCallback;

/** The face check-in dialog's date-setting button (kind 0); owner is a FaceCheckInViewModel. */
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
                FaceCheckInViewModel viewModel = (FaceCheckInViewModel) this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Dialog successDialog = this.dialog;
                Intrinsics.checkNotNullParameter(successDialog, "$successDialog");
                // Dismissed is recorded before navigating to "datesetting", even though the dialog
                // closes afterwards.
                viewModel.stateFlags.setDismissed(Boolean.TRUE);
                ValueCallback selectionListener = viewModel.navigationListener;
                Intrinsics.checkNotNull(selectionListener);
                selectionListener.onResult("datesetting");
                successDialog.dismiss();
                return;
    }
}
