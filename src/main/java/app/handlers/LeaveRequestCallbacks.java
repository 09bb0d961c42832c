/*
 * Receives the multiple-permission result for a LeaveRequestDetailActivity. If
 * write-external-storage is granted, it builds a DownloadAttachmentCallback from the activity's
 * viewModel and pageIndex and submits it through the view model's auth settings. Any other outcome
 * shows a "Permission denied" toast.
 */
package app.handlers;

import app.requisition.DownloadAttachmentCallback;
import app.requisition.LeaveRequestDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;

import com.obladex.hcmv3.thingstodo.ui.activity.LeaveRequestDetailActivity;

import java.util.Map;

/** The storage permission callback of LeaveRequestDetailActivity. */
public final class LeaveRequestCallbacks implements androidx.activity.result.ActivityResultCallback {

    /**
     * Cast to LeaveRequestDetailActivity on every result, so holding any other type fails with
     * ClassCastException.
     */
    public final Object obj;

    public LeaveRequestCallbacks(Object obj) {
        this.obj = obj;
    }

    @Override
    public void onActivityResult(Object o) {
        Map permissions = (Map) o;
        LeaveRequestDetailActivity activity = (LeaveRequestDetailActivity) this.obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNull(permissions);

        // An empty result map skips the lookup and falls through to the denial toast.
        if (!permissions.isEmpty()) {
            Object granted = permissions.get("android.permission.WRITE_EXTERNAL_STORAGE");
            // A non-empty map without the storage key fails this null check instead of being
            // treated as denied.
            Intrinsics.checkNotNull(granted);

            if (((Boolean) granted).booleanValue()) {
                LeaveRequestDetailViewModel modelVal = activity.viewModel;
                if (modelVal != null) {
                    int pageIndex = activity.pageIndex;
                    DownloadAttachmentCallback callback = new DownloadAttachmentCallback(modelVal, pageIndex);
                    modelVal.getAuthSettings().submit(callback);
                    return;
                } else {
                    // viewModel is a late-initialised property, and a result that arrives before
                    // it is set throws here.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }

        Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
    }
}
