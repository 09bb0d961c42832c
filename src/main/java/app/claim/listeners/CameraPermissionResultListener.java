/*
 * Handles the answer to the camera permission request that PermissionDialogListener launches. The
 * map of permission names to grant flags decides whether the activity opens its camera or shows a
 * "Permission denied" toast. The permissions checked match the ones requested for the device's API
 * level.
 */
package app.claim.listeners;

import android.os.Build;
import android.widget.Toast;

import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestActivity;

import java.util.Map;
import java.util.Objects;

public final class CameraPermissionResultListener
        implements androidx.activity.result.ActivityResultCallback {
    public final ReimbursementRequestActivity activity;

    public CameraPermissionResultListener(ReimbursementRequestActivity
                                                  reimbursementRequestActivity) {
        this.activity = reimbursementRequestActivity;
    }

    @Override
    public final void onActivityResult(Object permissions) {
        Map grants = (Map) permissions;
        ReimbursementRequestActivity activity = this.activity;
        // From Android Q (API 29) only the camera grant is needed; older releases also need
        // external-storage write access, the same split PermissionDialogListener uses when asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Objects.requireNonNull(grants);
            Object cameraGranted;
            // An empty map skips every check and falls through to the denial toast.
            if (!grants.isEmpty()) {
                cameraGranted = grants.get("android.permission.CAMERA");
                // A non-empty map without a CAMERA entry throws NullPointerException here instead
                // of reaching the toast.
                Objects.requireNonNull(cameraGranted);
                if (((Boolean) cameraGranted).booleanValue()) {
                    activity.openCamera();
                    return;
                }
            }

            Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
        } else {
            Objects.requireNonNull(grants);
            Object granted;
            if (!grants.isEmpty()) {
                granted = grants.get("android.permission.CAMERA");
                Objects.requireNonNull(granted);
                // Both grants must be true; a false one drops to the toast, and a missing storage
                // entry throws at the next check.
                if (((Boolean) granted).booleanValue()) {
                    granted = grants.get("android.permission.WRITE_EXTERNAL_STORAGE");
                    Objects.requireNonNull(granted);
                    if (((Boolean) granted).booleanValue()) {
                        activity.openCamera();
                        return;
                    }
                }
            }

            Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
        }

    }
}
