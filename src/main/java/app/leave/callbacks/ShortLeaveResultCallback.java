/*
 * Handles an activity result for ApplyShortLeaveActivity. On RESULT_OK it reads the "result"
 * string extra and acts on the view model: "1002" sends "finish" to the model's date picker
 * callback, and "333" switches its UI state to loading.
 */
package app.leave.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.obladex.hcmv3.leave.ui.activity.ApplyShortLeaveActivity;

import app.leave.viewmodel.ApplyShortLeaveViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ShortLeaveResultCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

	public final ApplyShortLeaveActivity activity;

	public ShortLeaveResultCallback(ApplyShortLeaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onActivityResult(androidx.activity.result.ActivityResult o) {
		androidx.activity.result.ActivityResult result = o;

		ApplyShortLeaveActivity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intrinsics.checkNotNullParameter(result, "result");
		if (result.getResultCode() == Activity.RESULT_OK) {
			ApplyShortLeaveViewModel model = activity.viewModel;
			if (model == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}
			Intent data = result.getData();
			Intrinsics.checkNotNull(data);
			// Any other value, including a missing extra (null), does nothing. The comparisons are
			// exact string equality.
			String resultCode = data.getStringExtra("result");
			if (Intrinsics.areEqual(resultCode, "1002")) {
				// For code "1002" the date picker callback must already be set on the model, or
				// the null check throws.
				app.callbacks.ValueCallback callback = model.getDatePickerCallback();
				Intrinsics.checkNotNull(callback);
				callback.onResult("finish");
			} else if (Intrinsics.areEqual(resultCode, "333")) {
				model.getUiState().setLoading(Boolean.TRUE);
			}
		}
	}
}
