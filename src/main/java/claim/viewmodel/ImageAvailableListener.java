/*
 * Turns each camera frame from an ImageReader into two JPEGs on the owner view model: a
 * 512-pixel-wide copy stored as attachmentBytes and a full-size copy stored as receiptBytes. Both
 * copies are rotated by the owner's rotateBitmap using pendingIndex. When the owner is not busy,
 * it is marked busy and the upload is posted to the main thread. The image is closed in a finally
 * block so the reader can deliver more frames.
 */
package claim.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.media.ImageReader;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public final ScanClaimViewModel owner;

    public ImageAvailableListener(ScanClaimViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        Image image = null;
        ScanClaimViewModel owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        try {
            image = imageReader.acquireNextImage();


            // The first plane's bytes are passed directly to BitmapFactory, so the reader must
            // deliver an encoded format such as JPEG.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            int size = buffer.capacity();
            byte[] bytes = new byte[size];
            // Raw image size in megabytes
            owner.fileSize = size / 1024 / 1024;
            buffer.get(bytes);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            Bitmap bm = null;
            // The bytes are decoded a second time so the scaled path and the full-size path each
            // rotate their own bitmap.
            bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            ByteArrayOutputStream outputStreamNew = new ByteArrayOutputStream();


            Bitmap.CompressFormat compressFormat = null;
            int quality = 100;
            compressFormat = Bitmap.CompressFormat.JPEG;
            Intrinsics.checkNotNull(bm);
            bm = ScanClaimViewModel.rotateBitmap(owner.pendingIndex, bm);
            Intrinsics.checkNotNull(bm);
            // Small copy scaled to a fixed width, keeping the aspect ratio
            double height = bm.getHeight();
            int desiredWidth = 512;
            // The division is done in double; for example, a 4000x3000 bitmap gives 512 / 4000 *
            // 3000 = 384 rows.
            int desiredHeight = (int) ((double) desiredWidth / bm.getWidth() * height);
            Bitmap bitmap1 = Bitmap.createScaledBitmap(bm, desiredWidth, desiredHeight, true);
            bitmap1.compress(compressFormat, quality, outputStreamNew);

            byte[] imageBytesNew = outputStreamNew.toByteArray();
            owner.attachmentBytes = imageBytesNew;

            // Integer division rounds down; for example, 15,000,000 bytes gives 14, so it takes at
            // least 11 whole megabytes of raw data to drop the full-size copy to quality 10
            // instead of 50.
            if (owner.fileSize > 10) {
                Intrinsics.checkNotNull(bitmap);
                bitmap = ScanClaimViewModel.rotateBitmap(owner.pendingIndex, bitmap);
                Intrinsics.checkNotNull(bitmap);
                bitmap.compress(compressFormat, 10, outputStream);
            } else {
                Intrinsics.checkNotNull(bitmap);
                bitmap = ScanClaimViewModel.rotateBitmap(owner.pendingIndex, bitmap);
                Intrinsics.checkNotNull(bitmap);
                bitmap.compress(compressFormat, 50, outputStream);
            }
            byte[] byteArray = outputStream.toByteArray();
            int n = byteArray.length;
            owner.receiptBytes = byteArray;
            Log.e("fileUpload", "size ="+imageBytesNew.length);
            if (!owner.isBusy) {
                owner.isBusy = true;

                // The upload shows the loading dialog and its answers, so it starts on the main thread.
                new android.os.Handler(android.os.Looper.getMainLooper()).post(owner::uploadReimbursementFile);

            }
        } finally {
            Intrinsics.checkNotNull(image);
            image.close();
        }
    }
}
