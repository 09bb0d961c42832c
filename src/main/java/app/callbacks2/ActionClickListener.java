/*
 * Reacts to a click by working through the map activity's shared state in a fixed order: the
 * dialogs it holds, then the face check-in view model's recognitionDone value and camera, then the
 * activity's own lifecycle. Each step reads the activity's viewModel field again, so a null there
 * stops the click with Kotlin's uninitialized-property exception before any later step runs. The
 * finishOnSuccess flag picks one of two branches, and both branches take the same steps.
 */
package app.callbacks2;

import app.timelog.FaceCheckInViewModel;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.obladex.hcmv3.time.ui.activity.TimeLogMapActivity;

// Dismisses the activity's dialogs, updates the view model and, when both
// handler checks pass and the camera is open, closes it and finishes the activity.
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch taken in onClick; it is set once by the constructor.
     */
    public final boolean finishOnSuccess;
    /**
     * The activity whose dialogs, view model and auth handler the click acts on.
     */
    public final TimeLogMapActivity activity;

    public ActionClickListener(boolean finishOnSuccess, TimeLogMapActivity activity) {
        this.finishOnSuccess = finishOnSuccess;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TimeLogMapActivity activity = this.activity;

        if (finishOnSuccess) {
            // The result dialog is dismissed only while the activity is not finishing; a null
            // dialog is skipped.
            if (activity.getResultDialog() != null && !activity.isFinishing()) {
                Dialog dialog = activity.getResultDialog();
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
            }
            FaceCheckInViewModel viewModel = activity.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // While recognition runs, recognitionDone is set at once and a posted update follows
            // later on the main thread, so observers are notified twice.
            if (viewModel.isRecognizing) {
                Boolean bool = Boolean.TRUE;
                viewModel.recognitionDone.setValue(bool);
                FaceCheckInViewModel viewModel2 = activity.viewModel;
                if (viewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel2.recognitionDone.postValue(bool);
            }
            FaceCheckInViewModel viewModel3 = activity.viewModel;
            if (viewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Set to TRUE whether or not recognition was running.
            viewModel3.recognitionDone.setValue(Boolean.TRUE);
            // Both auth checks must pass; otherwise the camera is left as it is and the activity
            // keeps running.
            if (activity.getAuthDataHandler().isLoggedIn() && activity.getAuthDataHandler().hasValidSession()) {
                FaceCheckInViewModel viewModel4 = activity.viewModel;
                if (viewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                if (viewModel4.isCameraOpened) {
                    viewModel4.isCameraOpened = true;
                    // The order is: close the camera, stop the background thread, then call
                    // finish(). Only an open camera leads to finishing.
                    viewModel4.closeCamera();
                    FaceCheckInViewModel viewModel5 = activity.viewModel;
                    if (viewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel5.stopBackgroundThread();
                    activity.finish();
                }
            }
        } else {
            // Same dismiss, recognition and camera steps as the branch above; finishOnSuccess
            // changes nothing that is dismissed, set or finished.
            if (activity.getResultDialog() != null && !activity.isFinishing()) {
                Dialog dialog2 = activity.getResultDialog();
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
            }
            FaceCheckInViewModel viewModel6 = activity.viewModel;
            if (viewModel6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            if (viewModel6.isRecognizing) {
                Boolean bool2 = Boolean.TRUE;
                viewModel6.recognitionDone.setValue(bool2);
                FaceCheckInViewModel viewModel7 = activity.viewModel;
                if (viewModel7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel7.recognitionDone.postValue(bool2);
            }
            FaceCheckInViewModel viewModel8 = activity.viewModel;
            if (viewModel8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            viewModel8.recognitionDone.setValue(Boolean.TRUE);
            if (activity.getAuthDataHandler().isLoggedIn() && activity.getAuthDataHandler().hasValidSession()) {
                FaceCheckInViewModel viewModel9 = activity.viewModel;
                if (viewModel9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                if (viewModel9.isCameraOpened) {
                    viewModel9.isCameraOpened = true;
                    viewModel9.closeCamera();
                    FaceCheckInViewModel viewModel10 = activity.viewModel;
                    if (viewModel10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel10.stopBackgroundThread();
                    activity.finish();
                }
            }
        }

        // Runs after either branch. If finish() was just called, isFinishing() already returns
        // true, so the confirm dialog is left alone.
        if (activity.getConfirmDialog() != null && !activity.isFinishing()) {
            Dialog dialog3 = activity.getConfirmDialog();
            Intrinsics.checkNotNull(dialog3);
            dialog3.dismiss();
        }
    }
}
