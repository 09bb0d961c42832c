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
import android.os.SystemClock;

import app.attendance.ScanAndMarkAttendanceViewModel;
import app.attendance.ScanResultListener;

import com.obladex.hcmv3.common.ui.activity.BaseActivity;
import com.obladex.hcmv3.learning.ui.activity.ScanAndMarkAttendanceActivity;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** The QR analyzer of ScanAndMarkAttendanceActivity; any other activity fails with ClassCastException. */
public final class MediaResultCallback implements ImageAnalysis.Analyzer {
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
            resultTask.addOnCompleteListener(completedTask -> scanner.close());
        }
    }
}
