package app.leave.callbacks;

import android.content.Intent;

import com.obladex.hcmv3.leave.ui.activity.ApplyShortLeaveActivity;

import app.leave.viewmodel.ApplyShortLeaveViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ShortLeaveResultCallback implements androidx.activity.result.ActivityResultCallback {

	public final ApplyShortLeaveActivity activity;

	public ShortLeaveResultCallback(ApplyShortLeaveActivity activity) {
		this.activity = activity;
	}

	/**
	 * Dispatches on the "result" extra. A missing extra reads as null, matches neither code and
	 * does nothing.
	 */
	@Override
	public final void onActivityResult(Object o) {
		androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
		KProperty[] delegatedProperties = ApplyShortLeaveActivity.$$delegatedProperties;

		ApplyShortLeaveActivity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intrinsics.checkNotNullParameter(result, "result");
		if (result.getResultCode() == -1) {
			ApplyShortLeaveViewModel model = activity.viewModel;
			if (model == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}
			Intent data = result.getData();
			Intrinsics.checkNotNull(data);
			String resultCode = data.getStringExtra("result");
			if (Intrinsics.areEqual(resultCode, "1002")) {
				B6.b_2 callback = model.datePickerCallback;
				// datePickerCallback must be set before code "1002" arrives, or this check throws.
				Intrinsics.checkNotNull(callback);
				callback.K("finish");
			} else if (Intrinsics.areEqual(resultCode, "333")) {
				model.uiState.f(Boolean.TRUE);
			}
		}
	}
}
