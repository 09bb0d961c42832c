/*
 * Handles a multiple-permission result for ApplyLeaveActivity. If the needed permissions were
 * granted it opens the camera; otherwise it shows a short "Permission denied" toast.
 */
package app.leave.callbacks;

import android.os.Build;
import android.widget.Toast;

import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionCallback implements androidx.activity.result.ActivityResultCallback<Map<String, Boolean>> {

	public final ApplyLeaveActivity activity;

	public CameraPermissionCallback(ApplyLeaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onActivityResult(Map<String, Boolean> isPermissionGranted) {

		// Handle Permission granted/rejected
		boolean permissionGranted = false;
		ApplyLeaveActivity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");

		// From API level Q onward only CAMERA must be granted. Below that, WRITE_EXTERNAL_STORAGE
		// must be granted as well.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			Intrinsics.checkNotNull(isPermissionGranted);
			// An empty result map counts as denied. A non-empty map that lacks a checked key makes
			// the null check throw instead of denying.
			if (!isPermissionGranted.isEmpty()) {
				Boolean cameraGranted = isPermissionGranted.get("android.permission.CAMERA");
				Intrinsics.checkNotNull(cameraGranted);
				if (cameraGranted) {
					permissionGranted = true;
				}
			}
		} else {
			Intrinsics.checkNotNull(isPermissionGranted);
			if (!isPermissionGranted.isEmpty()) {
				Boolean cameraGranted = isPermissionGranted.get("android.permission.CAMERA");
				Intrinsics.checkNotNull(cameraGranted);
				if (cameraGranted.booleanValue()) {
					Boolean storageGranted = isPermissionGranted.get("android.permission.WRITE_EXTERNAL_STORAGE");
					Intrinsics.checkNotNull(storageGranted);
					if (storageGranted.booleanValue()) {
						permissionGranted = true;
					}
				}
			}
		}
		if (permissionGranted) {
			activity.openCamera();
		}
		else {
			Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
		}
	}
}
