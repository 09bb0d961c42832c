/*
 * Turns a picked document Uri into upload state on the requisition view model. It reads the
 * content into fileBytes, derives fileName, fileBaseName, fileExtension and fileSizeKb from the
 * file at the path resolved for the Uri, and then either calls uploadDocument or shows an error
 * toast. The view model is read again before each write, and a null one throws, so the activity
 * must have set it before any result arrives. A null Uri ends the callback with nothing changed.
 */
package app.callbacks2;

import app.util.ShapeDrawablesKt;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;

import com.obladex.hcmv3.R;
import com.obladex.hcmv3.common.ui.activity.BaseActivity;
import com.obladex.hcmv3.recruitment.ui.activity.RecruitmentRequisitionActivity;

import app.recruitment.requisition.RecruitmentRequisitionViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultCallback;

/**
 * The file picker result of the requisition activity; any other BaseActivity throws
 * ClassCastException.
 */
public final class FileSelectionCallback implements ActivityResultCallback {

    /**
     * Declared as BaseActivity but cast to RecruitmentRequisitionActivity on every result.
     */
    public final BaseActivity activity;

    public FileSelectionCallback(BaseActivity activity) {
        this.activity = activity;
    }

    // File picker result: reads the picked file and uploads it.
    @Override
    public void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        RecruitmentRequisitionActivity recruitmentRequisitionActivity =
                (RecruitmentRequisitionActivity) this.activity;
        Intrinsics.checkNotNullParameter(recruitmentRequisitionActivity, "this$0");
        if (uri != null) {
            // An open or read failure is printed and clears fileBytes, and only a null there leads
            // to the not-saved toast below.
            InputStream inputStreamOpenInputStream = null;
            // The finally block closes the stream whether the read succeeded or failed; a failure
            // to close is only printed.
            try {
                inputStreamOpenInputStream =
                        recruitmentRequisitionActivity.getContentResolver().openInputStream(uri);
                RecruitmentRequisitionViewModel recruitmentRequisitionViewModel =
                        recruitmentRequisitionActivity.viewModel;
                if (recruitmentRequisitionViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // If openInputStream returns null, checkNotNull raises a NullPointerException,
                // which neither catch below handles; the finally block still runs.
                Intrinsics.checkNotNull(inputStreamOpenInputStream);
                recruitmentRequisitionViewModel.fileBytes =
                        recruitmentRequisitionActivity.readFileBytes(inputStreamOpenInputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // The view model is null-checked here rather than throwing, so a failed read
                // reaches the not-saved toast instead of ending the callback.
                if (recruitmentRequisitionActivity.viewModel != null) {
                    recruitmentRequisitionActivity.viewModel.fileBytes = null;
                }
            } catch (IOException e2) {
                e2.printStackTrace();
                if (recruitmentRequisitionActivity.viewModel != null) {
                    recruitmentRequisitionActivity.viewModel.fileBytes = null;
                }
            } finally {
                if (inputStreamOpenInputStream != null) {
                    try {
                        inputStreamOpenInputStream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            }
            Context applicationContext = recruitmentRequisitionActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // The name and size come from the resolved file path, not from the stream that was
            // read; a null path fails checkNotNull.
            String realPathFromUri =
                    RecruitmentRequisitionActivity.getRealPathFromUri(applicationContext, uri);
            Intrinsics.checkNotNull(realPathFromUri);
            File file = new File(realPathFromUri);
            RecruitmentRequisitionViewModel nameViewModel =
                    recruitmentRequisitionActivity.viewModel;
            if (nameViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            nameViewModel.fileName = name;
            RecruitmentRequisitionViewModel baseNameViewModel =
                    recruitmentRequisitionActivity.viewModel;
            if (baseNameViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String fileName = baseNameViewModel.fileName;
            // Both substrings split fileName at its last "."; with no dot the base name is the
            // whole fileName and the extension is empty.
            String baseName = fileName.substring(0, fileName.lastIndexOf(".") < 0 ? fileName.length() : fileName.lastIndexOf("."));
            Intrinsics.checkNotNullExpressionValue(baseName, "substring(...)");
            baseNameViewModel.fileBaseName = baseName;
            RecruitmentRequisitionViewModel extensionViewModel =
                    recruitmentRequisitionActivity.viewModel;
            if (extensionViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String fileNameForExtension = extensionViewModel.fileName;
            // Worked example: for "cv.v2.pdf", lastIndexOf gives 5, so the base name is "cv.v2"
            // and extensionStart is 6, giving "pdf". For "a.", the start equals the length, 2, so
            // the extension is empty.
            int extensionStart = fileNameForExtension.lastIndexOf(".") < 0 ? fileNameForExtension.length() : fileNameForExtension.lastIndexOf(".") + 1;
            RecruitmentRequisitionViewModel extensionEndViewModel =
                    recruitmentRequisitionActivity.viewModel;
            if (extensionEndViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String extension = fileNameForExtension.substring(extensionStart, extensionEndViewModel.fileName.length());
            Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
            extensionViewModel.fileExtension = extension;
            if (recruitmentRequisitionActivity.viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The MIME type is only checked for null and is not kept; a Uri the resolver cannot
            // type throws here before any upload.
            String type = recruitmentRequisitionActivity.getContentResolver().getType(uri);
            Intrinsics.checkNotNull(type);
            RecruitmentRequisitionViewModel sizeViewModel =
                    recruitmentRequisitionActivity.viewModel;
            if (sizeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Integer division truncates: 1,500 bytes gives 1 and anything under 1,024 bytes gives
            // 0. File.length() returns 0 when the path does not exist.
            sizeViewModel.fileSizeKb = file.length() / ((long) 1024);
            RecruitmentRequisitionViewModel uploadViewModel =
                    recruitmentRequisitionActivity.viewModel;
            if (uploadViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            if (uploadViewModel.fileBytes != null) {
                uploadViewModel.uploadDocument();
            } else {
                String notSavedMessage = recruitmentRequisitionActivity.getResources().getString(R.string.file_not_saved);
                Intrinsics.checkNotNullExpressionValue(notSavedMessage, "getString(...)");
                // Color.parseColor throws IllegalArgumentException if the theme's primary color
                // string is not a color it can parse.
                String primaryColor =
                        recruitmentRequisitionActivity.getThemeColors().getPrimaryColor();
                ShapeDrawablesKt.showStatusToast(
                        recruitmentRequisitionActivity, notSavedMessage, "e", Color.parseColor(primaryColor));
            }
        }
    }
}
