/*
 * Routes a result back to the cancel-leave screen: when the launched activity returns OK and its
 * "result" extra matches the confirm code, the screen is told to handle the confirmation.
 */
package app.leave.callbacks;

import android.content.Intent;

import com.obladex.hcmv3.leave.ui.activity.CancelLeaveActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CancelLeaveResultCallback implements androidx.activity.result.ActivityResultCallback {

	public final CancelLeaveActivity activity;

	public CancelLeaveResultCallback(CancelLeaveActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only the "1010" result extra confirms. Any other value, or a missing extra, leaves the
	 * activity as it is.
	 */
	@Override
	public final void onActivityResult(Object o) {
		androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
		KProperty[] delegatedProperties = CancelLeaveActivity.$$delegatedProperties;

		CancelLeaveActivity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intrinsics.checkNotNullParameter(result, "result");
		// -1 is Activity.RESULT_OK, so a cancelled result (0) never reaches the extra check.
		if (result.getResultCode() == -1) {
			Intent data = result.getData();
			// An OK result with no Intent throws NullPointerException here instead of being
			// ignored.
			Intrinsics.checkNotNull(data);
			String resultCode = data.getStringExtra("result");
			if (Intrinsics.areEqual(resultCode, "1010")) {
				activity.handleConfirmedResult();
			}
		}
	}
}
