package claim.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that builds a TravelRequestChangeCallback for the owning view model, passes it to
 * the owner's refreshAccessToken, and dismisses the dialog once that call returns; a null owner or
 * dialog throws before anything runs.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final TravelRequestChangeViewModel owner;
    public final Dialog dialog;

    public SubmitClickListener(TravelRequestChangeViewModel owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        TravelRequestChangeViewModel owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$d");

        TravelRequestChangeCallback callback = new TravelRequestChangeCallback(owner);
        owner.getAuthSettings().refreshAccessToken(callback);
        dialog.dismiss();
    }
}
