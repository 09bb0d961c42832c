package app.attendance.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.callbacks.ValueCallback;
import app.overtime.TimeChangeViewModel;

import com.obladex.hcmv3.attendance.ui.activity.TimeChangeRequestActivity;


import kotlin.jvm.internal.Intrinsics;

/**
 * Callback wrapper for activity result
 * Finishes on result "100"; on "333" (back without sending) the form may be validated again.
 */
public final class TimeChangeResultHandler implements ActivityResultCallback<ActivityResult> {

    public final Object owner;

    /**
     * owner is cast to TimeChangeRequestActivity when a result arrives.
     */
    public TimeChangeResultHandler(Object owner) {
        this.owner = owner;
    }


    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult it) {
        TimeChangeRequestActivity activity = (TimeChangeRequestActivity) this.owner;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(it, "result");
        // Other codes are ignored.
        if (it.getResultCode() != Activity.RESULT_OK)
            return;
        TimeChangeViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intent data = it.getData();
        // An OK result must include an Intent, or this throws.
        Intrinsics.checkNotNull(data);
        String stringExtra = data.getStringExtra("result");
        // This screen finishes on "100", not "1002" as the sibling handlers do. A null extra
        // matches neither branch.
        if (Intrinsics.areEqual(stringExtra, "100")) {
            // resultListener must be set before this result arrives.
            ValueCallback swipeState = viewModel.resultListener;
            Intrinsics.checkNotNull(swipeState);
            swipeState.onResult("finish");
        } else if (Intrinsics.areEqual(stringExtra, "333")) {
            Boolean flag = Boolean.TRUE;
            viewModel.uiModel.setSubmitState(flag); // the form may be validated again
        }
    }
}
