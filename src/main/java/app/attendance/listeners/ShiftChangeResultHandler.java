/*
 * Handles the result of an activity started from ShiftChangeActivity. Only RESULT_OK results with
 * a "result" extra matter: "1002" sends "finish" to the view model's handler, and "333" sets
 * resultFlag to true.
 */
package app.attendance.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.callbacks.ValueCallback;
import app.overtime.ShiftChangeViewModel;

import com.obladex.hcmv3.attendance.ui.activity.ShiftChangeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback wrapper for activity result
 * Finishes on result "1002" and raises the view model's result flag on "333".
 */
public final class ShiftChangeResultHandler implements ActivityResultCallback<ActivityResult> {

    /**
     * Activity whose viewModel is read on each result, so the view model must be set before one
     * arrives.
     */
    public final ShiftChangeActivity activity;

    public ShiftChangeResultHandler(ShiftChangeActivity shiftChangeActivity) {
        this.activity = shiftChangeActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult it) {
        ShiftChangeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(it, "result");
        // Any other result code is ignored.
        if (it.getResultCode() != Activity.RESULT_OK)
            return;
        ShiftChangeViewModel viewModel = activity.viewModel;
        // A null viewModel throws an uninitialized-property exception instead of returning
        // quietly.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intent data = it.getData();
        // A RESULT_OK result without data throws here.
        Intrinsics.checkNotNull(data);
        String stringExtra = data.getStringExtra("result");
        // areEqual is null-safe, so a missing "result" extra matches neither code and nothing
        // happens.
        if (Intrinsics.areEqual(stringExtra, "1002")) {
            ValueCallback state = viewModel.handler;
            Intrinsics.checkNotNull(state);
            state.onResult("finish");
        } else if (Intrinsics.areEqual(stringExtra, "333")) {
            Boolean flag = Boolean.TRUE;
            viewModel.resultFlag.setValue(flag);
        }
    }
}
