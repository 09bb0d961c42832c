package app.handlers;

import android.os.Build;
import android.widget.Toast;

import com.obladex.hcmv3.thingstodo.ui.activity.TransferRequestDetailActivity;

import java.util.Map;

/** to handle camera permission grant state on activity result */

public final class CameraPermissionCallback implements f.b_2 {
    public final TransferRequestDetailActivity activity;

    public CameraPermissionCallback(TransferRequestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(Object permissionResult) {
        Map<?, ?> isGranted = (Map<?, ?>) permissionResult;
        TransferRequestDetailActivity this$0 = this.activity;
        E9.i_2.e(this$0, "this$0");

        // From Android 10 (Q), only CAMERA must be granted. Older versions also need
        // WRITE_EXTERNAL_STORAGE. An empty result map counts as a denial.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            E9.i_2.b(isGranted);
            if (!isGranted.isEmpty()) {
                Object camera = isGranted.get(android.Manifest.permission.CAMERA);
                E9.i_2.b(camera);
                if ((Boolean) camera) {
                    // Returning here skips the denial toast.
                    this$0.openCamera();
                    return;
                }
            }
            Toast.makeText(this$0, "Permission denied", Toast.LENGTH_SHORT).show();
        } else {
            E9.i_2.b(isGranted);
            if (!isGranted.isEmpty()) {
                Object camera = isGranted.get(android.Manifest.permission.CAMERA);
                E9.i_2.b(camera);
                if ((Boolean) camera) {
                    Object storage = isGranted.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    E9.i_2.b(storage);
                    if ((Boolean) storage) {
                        this$0.openCamera();
                        return;
                    }
                }
            }
            Toast.makeText(this$0, "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }
}
