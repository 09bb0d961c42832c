package app.attendance.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.callbacks.ValueCallback;
import app.overtime.ShiftExchangeViewModel;

import com.obladex.hcmv3.attendance.ui.activity.ShiftExchangeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback wrapper for activity result
 * Finishes on result "1002"; on "333" (back without sending) the form may be sent again.
 */
public final class ShiftExchangeResultHandler implements ActivityResultCallback<ActivityResult> {

    public final Object owner;

    /**
     * owner is cast to ShiftExchangeActivity when a result arrives.
     */
    public ShiftExchangeResultHandler(Object owner) {
        this.owner = owner;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult it) {
        ShiftExchangeActivity activity = (ShiftExchangeActivity) this.owner;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(it, "result");
        // Other codes end here.
        if (it.getResultCode() != Activity.RESULT_OK)
            return;
        ShiftExchangeViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intent data = it.getData();
        // An OK result without an Intent throws here.
        Intrinsics.checkNotNull(data);
        // A missing extra yields null, which matches neither code.
        String stringExtra = data.getStringExtra("result");
        if (Intrinsics.areEqual(stringExtra, "1002")) {
            // pickCallback must be non-null once "1002" can arrive.
            ValueCallback swipeState = viewModel.pickCallback;
            Intrinsics.checkNotNull(swipeState);
            swipeState.onResult("finish");
        } else if (Intrinsics.areEqual(stringExtra, "333")) {
            Boolean flag = Boolean.TRUE;
            viewModel.getRequestState().setSubmitEnabled(flag); // the form may be sent again
        }
    }

}
