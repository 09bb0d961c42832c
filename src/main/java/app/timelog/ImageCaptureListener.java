/*
 * Turns a frame from an ImageReader into JPEG bytes stored on the view model, and starts face
 * processing once per capture. The first plane's bytes are decoded to a Bitmap, passed to
 * rotateBitmap with captureRetryCount as its first argument, recompressed at quality 50 and kept
 * in imageBytes. isImageAvailable gates what follows: the first frame calls createPerson in the
 * registration flow or detectFace otherwise.
 */
package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.media.ImageReader;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public final class ImageCaptureListener implements ImageReader.OnImageAvailableListener {
    public final FaceCheckInViewModel owner;

    public ImageCaptureListener(FaceCheckInViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        FaceCheckInViewModel owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Image image = null;
        try {
            image = reader.acquireNextImage();
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] imageStream = new byte[buffer.capacity()];
            buffer.get(imageStream);
            // decodeByteArray returns null for bytes it cannot decode, which makes the
            // checkNotNull below throw; the image is still closed in finally.
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageStream, 0, imageStream.length);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int attempts = owner.captureRetryCount;
            Intrinsics.checkNotNull(bitmap);
            owner.rotateBitmap(attempts, bitmap)
                    .compress(Bitmap.CompressFormat.JPEG, 50, baos);
            owner.imageBytes = baos.toByteArray();
            // Later frames only overwrite imageBytes until the flag is cleared again;
            // TypeClickListener's "takepic" case clears it before calling takePicture.
            if (!owner.isImageAvailable) {
                if (owner.isRegistrationFlow) {
                    owner.createPerson();
                } else {
                    owner.detectFace();
                }
                owner.isImageAvailable = true;
            }
        } finally {
            // Closing hands the image back to the reader, which holds a limited number of images
            // at once.
            Intrinsics.checkNotNull(image);
            image.close();
        }
    }
}
