package app.handlers;

import android.content.Intent;
import android.widget.Toast;

import app.attendance.TrainingProgramStateHandler;
import app.attendance.TrainingProgramViewModel;

import com.obladex.hcmv3.common.ui.activity.BaseActivity;
import com.obladex.hcmv3.learning.ui.activity.TrainingProgramActivity;
import com.obladex.hcmv3.thingstodo.ui.activity.ReimbursementLinkedTravelActivity;

import app.binding.list.TabLayoutBindingBase;

import app.requisition.AttachmentDownloadCallback4;
import app.requisition.OtRequestViewModel;

import app.util.DateHelper;

import java.util.Map;

/**
 * type selects the handler. 0 handles a storage permission result for
 * ReimbursementLinkedTravelActivity. Any other value handles an activity result for
 * TrainingProgramActivity. activity must match the type, or the cast throws ClassCastException.
 */
public final class PermissionOrResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final int type;
    public final BaseActivity activity;

    public PermissionOrResultCallback(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        BaseActivity activity = this.activity;
        switch (type) {
            case 0:
                {
                    Map map = (Map) obj;
                    ReimbursementLinkedTravelActivity travelActivity = (ReimbursementLinkedTravelActivity) activity;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(travelActivity, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNull(map);
                    // An empty map, or WRITE_EXTERNAL_STORAGE not granted, ends in the "Permission
                    // denied" toast. Only a grant starts the attachment download, using
                    // travelActivity.count at that moment.
                    if (!map.isEmpty()) {
                        Object granted = map.get("android.permission.WRITE_EXTERNAL_STORAGE");
                        kotlin.jvm.internal.Intrinsics.checkNotNull(granted);
                        if ((Boolean) granted) {
                            OtRequestViewModel otRequestViewModel = travelActivity.viewModel;
                            if (otRequestViewModel == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            int count = travelActivity.count;
                            AttachmentDownloadCallback4 callback = new AttachmentDownloadCallback4(otRequestViewModel, count);
                            otRequestViewModel.authSettings.execute(callback);
                            return;
                        }
                    }
                    Toast.makeText(travelActivity, "Permission denied", 0).show();
                    return;
                }
            default:
                {
                    // Non-OK result codes are ignored. On an OK result the returned Intent is
                    // required to be non-null.
                    androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                    TrainingProgramActivity trainingActivity = (TrainingProgramActivity) activity;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trainingActivity, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult, "result");
                    // -1 is RESULT_OK
                    if (activityResult.getResultCode() == -1) {
                        Intent intent = activityResult.getData();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(intent);
                        // A refresh happens only when the "result" extra is compared against
                        // "1010". Any other value leaves the screen as it is.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(intent.getStringExtra("result"), "1010")) {
                            TrainingProgramViewModel trainingProgramViewModel = trainingActivity.viewModel;
                            if (trainingProgramViewModel == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            TabLayoutBindingBase tabLayoutBindingBase = trainingActivity.binding;
                            if (tabLayoutBindingBase == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // selectedYear receives the pager's page index, not a calendar year.
                            trainingProgramViewModel.selectedYear = tabLayoutBindingBase.pager.getCurrentItem();
                            TrainingProgramViewModel trainingProgramViewModel2 = trainingActivity.viewModel;
                            if (trainingProgramViewModel2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            // The current year comes from DateHelper and goes to the handler
                            // together with the view model.
                            int currentYear = DateHelper.getCurrentYear();
                            TrainingProgramStateHandler trainingProgramStateHandler = new TrainingProgramStateHandler(trainingProgramViewModel2, currentYear);
                            trainingProgramViewModel2.authSettings.execute(trainingProgramStateHandler);
                        }
                    }
                    return;
                }
        }
    }
}
