/*
 * Receives the grant map from a multiple-permission request and either opens the camera on the
 * TransferRequestDetailActivity or shows a short "Permission denied" toast. On Android 10 (API 29)
 * and later only CAMERA must be granted; below that, CAMERA and WRITE_EXTERNAL_STORAGE must both
 * be true.
 */
package app.handlers;

import android.os.Build;
import android.widget.Toast;

import com.obladex.hcmv3.thingstodo.ui.activity.TransferRequestDetailActivity;

import java.util.Map;

/** to handle camera permission grant state on activity result */

public final class CameraPermissionCallback implements androidx.activity.result.ActivityResultCallback<Map<String, Boolean>> {
    public final TransferRequestDetailActivity activity;

    public CameraPermissionCallback(TransferRequestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> permissionResult) {
        Map<?, ?> isGranted = (Map<?, ?>) permissionResult;
        TransferRequestDetailActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(isGranted);
            // An empty map goes straight to the toast; a non-empty map without a CAMERA entry
            // throws NullPointerException at the check below instead.
            if (!isGranted.isEmpty()) {
                Object camera = isGranted.get(android.Manifest.permission.CAMERA);
                kotlin.jvm.internal.Intrinsics.checkNotNull(camera);
                if ((Boolean) camera) {
                    activity.openCamera();
                    return;
                }
            }
            Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNull(isGranted);
            // Older releases also need storage permission, so a camera grant alone is not enough
            // here.
            if (!isGranted.isEmpty()) {
                Object camera = isGranted.get(android.Manifest.permission.CAMERA);
                kotlin.jvm.internal.Intrinsics.checkNotNull(camera);
                if ((Boolean) camera) {
                    // For example, {CAMERA=true, WRITE_EXTERNAL_STORAGE=false} passes the camera
                    // check but ends at the toast; a map with no storage entry throws.
                    Object storage = isGranted.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(storage);
                    if ((Boolean) storage) {
                        activity.openCamera();
                        return;
                    }
                }
            }
            Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }
}
