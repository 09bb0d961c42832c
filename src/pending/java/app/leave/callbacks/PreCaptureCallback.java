package app.leave.callbacks;

import C.b0_2;

import android.content.Intent;

import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveActivity;

import java.util.concurrent.TimeUnit;

import app.leave.viewmodel.LeaveRequestViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import v.I_2;

public final class PreCaptureCallback implements androidx.activity.result.ActivityResultCallback, I.a_2 {

	public final Object owner;

	public PreCaptureCallback(Object owner) {
		this.owner = owner;
	}

	@Override
	public z4.b_2 apply(Object canceled) {
		I_2.c_2 session = (I_2.c_2) owner;
		if (Boolean.TRUE.equals(canceled)) {
			long timeoutNanos = session.g;
			a6.g_2 canceller = new a6.g_2();
			// toMillis truncates: 3,000,000,000 ns gives 3000 ms, and anything under 1,000,000 ns
			// gives 0.
			long timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos);
			I_2.e_2 entry = new I_2.e_2(canceller);
			v.r_2 cameraExecutor = session.d;
			cameraExecutor.i(entry);
			b0_2 schedulerTask = new b0_2(cameraExecutor, 2, entry);
			Y.b_2.d_2 node = entry.b;
			node.q.e(schedulerTask, cameraExecutor.c);
			I.h_2 timeoutTask = new I.h_2(
					node, session.c, timeoutMillis);
			return androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(timeoutTask);
		}
		return I.l_2.c(null);
	}

	/**
	 * Same handling as LeaveResultCallback: only p equal to -1 forwards the Intent to the view
	 * model.
	 */
	@Override
	public void onActivityResult(Object o) {
		KProperty[] delegatedProperties = ApplyLeaveActivity.$$delegatedProperties;
		ApplyLeaveActivity activity = (ApplyLeaveActivity) this.owner;
		androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intrinsics.checkNotNullParameter(result, "result");
		if (result.getResultCode() == -1) {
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
