/*
 * Receives the camera permission result for PromotionRequestDetailActivity and calls launchCamera
 * when the needed permissions are granted. On Android 10 and above only CAMERA is required. Below
 * that, CAMERA and WRITE_EXTERNAL_STORAGE must both be granted. Every other outcome, including an
 * empty result, shows a "Permission denied" toast.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.widget.Toast;

import com.obladex.hcmv3.thingstodo.ui.activity.PromotionRequestDetailActivity;

import java.util.Map;

/** The camera permission callback of PromotionRequestDetailActivity. */
public final class PromotionCameraCallbacks implements androidx.activity.result.ActivityResultCallback<Map<String, Boolean>> {

    public final Object activity;

    public PromotionCameraCallbacks(Object activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> o) {
        Map permissions = (Map) o;
        PromotionRequestDetailActivity activity = (PromotionRequestDetailActivity) this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // VERSION_CODES.Q is API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Intrinsics.checkNotNull(permissions);

            if (!permissions.isEmpty()) {
                Boolean granted = (Boolean) permissions.get("android.permission.CAMERA");
                // A non-empty result without the camera key fails this null check instead of being
                // treated as denied.
                Intrinsics.checkNotNull(granted);

                if (granted) {
                    activity.launchCamera();
                    return;
                }
            }

            Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
        } else {
            Intrinsics.checkNotNull(permissions);

            if (!permissions.isEmpty()) {
                Boolean cameraGranted = (Boolean) permissions.get("android.permission.CAMERA");
                Intrinsics.checkNotNull(cameraGranted);

                if (cameraGranted) {
                    // Storage is looked up only after camera is granted, and a missing storage key
                    // fails the null check.
                    Boolean storageGranted = (Boolean) permissions.get("android.permission.WRITE_EXTERNAL_STORAGE");
                    Intrinsics.checkNotNull(storageGranted);

                    if (storageGranted) {
                        activity.launchCamera();
                        return;
                    }
                }
            }

            Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }
}
