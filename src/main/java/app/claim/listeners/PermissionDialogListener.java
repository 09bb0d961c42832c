/*
 * Click handler for a dialog in ReimbursementRequestActivity. For a document it starts the
 * activity's file picker with a list of MIME types; otherwise it requests camera permissions,
 * whose answer arrives in CameraPermissionResultListener. The dialog is dismissed after either
 * launch.
 */
package app.claim.listeners;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestActivity;

public final class PermissionDialogListener implements View.OnClickListener {
    /**
     * Set at construction: true launches the file picker, false the camera permission request.
     */
    public final boolean isDocument;
    public final ReimbursementRequestActivity activity;
    public final Dialog dialog;

    public PermissionDialogListener(boolean isDocument, ReimbursementRequestActivity reimbursementRequestActivity,
                                    Dialog dialog) {
        this.isDocument = isDocument;
        this.activity = reimbursementRequestActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        ReimbursementRequestActivity activity = this.activity;
        Dialog dialog = this.dialog;
        String[] types;
        if (this.isDocument) {
            // Accepted types cover any image, PDF, and Word and Excel files in both the legacy and
            // the OpenXML formats; the whole array is the picker's input.
            types = new String[]{"image/*", "application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
            androidx.activity.result.ActivityResultLauncher fileLauncher = activity.pickFileLauncher;
            fileLauncher.launch(types);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            types = new String[]{"android.permission.CAMERA"};
            androidx.activity.result.ActivityResultLauncher permissionLauncher = activity.cameraLauncher;
            permissionLauncher.launch(types);
        } else {
            types = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
            androidx.activity.result.ActivityResultLauncher permissionLauncher = activity.cameraLauncher;
            permissionLauncher.launch(types);
        }

        // Dismissal follows the launch in every branch, so the dialog closes whichever action ran.
        dialog.dismiss();
    }
}
