package app.handlers;

import B3.P7_2;
import B3.a8_2;

import C.H_2;
import C.k0_2;

import C3.X4_2;
import C3.e5_2;
import C3.f5_2;
import C3.g5_2;
import C3.k3_2;
import C3.m5;
import C3.n5_2;
import C3.p3_2;
import C3.q3_2;
import C3.r3_2;
import C3.w3_2;
import C3.x3_2;

import O3.F_2;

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
 * One callback object serves two screens. a(...) casts activity to ScanAndMarkAttendanceActivity
 * and b(...) casts it to PromotionRequestDetailActivity. Each method therefore throws
 * ClassCastException if it is wired to any other BaseActivity subclass.
 */
public final class MediaResultCallback implements androidx.activity.result.ActivityResultCallback, H_2.a_2 {
    public final BaseActivity activity;

    public MediaResultCallback(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Turns one camera frame into an input image, records construction metadata, runs a newly
     * built barcode scanner on it, and hands the outcome to ScanResultListener. A frame with no
     * Image is ignored.
     */
    @Override
    public void a(k0_2 frame) {
        ScanAndMarkAttendanceActivity attendanceActivity = (ScanAndMarkAttendanceActivity) this.activity;
        kotlin.reflect.KProperty<Object>[] delegatedProperties = ScanAndMarkAttendanceActivity.$$delegatedProperties;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attendanceActivity, "this$0");
        ScanAndMarkAttendanceViewModel scanAndMarkAttendanceViewModel = attendanceActivity.viewModel;
        // The view model is checked before the image is read, so a missing view model fails even
        // on frames that carry no Image.
        if (scanAndMarkAttendanceViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Image image = frame.q.k0();
        if (image != null) {
            int rotation = frame.t.d();
            // The timer starts before conversion, so the logged duration covers the JPEG decode
            // and rotation, or the YUV plane rewinds, plus getting the logger.
            long startTime = SystemClock.elapsedRealtime();
            Q5.a_2.b(rotation);
            // 256 is JPEG, 35 is YUV_420_888
            h3.o_2.a("Only JPEG and YUV_420_888 are supported now", image.getFormat() == 256 || image.getFormat() == 35);
            Image.Plane[] planes = image.getPlanes();
            Q5.a_2 inputImage;
            int allocationByteCount;
            if (image.getFormat() == 256) {
                // For JPEG the logged size is the compressed byte count of the single plane, not
                // the decoded pixel size.
                allocationByteCount = image.getPlanes()[0].getBuffer().limit();
                h3.o_2.a("Only JPEG is supported now", image.getFormat() == 256);
                Image.Plane[] jpegPlanes = image.getPlanes();
                // A JPEG image must have exactly one plane; a null or multi-plane array is
                // rejected before any bytes are copied.
                if (jpegPlanes == null || jpegPlanes.length != 1) {
                    throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                }
                ByteBuffer buffer = jpegPlanes[0].getBuffer();
                ((Buffer) buffer).rewind();
                // After rewind, remaining equals the buffer limit, so the whole encoded image is
                // copied even if an earlier reader advanced the position.
                int remaining = buffer.remaining();
                byte[] bytes = new byte[remaining];
                buffer.get(bytes);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Bitmap rotatedBitmap;
                // In the JPEG branch the rotation is applied to the pixels. For 90 or 270 degrees
                // the sides swap, so a 640x480 bitmap becomes 480x640. The YUV branch passes
                // rotation as a parameter instead.
                if (rotation == 0) {
                    rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                }
                inputImage = new Q5.a_2(rotatedBitmap);
            } else {
                // Every non-null plane is rewound so the consumer reads each plane from its first
                // byte.
                for (Image.Plane plane : planes) {
                    if (plane.getBuffer() != null) {
                        ((Buffer) plane.getBuffer()).rewind();
                    }
                }
                int width = image.getWidth();
                int height = image.getHeight();
                inputImage = new Q5.a_2(image, width, height, rotation);
                // This is a 4:2:0 size estimate: the two chroma planes add half the luma size. For
                // example, a Y limit of 307200 (640x480) gives 460800.
                allocationByteCount = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
            }
            // These values come from the Image, not from the rotated bitmap, so the logged width
            // and height are always pre-rotation.
            int format = image.getFormat();
            int height = image.getHeight();
            int width = image.getWidth();
            Class<n5_2> lockClass = n5_2.class;
            f5_2 logger;
            // The static field n5_2.p is created on first use under the n5_2 class lock, so
            // concurrent frames share one instance. The inner synchronized block re-enters the
            // same lock, which Java permits.
            synchronized (lockClass) {
                // both required flags are set, so this validation always passes
                byte flags = (byte) ((byte) 1 | 2);
                if (flags != 3) {
                    StringBuilder sb = new StringBuilder();
                    if ((1 & flags) == 0) {
                        sb.append(" enableFirelog");
                    }
                    if ((flags & 2) == 0) {
                        sb.append(" firelogEventType");
                    }
                    String message = "Missing required properties:".concat(sb.toString());
                    throw new IllegalStateException(message);
                }
                X4_2 loggerOptions = new X4_2(true, 1, "vision-common");
                synchronized (lockClass) {
                    if (n5_2.p == null) {
                        n5_2.p = new m5(0);
                    }
                    logger = (f5_2) n5_2.p.b(loggerOptions);
                }
            }
            long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
            w3_2 sessionEvent = w3_2.INPUT_IMAGE_CONSTRUCTION;
            logger.getClass();
            long elapsedRealtime2 = SystemClock.elapsedRealtime();
            HashMap lastLogTimes = logger.i;
            // log this event at most once every 30 seconds
            if (lastLogTimes.get(sessionEvent) == null || elapsedRealtime2 - (Long) lastLogTimes.get(sessionEvent) > TimeUnit.SECONDS.toMillis(30L)) {
                lastLogTimes.put(sessionEvent, elapsedRealtime2);
                p3_2 builder = new p3_2();
                // The mapping uses only the Image format: -1 to BITMAP, 35 to YUV_420_888,
                // 842094169 to YV12, 16 to NV16, 17 to NV21. Everything else, including JPEG
                // (256), is recorded as UNKNOWN_FORMAT.
                builder.c = format != -1
                        ? format != 35
                        ? format != 842094169
                        ? format != 16 ? format != 17 ? k3_2.UNKNOWN_FORMAT : k3_2.NV21 : k3_2.NV16 : k3_2.YV12
                        : k3_2.YUV_420_888 : k3_2.BITMAP;
                builder.b = q3_2.ANDROID_MEDIA_IMAGE;
                // These masks clear the sign bit, so logged values are never negative. For
                // example, -1 & 0x7fffffff gives 2147483647.
                builder.d = allocationByteCount & 0x7fffffff;
                builder.f = height & 0x7fffffff;
                builder.e = width & 0x7fffffff;
                builder.a = 0x7fffffffffffffffL & elapsedRealtime;
                builder.g = 0x7fffffff & rotation;
                r3_2 frameMetadata = new r3_2(builder);
                x3_2 eventBuilder = new x3_2();
                eventBuilder.c = frameMetadata;
                g5_2 sessionRequest = new g5_2(eventBuilder);
                F_2 task = logger.e;
                String str = task.n() ? (String) task.j() : h3.l_2.c.a(logger.g);
                J5.r_2.INSTANCE.execute(new e5_2(logger, sessionRequest, str));
            }
            L5.b_2 barcodeFormats = new L5.b_2(256);
            // A detector, executor lookup and scanner are built anew for every frame. None of them
            // is reused across calls.
            P5.e_2 barcodeDetectorComponent = J5.h_2.c().a(P5.e_2.class);
            barcodeDetectorComponent.getClass();
            P5.h_2 detector = (P5.h_2) barcodeDetectorComponent.a.b(barcodeFormats);
            Executor executor = (Executor) barcodeDetectorComponent.b.a.get();
            P7_2 scannerLogger = a8_2.h(true != P5.b_2.c() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
            P5.a_2 scanner = new P5.a_2(barcodeFormats, detector, executor, scannerLogger);
            F_2 resultTask;
            // The closed check and the size check run under the scanner's lock. A closed scanner
            // yields a failed task with code 14. A c or d below 32 yields a failed task with code
            // 3; for example, a 640x20 image is rejected.
            synchronized (scanner) {
                if (scanner.p.get()) {
                    resultTask = O3.m_2.d(new F5.a_2("This detector is already closed!", 14));
                } else if (inputImage.c >= 32 && inputImage.d >= 32) {
                    resultTask = scanner.q.a(scanner.s, new R5.f_2(scanner, inputImage), (O3.p_2) scanner.r.a);
                } else {
                    resultTask = O3.m_2.d(new F5.a_2("InputImage width and height should be at least 32!", 3));
                }
            }
            int imageWidth = inputImage.c;
            int imageHeight = inputImage.d;
            // The frame and the view model go to ScanResultListener together with the task chained
            // on c and d.
            resultTask.q(new O3.p_2(scanner, imageWidth, imageHeight)).b(new ScanResultListener(frame, scanAndMarkAttendanceViewModel));
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        Uri returnUri = (Uri) obj;
        kotlin.reflect.KProperty<Object>[] delegatedProperties = PromotionRequestDetailActivity.$$delegatedProperties;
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
