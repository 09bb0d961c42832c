/*
 * Handles the result of the training details screen opened from TrainingProgramActivity. The
 * screen is changed only when the result code is RESULT_OK and the "result" extra equals the
 * literal checked below. In that case the pager's current page is stored in the view model and a
 * reload for the current year is queued through the view model's authSettings executor. Any other
 * outcome leaves the screen untouched.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;

import app.attendance.TrainingProgramStateHandler;
import app.attendance.TrainingProgramViewModel;

import com.obladex.hcmv3.common.ui.activity.BaseActivity;
import com.obladex.hcmv3.learning.ui.activity.TrainingProgramActivity;

import app.binding.list.TabLayoutBindingBase;

import app.util.DateHelper;

/** The activity result of TrainingProgramActivity's details screen (type 1); any other activity fails with ClassCastException. */
public final class PermissionOrResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final int type;
    public final BaseActivity activity;

    public PermissionOrResultCallback(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        BaseActivity activity = this.activity;
                {
                    // result must be an ActivityResult; any other object fails this cast.
                    androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
                    TrainingProgramActivity trainingActivity = (TrainingProgramActivity) activity;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trainingActivity, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult, "result");
                    // Cancelled or other non-OK results skip the reload entirely.
                    if (activityResult.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = activityResult.getData();
                        // A RESULT_OK with no data Intent throws here rather than being ignored.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(intent);
                        // areEqual accepts null, so a missing extra compares unequal and no reload
                        // happens.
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
                            // totalCount receives the pager's page index: the page the reload selects again.
                            trainingProgramViewModel.setTotalCount(tabLayoutBindingBase.pager.getCurrentItem());
                            // The same viewModel field is read and checked again. setTotalCount
                            // has already run, so the stored page index is set before the reload
                            // is queued.
                            TrainingProgramViewModel trainingProgramViewModel2 = trainingActivity.viewModel;
                            if (trainingProgramViewModel2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            // The year is taken from DateHelper when the result arrives, not when
                            // the details screen was opened.
                            int currentYear = DateHelper.getCurrentYear();
                            TrainingProgramStateHandler trainingProgramStateHandler = new TrainingProgramStateHandler(trainingProgramViewModel2, currentYear);
                            // The reload itself runs inside the handler passed to authSettings.
                            // The handler holds the view model and the year.
                            trainingProgramViewModel2.getAuthSettings().execute(trainingProgramStateHandler);
                        }
                    }
                    // A non-OK code and a non-matching extra both end here with no change.
                    return;
                }
    }
}
