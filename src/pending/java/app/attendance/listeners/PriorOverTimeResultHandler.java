package app.attendance.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.approval.ApprovalRequest2;
import app.callbacks.ValueCallback;
import app.overtime.AttendanceRequestViewModel;
import app.widget.CustomFieldItem;
import app.widget.TimeRangeEditor;

import com.google.common.util.concurrent.ListenableFuture;
import com.obladex.hcmv3.attendance.ui.activity.PriorOverTimeRequestActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback wrapper for activity result
 * Finishes on result "1002" and raises the view model's result flag on "333".
 */
public final class PriorOverTimeResultHandler implements ActivityResultCallback, I.a_2 {

    public final Object owner;

    /**
     * owner is untyped: apply casts it to TimeRangeEditor.FieldOwner and onActivityResult to
     * PriorOverTimeRequestActivity, so an instance only works for the role matching the object it
     * was built with. The other method throws ClassCastException.
     */
    public PriorOverTimeResultHandler(Object obj) {
        this.owner = obj;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // The input carries nothing and is ignored. The future is resolved through an
        // ApprovalRequest2 built from the owner's current custom field.
        Void ignored = (Void) obj;
        CustomFieldItem customFieldItem = ((TimeRangeEditor.FieldOwner) this.owner).state.customField;
        return CallbackToFutureAdapter.getFuture(new ApprovalRequest2(3, customFieldItem));
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        ActivityResult it = (ActivityResult) result;
        PriorOverTimeRequestActivity this$0 = (PriorOverTimeRequestActivity) this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "result");
        // -1 is Activity.RESULT_OK. Cancelled and any other result codes are ignored.
        if (it.getResultCode() != -1)
            return;
        AttendanceRequestViewModel viewModel = this$0.viewModel;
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
            viewModel.resultFlag.setValue(flag);
        }
    }
}
