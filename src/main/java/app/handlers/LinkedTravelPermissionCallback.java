/*
 * Receives the result of a multiple-permission request made by the reimbursement linked-travel
 * screen. When write storage access is granted, it starts the attachment download through the OT
 * request view model; otherwise it shows a short toast.
 */
package app.handlers;

import android.widget.Toast;

import com.obladex.hcmv3.common.ui.activity.BaseActivity;
import com.obladex.hcmv3.thingstodo.ui.activity.ReimbursementLinkedTravelActivity;

import app.requisition.AttachmentDownloadCallback4;
import app.requisition.OtRequestViewModel;

import java.util.Map;

/** The storage permission callback of ReimbursementLinkedTravelActivity. */
public final class LinkedTravelPermissionCallback implements androidx.activity.result.ActivityResultCallback<Map<String, Boolean>> {
    public final BaseActivity activity;

    public LinkedTravelPermissionCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        BaseActivity activity = this.activity;
                {
                    Map map = (Map) result;
                    // The cast requires the launcher to belong to a
                    // ReimbursementLinkedTravelActivity; any other BaseActivity throws
                    // ClassCastException.
                    ReimbursementLinkedTravelActivity travelActivity = (ReimbursementLinkedTravelActivity) activity;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(travelActivity, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNull(map);
                    // An empty map, or WRITE_EXTERNAL_STORAGE not granted, ends in the "Permission
                    // denied" toast. Only a grant starts the attachment download, using
                    // travelActivity.count at that moment.
                    if (!map.isEmpty()) {
                        // A non-empty map without this key returns null, and checkNotNull then
                        // throws instead of reaching the denial toast.
                        Object granted = map.get("android.permission.WRITE_EXTERNAL_STORAGE");
                        kotlin.jvm.internal.Intrinsics.checkNotNull(granted);
                        if ((Boolean) granted) {
                            // The activity's lateinit viewModel must be initialized by now, or
                            // this throws UninitializedPropertyAccessException.
                            OtRequestViewModel otRequestViewModel = travelActivity.viewModel;
                            if (otRequestViewModel == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            int count = travelActivity.count;
                            AttachmentDownloadCallback4 callback = new AttachmentDownloadCallback4(otRequestViewModel, count);
                            // The download runs through the auth settings' execute, and the
                            // callback carries the view model and the captured count.
                            otRequestViewModel.getAuthSettings().execute(callback);
                            // Returning here skips the denial toast below.
                            return;
                        }
                    }
                    Toast.makeText(travelActivity, "Permission denied", Toast.LENGTH_SHORT).show();
                    return;
                }
    }
}
