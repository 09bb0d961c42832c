/*
 * Handles the URI returned by a file picker on the transfer request screen. It reads the content
 * into the view model's fileBytes, then sets the name, title, extension and size from a File built
 * on the path that getFilePath resolves, and finally calls fileUpload. A null URI does nothing.
 */
package app.camera.control;

import app.requisition.TransferRequestDetailViewModel;

import android.content.Context;
import android.net.Uri;

import com.obladex.hcmv3.thingstodo.ui.activity.TransferRequestDetailActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Reads a file picked on the transfer request screen into its view model. */
public final class ImageUriCallback implements androidx.activity.result.ActivityResultCallback<Uri> {
    /**
     * Cast to TransferRequestDetailActivity on every result, so the callback must be created with
     * that activity as host.
     */
    public final Object activity;

    public ImageUriCallback(Object host) {
        activity = host;
    }

    @Override
    public void onActivityResult(Uri value) {
        TransferRequestDetailActivity host = (TransferRequestDetailActivity) activity;
        if (value != null) {
            // Read failures are printed and the method returns without filling in metadata or
            // uploading.
            try {
                InputStream stream = host.getContentResolver().openInputStream(value);
                TransferRequestDetailViewModel viewModel = host.viewModel;
                // The bytes are stored before any metadata is set, so fileBytes is filled even if
                // a later step throws.
                viewModel.fileBytes = host.readBytes(stream);
                stream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            Context applicationContext = host.getApplicationContext();
            String path = TransferRequestDetailActivity.getFilePath(applicationContext, value);
            // This File is used only for its name and length, read from the resolved path rather
            // than from the content URI.
            File file = new File(path);
            TransferRequestDetailViewModel viewModel2 = host.viewModel;
            viewModel2.fileName = file.getName();
            TransferRequestDetailViewModel v3 = host.viewModel;
            String name = v3.fileName;
            TransferRequestDetailViewModel v4 = host.viewModel;
            String searchedName = v4.fileName;
            // Title and extension both split the name at the position lastIndexOf gives for "."; the
            // title is everything before it, the extension everything after.
            int titleEnd = searchedName.lastIndexOf(".");
            String baseName = titleEnd < 0 ? name : name.substring(0, titleEnd);
            v3.fileTitle = baseName;
            TransferRequestDetailViewModel v5 = host.viewModel;
            String fullName = v5.fileName;
            TransferRequestDetailViewModel v6 = host.viewModel;
            String dottedName = v6.fileName;
            // Using "report.v2.pdf", lastIndexOf gives 9, so the title is "report.v2" and the
            // extension starts at 10, giving "pdf". A name with no dot makes extensionStart equal
            // to the length, so the extension is empty and the title is the whole name.
            int extensionStart = dottedName.lastIndexOf(".") < 0 ? dottedName.length() : dottedName.lastIndexOf(".") + 1;
            TransferRequestDetailViewModel v7 = host.viewModel;
            String endName = v7.fileName;
            String extension = fullName.substring(extensionStart, endName.length());
            v5.contentType = extension;
            host.getContentResolver().getType(value);
            TransferRequestDetailViewModel v8 = host.viewModel;
            // The size is in kilobytes by integer division. For example, 2,500,000 bytes gives
            // 2441.
            v8.fileSize = file.length() / 1024;
            TransferRequestDetailViewModel v9 = host.viewModel;
            long sizeInMb = v9.fileSize / 1024;
            // Runs only after fileBytes, fileName, fileTitle, contentType and fileSize are all set
            // on the same view model.
            v9.fileUpload();
        }
    }
}
