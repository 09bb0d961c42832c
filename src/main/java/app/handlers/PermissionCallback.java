/*
 * Reacts to the storage permission result for RecruitmentRequisitionDActivity. A granted
 * write-external-storage entry queues an AttachmentDownloadCallback3 on the view model's
 * authSettings executor, built from the activity's current count; any other outcome shows a
 * "Permission denied" toast.
 */
package app.handlers;

import android.widget.Toast;

import com.obladex.hcmv3.thingstodo.ui.activity.RecruitmentRequisitionDActivity;

import app.requisition.AttachmentDownloadCallback3;
import app.requisition.RecruitmentRequisitionViewModel;

import java.util.Map;

/** The storage permission callback of RecruitmentRequisitionDActivity, which target must be. */
public final class PermissionCallback implements androidx.activity.result.ActivityResultCallback<Map<String, Boolean>> {
    public final Object target;

    public PermissionCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        Map permissionMap = (Map) result;
        // target is typed Object, so a mismatch only shows up here as a ClassCastException at
        // result time.
        RecruitmentRequisitionDActivity activity = (RecruitmentRequisitionDActivity) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNull(permissionMap);
        // With an empty map, which grants nothing, execution goes straight to the toast.
        if (!permissionMap.isEmpty()) {
            Object granted = permissionMap.get("android.permission.WRITE_EXTERNAL_STORAGE");
            // If the map has entries but no storage key, this throws instead of toasting.
            kotlin.jvm.internal.Intrinsics.checkNotNull(granted);
            if ((Boolean) granted) {
                RecruitmentRequisitionViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    // Always throws, so the throw null below is unreachable.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The download index is taken from the activity at callback time, not from when
                // the permission was requested.
                int count = activity.count;
                AttachmentDownloadCallback3 callback = new AttachmentDownloadCallback3(viewModel, count);
                viewModel.authSettings.execute(callback);
                return;
            }
        }
        // Reached on an empty map or a false grant.
        Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
    }
}
