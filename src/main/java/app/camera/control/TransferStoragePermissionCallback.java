/*
 * Handles the answer to the transfer request detail screen's storage permission request. If
 * write-external-storage was granted, it refreshes the access token and then downloads the
 * attachment the activity had selected. Otherwise it shows a short denial toast.
 */
package app.camera.control;

import app.requisition.DownloadAttachmentCallback2;
import app.requisition.TransferRequestDetailViewModel;

import com.obladex.hcmv3.thingstodo.ui.activity.TransferRequestDetailActivity;

import android.widget.Toast;

import java.util.Map;

/** The storage permission callback of TransferRequestDetailActivity. */
public final class TransferStoragePermissionCallback implements androidx.activity.result.ActivityResultCallback<Map<String, Boolean>> {
    public final Object target;

    public TransferStoragePermissionCallback(Object sink) {
        target = sink;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        Object target;
        target = this.target;
                {
                    Map rs = (Map) result;
                    TransferRequestDetailActivity activity = (TransferRequestDetailActivity) target;
                    // An empty result map and a denied permission both fall through to the toast.
                    if (!rs.isEmpty()) {
                        Object ok = rs.get("android.permission.WRITE_EXTERNAL_STORAGE");
                        // When the map is not empty it must hold the write-storage key: a missing
                        // key gives null, and unboxing null throws.
                        if ((Boolean) ok) {
                            TransferRequestDetailViewModel vm = activity.viewModel;
                            int selected = activity.selectedIndex;
                            // The selected index is read now and handed to the callback that runs
                            // once a fresh token arrives.
                            DownloadAttachmentCallback2 sink = new DownloadAttachmentCallback2(vm, selected);
                            vm.authSettings.refreshAccessToken(sink);
                            return;
                        }
                    }
                    Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
                    return;
                }
    }
}
