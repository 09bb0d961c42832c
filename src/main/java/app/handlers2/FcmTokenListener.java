package app.handlers2;

import android.util.Log;

import com.obladex.hcmv3.ui.activity.DashBoardActivity;

import dashboard.DashboardViewModel;

/**
 * Passes the result of the FCM registration token task to the dashboard view model; an empty
 * token is passed when the task failed.
 */
public final class FcmTokenListener implements com.google.android.gms.tasks.OnCompleteListener<String> {
    public final DashBoardActivity activity;

    public FcmTokenListener(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<String> task) {
        DashBoardActivity activity = this.activity;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");

        // On failure, settings are still fetched with an empty token, so they load with or without
        // a token.
        if (!task.isSuccessful()) {
            DashboardViewModel viewModel = activity.viewModel;
            if (viewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The fetch starts before the warning is logged.
            viewModel.fetchAppSettings("");
            Exception exception = task.getException();
            Log.w(DashBoardActivity.TAG, "Fetching FCM registration token failed", exception);
        } else {
            // On success, the task result (the token) is passed on as it is.
            String token = task.getResult();
            DashboardViewModel viewModel2 = activity.viewModel;
            if (viewModel2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            viewModel2.fetchAppSettings(token);
        }
    }
}
