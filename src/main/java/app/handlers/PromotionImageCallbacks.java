/*
 * Handles the camera capture result for PromotionRequestDetailActivity. After a successful capture
 * it copies capturedImageUri into a cache file and recompresses that file in place as JPEG. It
 * then reads the bytes into the view model, derives the file name, title, extension and size from
 * that file, and calls uploadFile. Each access to activity.viewModel throws if the
 * late-initialised property is unset. Checked I/O exceptions are rethrown unchecked through
 * sneakyThrow.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import app.requisition.PromotionRequestDetailViewModel;

import com.obladex.hcmv3.thingstodo.ui.activity.PromotionRequestDetailActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The camera capture callback of PromotionRequestDetailActivity. */
public final class PromotionImageCallbacks implements androidx.activity.result.ActivityResultCallback<Boolean> {

    public final Object activity;

    public PromotionImageCallbacks(Object activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean o) {
        try {
            Boolean granted = o;
            PromotionRequestDetailActivity activity = (PromotionRequestDetailActivity) this.activity;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // A false result, as on a cancelled capture, does nothing.
            Intrinsics.checkNotNull(granted);
            if (granted) {
                Uri uri = activity.capturedImageUri;
                Context context = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                // capturedImageUri must be set before the camera is launched, or this check
                // throws.
                Intrinsics.checkNotNull(uri);
                String copiedFilePath = activity.copyUriToCache(context, uri);
                Intrinsics.checkNotNull(copiedFilePath);

                // The cache copy is both the compression target and the file that is uploaded.
                File file = new File(copiedFilePath);
                try {
                    String filePath = file.getPath();
                    Bitmap originalBitmap = BitmapFactory.decodeFile(filePath);
                    // decodeFile returns null for an undecodable file; the resulting exception is
                    // caught below and the file is left as copied.
                    Intrinsics.checkNotNullExpressionValue(originalBitmap, "decodeFile(...)");

                    // FileOutputStream truncates the file, so the copy is replaced by the
                    // compressed JPEG.
                    try (OutputStream outStream = new FileOutputStream(file)) {
                        // Quality 4 on the 0–100 JPEG scale trades nearly all image quality for a
                        // small file.
                        originalBitmap.compress(Bitmap.CompressFormat.JPEG, 4, outStream);
                    }
                } catch (Throwable e) {
                    // Compression failures are only logged, and the steps below still read, name
                    // and upload whatever the file holds.
                    Log.e("ERROR", "Error compressing file." + e);
                    e.printStackTrace();
                }

                try (FileInputStream fis = new FileInputStream(file)) {
                    PromotionRequestDetailViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The whole file is read into memory as the upload payload.
                    viewModel.fileBytes = activity.readAllBytes(fis);
                }

                PromotionRequestDetailViewModel nameViewModel = activity.viewModel;
                if (nameViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The name is that of the cache file, not of the original URI.
                nameViewModel.fileName = file.getName();

                PromotionRequestDetailViewModel titleViewModel = activity.viewModel;
                if (titleViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String nameVal = titleViewModel.fileName;
                Intrinsics.checkNotNull(nameVal);

                PromotionRequestDetailViewModel dotViewModel = activity.viewModel;
                if (dotViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String currentName = dotViewModel.fileName;
                Intrinsics.checkNotNull(currentName);
                // The title ends at the index indexOf returns for ".", and the extension below
                // starts one past it. Both substrings depend on that index being valid for the
                // name.
                String nameWithoutExt = nameVal.substring(0, currentName.indexOf("."));
                Intrinsics.checkNotNullExpressionValue(nameWithoutExt, "substring(...)");
                // For example, "photo.jpg" gives the title "photo".
                titleViewModel.fileTitle = nameWithoutExt;

                PromotionRequestDetailViewModel extensionViewModel = activity.viewModel;
                if (extensionViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String fullName = extensionViewModel.fileName;
                Intrinsics.checkNotNull(fullName);

                PromotionRequestDetailViewModel startViewModel = activity.viewModel;
                if (startViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String startName = startViewModel.fileName;
                Intrinsics.checkNotNull(startName);
                // One past the first dot: for "photo.jpg" that is 6, so the extension is "jpg". A
                // name with several dots keeps everything after the first one.
                int startIndex = startName.indexOf(".") + 1;

                PromotionRequestDetailViewModel endViewModel = activity.viewModel;
                if (endViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String endOfStr = endViewModel.fileName;
                Intrinsics.checkNotNull(endOfStr);

                String extension = fullName.substring(startIndex, endOfStr.length());
                Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
                // contentType receives the extension text, such as "jpg", not a MIME type.
                extensionViewModel.contentType = extension;

                if (activity.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                activity.getContentResolver().getType(uri);

                PromotionRequestDetailViewModel sizeViewModel = activity.viewModel;
                if (sizeViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                long fileLength = file.length();
                // Integer division truncates to whole kilobytes: 1500 bytes gives 1, and anything
                // under 1024 gives 0.
                sizeViewModel.fileSize = fileLength / 1024L;

                PromotionRequestDetailViewModel uploadViewModel = activity.viewModel;
                if (uploadViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Called last, once fileBytes, fileName, fileTitle, contentType and fileSize are
                // all set.
                uploadViewModel.uploadFile();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
