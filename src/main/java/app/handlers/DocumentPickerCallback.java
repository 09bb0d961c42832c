/*
 * Handles the Uri returned by the document picker on the promotion request detail screen, and does
 * nothing when the Uri is null. Otherwise it reads the file's bytes into the view model. It then
 * resolves a cache path through copyUriToCache, from which it derives the file name, base name,
 * extension and size in KB, stores each of these on the view model, and finally starts the upload.
 * Every view model read checks the activity's lateinit viewModel and throws
 * UninitializedPropertyAccessException if it was never set.
 */
package app.handlers;

import android.content.Context;
import android.net.Uri;

import com.obladex.hcmv3.common.ui.activity.BaseActivity;
import com.obladex.hcmv3.thingstodo.ui.activity.PromotionRequestDetailActivity;

import app.requisition.PromotionRequestDetailViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** The document picker callback of PromotionRequestDetailActivity: the picked file goes to the view model. */
public final class DocumentPickerCallback implements androidx.activity.result.ActivityResultCallback<Uri> {
    public final BaseActivity activity;

    public DocumentPickerCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Uri result) {
        Uri returnUri = result;
        // The cast requires the picker to be registered by a PromotionRequestDetailActivity; any
        // other BaseActivity throws ClassCastException here.
        PromotionRequestDetailActivity detailActivity = (PromotionRequestDetailActivity) this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailActivity, "this$0");
        if (returnUri != null) {
            // Read failures are printed and the picked file is dropped, so name, extension and
            // size are not filled in and no upload runs without fileBytes.
            try {
                // openInputStream can return null, in which case checkNotNull below throws a
                // NullPointerException. That exception is not one of the two caught here, so it
                // escapes this method.
                InputStream openInputStream = detailActivity.getContentResolver().openInputStream(returnUri);
                try {
                    PromotionRequestDetailViewModel viewModel = detailActivity.viewModel;
                    if (viewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNull(openInputStream);
                    // The finally block closes the stream whether or not reading succeeds, and a
                    // read failure returns before any name or size is set.
                    viewModel.fileBytes = detailActivity.readFileContent(openInputStream);
                } finally {
                    if (openInputStream != null) {
                        openInputStream.close();
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            Context applicationContext = detailActivity.getApplicationContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // Name and size come from a filesystem path resolved from the Uri, not from the stream
            // read above.
            String path = detailActivity.copyUriToCache(applicationContext, returnUri);
            // A null path throws here, after fileBytes has already been assigned.
            kotlin.jvm.internal.Intrinsics.checkNotNull(path);
            File file = new File(path);
            PromotionRequestDetailViewModel viewModel = detailActivity.viewModel;
            if (viewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // getName() gives the last segment of the path that copyUriToCache returned.
            viewModel.fileName = file.getName();
            PromotionRequestDetailViewModel nameViewModel = detailActivity.viewModel;
            if (nameViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // fileName and fileNameForTitle are read from the same field, and checkNotNull throws
            // if either is null.
            String fileName = nameViewModel.fileName;
            kotlin.jvm.internal.Intrinsics.checkNotNull(fileName);
            PromotionRequestDetailViewModel titleViewModel = detailActivity.viewModel;
            if (titleViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String fileNameForTitle = titleViewModel.fileName;
            kotlin.jvm.internal.Intrinsics.checkNotNull(fileNameForTitle);
            // split the file name at the "." before its extension
            String title = fileName.substring(0, fileNameForTitle.lastIndexOf(".") >= 0 ? fileNameForTitle.lastIndexOf(".") : fileNameForTitle.length());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "substring(...)");
            // For "report.v2.pdf" the last dot is at index 9, so the title is "report.v2". A name
            // with no dot keeps its full length as the title.
            nameViewModel.fileTitle = title;
            PromotionRequestDetailViewModel extensionViewModel = detailActivity.viewModel;
            if (extensionViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String fileNameForExtension = extensionViewModel.fileName;
            kotlin.jvm.internal.Intrinsics.checkNotNull(fileNameForExtension);
            PromotionRequestDetailViewModel extensionStartViewModel = detailActivity.viewModel;
            if (extensionStartViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String fileNameForExtensionStart = extensionStartViewModel.fileName;
            kotlin.jvm.internal.Intrinsics.checkNotNull(fileNameForExtensionStart);
            // The extension starts one past the last dot. For "a.pdf" the dot is at 1, so the substring
            // from 2 is "pdf"; a name with no dot has an empty extension.
            int extensionStart = fileNameForExtensionStart.lastIndexOf(".") < 0 ? fileNameForExtensionStart.length() : fileNameForExtensionStart.lastIndexOf(".") + 1;
            PromotionRequestDetailViewModel extensionEndViewModel = detailActivity.viewModel;
            if (extensionEndViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String fileNameForExtensionEnd = extensionEndViewModel.fileName;
            kotlin.jvm.internal.Intrinsics.checkNotNull(fileNameForExtensionEnd);
            // A name that ends in a dot, such as "notes.", also gives an empty extension, because
            // the start equals the length.
            String extension = fileNameForExtension.substring(extensionStart, fileNameForExtensionEnd.length());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
            // contentType receives the bare extension text, for example "pdf".
            extensionViewModel.contentType = extension;
            if (detailActivity.viewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            detailActivity.getContentResolver().getType(returnUri);
            PromotionRequestDetailViewModel sizeViewModel = detailActivity.viewModel;
            if (sizeViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            long length = file.length();
            long bytesPerKb = 1024;
            // Integer division rounds down: 1536 bytes gives 1 KB and 1000 bytes gives 0.
            // File.length() is 0 for a path that does not exist.
            sizeViewModel.fileSize = length / bytesPerKb;
            PromotionRequestDetailViewModel selectedViewModel = detailActivity.viewModel;
            if (selectedViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // This call comes last, after content, name, base name, extension and size are all
            // assigned.
            selectedViewModel.uploadFile();
        }
    }
}
