/*
 * Applies one dialog choice, named by type, to the face check-in view model and its ThumbnailState
 * flags, then dismisses the dialog in every case. "register" disables the set button and sets the
 * flags shown below, "scanafterreg" leaves the registration flow and marks submitting, "takepic"
 * starts a new capture, and any other type disables the flags' enabled state and marks submitting.
 */
package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

public final class TypeClickListener implements View.OnClickListener {
    public final String type;
    public final FaceCheckInViewModel owner;
    public final Button button;
    public final Dialog dialog;

    public TypeClickListener(String type, FaceCheckInViewModel owner, Button set, Dialog d) {
        this.type = type;
        this.owner = owner;
        this.button = set;
        this.dialog = d;
    }

    @Override
    public final void onClick(View v) {
        String type = this.type;
        Intrinsics.checkNotNullParameter(type, "$type");
        FaceCheckInViewModel owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        View button = this.button;
        Intrinsics.checkNotNullParameter(button, "$set");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$d");

        ThumbnailState flags = owner.stateFlags;

        // type cannot be null here because of the check above, and any value other than the three
        // listed falls to default.
        switch (type) {
            case "register":
                button.setEnabled(false);
                flags.setExpanded(Boolean.TRUE);
                flags.setEnabled(false);
                flags.setDragging(false);
                flags.setLoading(false);
                flags.setDismissed(false);
                flags.setMounted(true);
                flags.setVisible(true);
                // Checked is set only when face detection is off; with detection on it keeps its
                // earlier value.
                if (!owner.isFaceDetectEnabled) {
                    flags.setChecked(true);
                }
                break;
            case "scanafterreg":
                flags.setEnabled(false);
                flags.setMounted(false);
                flags.setVisible(false);
                if (!owner.isFaceDetectEnabled) {
                    flags.setHovered(true);
                }
                owner.isSubmitting = true;
                owner.isRegistrationFlow = false;
                break;
            case "takepic":
                // Nothing changes unless the face is enrolled, though the dialog still closes.
                // isImageAvailable is cleared before takePicture so that ImageCaptureListener
                // processes the next frame.
                if (owner.isFaceEnrolled) {
                    button.setEnabled(false);
                    owner.isSubmitting = false;
                    flags.setChecked(false);
                    owner.isImageAvailable = false;
                    owner.takePicture();
                }
                break;
            default:
                flags.setEnabled(false);
                owner.isSubmitting = true;
        }

        dialog.dismiss();
    }
}
