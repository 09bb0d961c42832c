/*
 * Relays an activity result to ApplyLeaveActivity's view model by passing the returned Intent to
 * the model's onActivityResult.
 */
package app.leave.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveActivity;

import app.leave.viewmodel.LeaveRequestViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class LeaveResultCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

	public final ApplyLeaveActivity activity;

	public LeaveResultCallback(ApplyLeaveActivity activity) {
		this.activity = activity;
	}

	/**
	 * Forwards the returned Intent to the view model, but only when result.getResultCode() is -1. Any other
	 * value leaves the model untouched.
	 */
	@Override
	public final void onActivityResult(androidx.activity.result.ActivityResult result) {

		ApplyLeaveActivity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intrinsics.checkNotNullParameter(result, "result");
		if (result.getResultCode() == Activity.RESULT_OK) {
			// A null viewModel means the activity's lateinit property was never set. That case
			// throws instead of silently dropping the result.
			LeaveRequestViewModel model = activity.viewModel;
			if (model == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}
			Intent data = result.getData();
			// A RESULT_OK result that carries no Intent throws here instead of reaching the model.
			Intrinsics.checkNotNull(data);
			model.onActivityResult(data);
		}
	}
}
