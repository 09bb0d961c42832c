package app.handlers;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.net.Uri;
import android.os.SystemClock;

import app.attendance.ScanAndMarkAttendanceViewModel;
import app.attendance.ScanResultListener;

import com.obladex.hcmv3.common.ui.activity.BaseActivity;
import com.obladex.hcmv3.learning.ui.activity.ScanAndMarkAttendanceActivity;
import com.obladex.hcmv3.thingstodo.ui.activity.PromotionRequestDetailActivity;

import requisition.PromotionRequestDetailViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * One callback object serves two screens. analyze(...) casts activity to ScanAndMarkAttendanceActivity
 * and onActivityResult(...) casts it to PromotionRequestDetailActivity. Each method therefore throws
 * ClassCastException if it is wired to any other BaseActivity subclass.
 */
public final class MediaResultCallback implements androidx.activity.result.ActivityResultCallback, ImageAnalysis.Analyzer {
    public final BaseActivity activity;

    public MediaResultCallback(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Turns one camera frame into an input image, runs a newly built QR barcode scanner on it,
     * and hands the outcome to ScanResultListener. A frame with no Image is ignored.
     */
    @Override
    public void analyze(ImageProxy frame) {
        ScanAndMarkAttendanceActivity attendanceActivity = (ScanAndMarkAttendanceActivity) this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attendanceActivity, "this$0");
        ScanAndMarkAttendanceViewModel scanAndMarkAttendanceViewModel = attendanceActivity.viewModel;
        // The view model is checked before the image is read, so a missing view model fails even
        // on frames that carry no Image.
        if (scanAndMarkAttendanceViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Image image = frame.getImage();
        if (image != null) {
            InputImage inputImage = InputImage.fromMediaImage(image, frame.getImageInfo().getRotationDegrees());
            // A scanner is built anew for every frame and is not reused across calls.
            BarcodeScanner scanner = BarcodeScanning.getClient(
                    new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build());
            Task resultTask = scanner.process(inputImage);
            resultTask.addOnCompleteListener(new ScanResultListener(frame, scanAndMarkAttendanceViewModel));
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        Uri returnUri = (Uri) obj;
        PromotionRequestDetailActivity detailActivity = (PromotionRequestDetailActivity) this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailActivity, "this$0");
        if (returnUri != null) {
            // Read failures are only printed. Name, extension and size are still filled in below,
            // so fileContent may be unset while the other fields are set.
            try {
                InputStream openInputStream = detailActivity.getContentResolver().openInputStream(returnUri);
                PromotionRequestDetailViewModel viewModel = detailActivity.viewModel;
                if (viewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(openInputStream);
                viewModel.fileContent = detailActivity.readFileContent(openInputStream);
                openInputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Context applicationContext = detailActivity.getApplicationContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // Name and size come from a filesystem path resolved from the Uri, not from the stream
            // read above.
            String path = PromotionRequestDetailActivity.getFilePath(applicationContext, returnUri);
            kotlin.jvm.internal.Intrinsics.checkNotNull(path);
            File file = new File(path);
            PromotionRequestDetailViewModel viewModel = detailActivity.viewModel;
            if (viewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            viewModel.fileName = file.getName();
            PromotionRequestDetailViewModel nameViewModel = detailActivity.viewModel;
            if (nameViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String str = nameViewModel.fileName;
            kotlin.jvm.internal.Intrinsics.checkNotNull(str);
            PromotionRequestDetailViewModel viewModel2 = detailActivity.viewModel;
            if (viewModel2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String name = viewModel2.fileName;
            kotlin.jvm.internal.Intrinsics.checkNotNull(name);
            // split the file name at the "." before its extension
            String substring = str.substring(0, name.indexOf("."));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            nameViewModel.fileBaseName = substring;
            PromotionRequestDetailViewModel extensionViewModel = detailActivity.viewModel;
            if (extensionViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String str2 = extensionViewModel.fileName;
            kotlin.jvm.internal.Intrinsics.checkNotNull(str2);
            PromotionRequestDetailViewModel viewModel3 = detailActivity.viewModel;
            if (viewModel3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String name2 = viewModel3.fileName;
            kotlin.jvm.internal.Intrinsics.checkNotNull(name2);
            // The extension starts one past the dot. For "a.pdf" the dot is at 1, so the substring
            // from 2 is "pdf".
            int extensionStart = name2.indexOf(".") + 1;
            PromotionRequestDetailViewModel viewModel4 = detailActivity.viewModel;
            if (viewModel4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String name3 = viewModel4.fileName;
            kotlin.jvm.internal.Intrinsics.checkNotNull(name3);
            String substring2 = str2.substring(extensionStart, name3.length());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            extensionViewModel.fileExtension = substring2;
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
            sizeViewModel.fileSizeKb = length / bytesPerKb;
            PromotionRequestDetailViewModel selectedViewModel = detailActivity.viewModel;
            if (selectedViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            long sizeMb = selectedViewModel.fileSizeKb / bytesPerKb;
            // This call comes last, after content, name, base name, extension and size are all
            // assigned.
            selectedViewModel.onFileSelected();
        }
    }
}
