/*
 * Handles the outcome of taking a photo for TravelRequestChangeActivity. On success it copies the
 * captured image into the cache and reads its bytes. It then fills the view model's file content,
 * name, extension-based content type and size, and either uploads or shows a too-large toast. The
 * activity's camera URI must already point at the photo; a null met anywhere in this chain is
 * logged instead of crashing.
 */
package app.claim.listeners;

import app.util.ShapeDrawablesKt;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import com.obladex.hcmv3.R;
import com.obladex.hcmv3.claim.ui.activity.TravelRequestChangeActivity;

import claim.viewmodel.TravelRequestChangeViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Objects;

public final class TravelRequestPhotoListener implements androidx.activity.result.ActivityResultCallback {
    public final TravelRequestChangeActivity activity;

    public TravelRequestPhotoListener(TravelRequestChangeActivity
                                                activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        Boolean it = (Boolean) result;
        Objects.requireNonNull(it);
        // false means no photo was saved, so nothing happens.
        if (it.booleanValue()) {
            Uri cameraImageUri = this.activity.getCameraImageUri();

            try {
                Context applicationContext = this.activity.getApplicationContext();
                Objects.requireNonNull(cameraImageUri);
                // Copying into the cache gives a plain file whose name, length and bytes can be
                // read; a null path throws and lands in the NullPointerException handler below.
                String path = TravelRequestChangeActivity.Companion.copyUriToCache(applicationContext, cameraImageUri);
                Objects.requireNonNull(path);
                File copiedFile = new File(path);
                FileInputStream fileInputStream;
                try {
                    fileInputStream = new FileInputStream(copiedFile);
                } catch (FileNotFoundException e) {
                    // A failed copy leaves no file, so nothing is uploaded.
                    return;
                }
                TravelRequestChangeViewModel viewModel = this.activity.viewModel;
                // The stream is read fully before it is closed; a close failure is rethrown
                // unchecked by sneakyThrow, which the NullPointerException handler does not catch.
                viewModel.fileContent = this.activity.readStreamBytes(fileInputStream);
                try {
                    fileInputStream.close();
                } catch (java.io.IOException e) {
                    throw sneakyThrow(e);
                }
                viewModel = this.activity.viewModel;
                viewModel.fileName = copiedFile.getName();
                viewModel = this.activity.viewModel;

                String fileName = viewModel.fileName;
                fileName.substring(0, fileName.indexOf("."));
                TravelRequestChangeViewModel target = this.activity.viewModel;
                fileName = target.fileName;
                // Content type is the text after the first dot, e.g. "IMG_1.jpg" gives "jpg" and
                // "a.b.png" gives "b.png".
                int extensionStart = fileName.indexOf(".") + 1;
                String extension = fileName.substring(extensionStart, this.activity.viewModel.fileName.length());
                target.contentType = extension;

                // The resolver must report a MIME type for the camera URI, or the
                // NullPointerException thrown here skips the upload and is logged.
                Objects.requireNonNull(this.activity.getContentResolver().getType(cameraImageUri));
                viewModel = this.activity.viewModel;

                long divisor = 1024;
                // Size is kept in whole kilobytes by integer division, e.g. 20,000,000 bytes
                // becomes 19531.
                viewModel.fileSize = copiedFile.length() / divisor;
                viewModel = this.activity.viewModel;

                // Dividing again gives whole megabytes, so files from 16384 KB up are rejected:
                // 19531 KB gives 19 and is refused, while 16383 KB gives 15 and is uploaded.
                if (viewModel.fileSize / divisor > 15L) {
                    String message = this.activity.getResources().getString(R.string.claim_file_too_large);
                    // The error toast is tinted with the primary color string from the auth data
                    // handler.
                    ShapeDrawablesKt.showStatusToast(this.activity, message, "e", Color.parseColor(this.activity.getAuthDataHandler().getPrimaryColor()));
                } else {
                    viewModel.uploadFile();
                }
            } catch (NullPointerException e) {
                // Any null on the way, such as the URI, the copied path or the MIME type, ends
                // here and is logged.
                Log.e("ERROR", "file reading." + e);
                e.printStackTrace();
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
