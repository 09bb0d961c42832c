/*
 * Passes the Intent from an OK activity result to ApplyLeaveActivity's view model onActivityResult
 * and ignores every other result code. It does the same work as LeaveResultCallback but takes its
 * owner as an Object and casts it.
 */
package app.leave.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveActivity;

import java.util.concurrent.TimeUnit;

import app.leave.viewmodel.LeaveRequestViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PreCaptureCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

	public final Object owner;

	public PreCaptureCallback(Object owner) {
		this.owner = owner;
	}

	@Override
	public void onActivityResult(androidx.activity.result.ActivityResult result) {
		// The cast throws a ClassCastException if the owner is not an ApplyLeaveActivity.
		ApplyLeaveActivity activity = (ApplyLeaveActivity) this.owner;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intrinsics.checkNotNullParameter(result, "result");
		if (result.getResultCode() == Activity.RESULT_OK) {
			LeaveRequestViewModel model = activity.viewModel;
			if (model == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}
			Intent data = result.getData();
			Intrinsics.checkNotNull(data);
			model.onActivityResult(data);
		}
	}
}
