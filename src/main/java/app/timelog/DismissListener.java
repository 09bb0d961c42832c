package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModel;

/** Records a face check-in dialog's dismissal in the view model's state flags. */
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
        // clicks; owner is a FaceCheckInViewModel (kind 0).
                FaceCheckInViewModel viewModel = (FaceCheckInViewModel) this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                ThumbnailState flags = viewModel.stateFlags;
                // Kind 0 records the dismissal in the view model's state flags.
                flags.setDismissed(Boolean.TRUE);
                return;
    }
}
