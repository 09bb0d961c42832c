package app.attendance.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.callbacks.ValueCallback;
import app.overtime.AttendanceRequestViewModel;

import com.obladex.hcmv3.attendance.ui.activity.PriorOverTimeRequestActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback wrapper for activity result
 * Finishes on result "1002"; on "333" (back without sending) the form may be sent again.
 */
public final class PriorOverTimeResultHandler implements ActivityResultCallback<ActivityResult> {

    public final Object owner;

    /**
     * owner is cast to PriorOverTimeRequestActivity when a result arrives.
     */
    public PriorOverTimeResultHandler(Object owner) {
        this.owner = owner;
    }


    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult it) {
        PriorOverTimeRequestActivity activity = (PriorOverTimeRequestActivity) this.owner;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(it, "result");
        // Cancelled and any other result codes are ignored.
        if (it.getResultCode() != Activity.RESULT_OK)
            return;
        AttendanceRequestViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            // Throws UninitializedPropertyAccessException if the activity has not yet assigned
            // viewModel.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intent data = it.getData();
        // An OK result must carry an Intent; a null one throws here.
        Intrinsics.checkNotNull(data);
        // A missing "result" extra is null, matches neither code and changes nothing.
        String stringExtra = data.getStringExtra("result");
        if (Intrinsics.areEqual(stringExtra, "1002")) {
            // The view model's dialogView must already be set, or this throws.
            ValueCallback dialogView = viewModel.dialogView;
            Intrinsics.checkNotNull(dialogView);
            dialogView.onResult("finish");
        } else if (Intrinsics.areEqual(stringExtra, "333")) {
            Boolean flag = Boolean.TRUE;
            viewModel.bindingState.setHasError(flag); // the form may be sent again
        }
    }
}
