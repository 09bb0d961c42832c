/*
 * Permission results for TravelRequestDestinationActivity come back here as a map. A granted
 * write-storage entry becomes an attachment download built from the activity's view model and
 * retryCount, sent through authSettings.refreshAccessToken. Any other result ends in a toast.
 */
package app.handlers;

import app.requisition.AttachmentDownloadCallback;
import app.requisition.ReimbursementOtherItemFormViewModel;

import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;

import com.obladex.hcmv3.common.ui.activity.BaseActivity;
import com.obladex.hcmv3.thingstodo.ui.activity.TravelRequestDestinationActivity;

import java.util.Map;

/** The storage permission callback of TravelRequestDestinationActivity. */
public final class StoragePermissionCallback implements androidx.activity.result.ActivityResultCallback<Map<String, Boolean>> {

    /**
     * The field is typed as BaseActivity, but each result casts it to
     * TravelRequestDestinationActivity, so any other activity throws ClassCastException.
     */
    public final BaseActivity activity;

    public StoragePermissionCallback(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * An empty map or a denied storage permission shows the toast. A grant submits an attachment
     * download built with retryCount. In a non-empty map, a missing storage entry reaches Intrinsics.checkNotNull as
     * null.
     */
    @Override
    public void onActivityResult(Map<String, Boolean> permissions) {
        TravelRequestDestinationActivity activity = (TravelRequestDestinationActivity) this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNull(permissions);
        if (!permissions.isEmpty()) {
            Object permission = permissions.get("android.permission.WRITE_EXTERNAL_STORAGE");
            Intrinsics.checkNotNull(permission);
            if (((Boolean) permission).booleanValue()) {
                ReimbursementOtherItemFormViewModel viewModel = activity.viewModel;
                if (viewModel != null) {
                    // retryCount is read when the result arrives, not when this callback was
                    // built.
                    int i = activity.retryCount;
                    ReimbursementOtherItemFormViewModel viewModel1 = viewModel;
                    AttachmentDownloadCallback callback = new AttachmentDownloadCallback(viewModel1, i);
                    // Returning here skips the toast.
                    viewModel1.authSettings.refreshAccessToken(callback);
                    return;
                } else {
                    // An unset viewModel fails with UninitializedPropertyAccessException, so the
                    // throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
        Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
    }
}
