/*
 * Handles the result of the storage permission request for ReimbursementOtherItemDetailActivity.
 * If write-external-storage is reported granted, it starts an attachment download through the view
 * model's authSettings executor; otherwise it shows a "Permission denied" toast.
 */
package app.handlers;

import android.widget.Toast;

import com.obladex.hcmv3.thingstodo.ui.activity.ReimbursementOtherItemDetailActivity;

import app.requisition.AttachmentDownloadCallback2;
import app.requisition.ReimbursementDocsViewModel;

import java.util.Map;

public final class OtherItemPermissionCallback implements androidx.activity.result.ActivityResultCallback {
    public final ReimbursementOtherItemDetailActivity activity;

    public OtherItemPermissionCallback(ReimbursementOtherItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        Map permissionMap = (Map) result;
        ReimbursementOtherItemDetailActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null result map throws here instead of being treated as a denial.
        kotlin.jvm.internal.Intrinsics.checkNotNull(permissionMap);
        // An empty map goes straight to the toast.
        if (!permissionMap.isEmpty()) {
            Object granted = permissionMap.get("android.permission.WRITE_EXTERNAL_STORAGE");
            // A non-empty map without the storage key throws rather than reaching the toast.
            kotlin.jvm.internal.Intrinsics.checkNotNull(granted);
            if ((Boolean) granted) {
                ReimbursementDocsViewModel reimbursementDocsViewModel = activity.viewModel;
                if (reimbursementDocsViewModel == null) {
                    // This call always throws, so the following throw null is never reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // count is read now, when the result arrives, so the download uses the activity's
                // value at this moment.
                int count = activity.count;
                AttachmentDownloadCallback2 callback = new AttachmentDownloadCallback2(reimbursementDocsViewModel, count);
                reimbursementDocsViewModel.authSettings.execute(callback);
                // Returning here keeps the granted path from falling through to the toast.
                return;
            }
        }
        Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
    }
}
