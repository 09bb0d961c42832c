/*
 * One callback object serves two call paths. As a task success listener it passes the result to a
 * Kotlin function held in activity. As an activity-result callback it reads the
 * permission-to-granted map for the requisition activity, then starts its camera or shows a denied
 * toast.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function1;

import android.os.Build;
import android.widget.Toast;

import com.obladex.hcmv3.recruitment.ui.activity.RecruitmentRequisitionActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnSuccessListener;
import androidx.activity.result.ActivityResultCallback;

public final class CameraPermissionCallback implements OnSuccessListener, ActivityResultCallback {

	/**
	 * Holds either a Function1 or a RecruitmentRequisitionActivity; a call through the other
	 * interface throws ClassCastException on the cast.
	 */
	public final Object activity;

	public CameraPermissionCallback(Object activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {

		Function1 tmp0 = (Function1) this.activity;
		Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
		tmp0.invoke(result);
	}

	// Camera permission request result; below API 29 storage access is required as well.
	@Override
	public void onActivityResult(Object result) {

		Map<String, Boolean> map = (Map<String, Boolean>) result;
		RecruitmentRequisitionActivity activity = (RecruitmentRequisitionActivity) this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			Intrinsics.checkNotNull(map);
			// An empty map leads to the denied toast. A non-empty map without the CAMERA key fails
			// checkNotNull instead.
			if (!map.isEmpty()) {
				Boolean cameraGranted = map.get("android.permission.CAMERA");
				Intrinsics.checkNotNull(cameraGranted);
				if (cameraGranted) {
					activity.startCamera();
					return;
				}
			}
			Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
		} else {
			Intrinsics.checkNotNull(map);
			if (!map.isEmpty()) {
				Boolean cameraGranted = map.get("android.permission.CAMERA");
				Intrinsics.checkNotNull(cameraGranted);
				if (cameraGranted) {
					Boolean storageGranted = map.get("android.permission.WRITE_EXTERNAL_STORAGE");
					Intrinsics.checkNotNull(storageGranted);
					if (storageGranted) {
						activity.startCamera();
						return;
					}
				}
			}
			Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
		}
	}
}
