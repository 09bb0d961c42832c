/*
 * Handles the camera result of TransferRequestDetailActivity. When a photo was taken, it copies
 * the image at the activity's cameraImageUri into a cache file and rewrites that file as a JPEG.
 * It then reads the file's bytes into the activity's view model, fills in the file name, title,
 * extension and size, and calls fileUpload. A false result does nothing. Anything thrown, checked
 * exceptions included, leaves the callback unchanged through rethrow.
 */
package app.handlers;

import app.requisition.TransferRequestDetailViewModel;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.obladex.hcmv3.thingstodo.ui.activity.TransferRequestDetailActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

// Camera callback of TransferRequestDetailActivity: the taken photo goes to the view model
public final class TransferPhotoCallback implements androidx.activity.result.ActivityResultCallback<Boolean> {
    /**
     * Typed as Object and cast to TransferRequestDetailActivity on each result, so any other owner
     * fails with a ClassCastException there.
     */
    public final Object owner;

    public TransferPhotoCallback(Object activity) {
        this.owner = activity;
    }

    @Override
    public void onActivityResult(Boolean isImagePicked) {
        try {
            TransferRequestDetailActivity owner = (TransferRequestDetailActivity) this.owner;
            String param;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
            // A null result from the launcher throws a NullPointerException here, before the
            // Boolean is unboxed by the if.
            kotlin.jvm.internal.Intrinsics.checkNotNull(isImagePicked);
            // Compress the captured photo and pass its bytes and file details to the view model
            if (isImagePicked) {
                Uri uri = owner.cameraImageUri;
                Context appContext = owner.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                        appContext, "getApplicationContext(...)");
                kotlin.jvm.internal.Intrinsics.checkNotNull(uri);
                // copyUriToCacheFile gives the cache file's path. The check after it throws on
                // null, so every later step has a path.
                param = TransferRequestDetailActivity.copyUriToCacheFile(appContext, uri);
                kotlin.jvm.internal.Intrinsics.checkNotNull(param);
                File imgFile = new File(param);
                Bitmap bitImg = null;
                // Errors in decoding or writing are only logged, and the method goes on with the
                // file as it stands. A null from decodeFile fails the check below and lands in
                // this catch too.
                try {
                    bitImg = BitmapFactory.decodeFile(imgFile.getPath());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitImg, "decodeFile(...)");
                    // The stream overwrites the file the bitmap was just decoded from.
                    // Try-with-resources closes it before the file is read back below.
                    try (FileOutputStream out = new FileOutputStream(imgFile)) {
                        bitImg.compress(
                                Bitmap.CompressFormat.JPEG,
                                4,
                                out);
                    }
                } catch (Throwable th) {
                    Log.e("ERROR", "Error compressing file." + th);
                    th.printStackTrace();
                }
                // The bytes are read only after the rewrite, so fileBytes holds whatever the file
                // contains once compression has succeeded or failed.
                FileInputStream streamIn = new FileInputStream(imgFile);
                TransferRequestDetailViewModel vm = owner.viewModel;
                // Each of these checks throws through throwUninitializedPropertyAccessException
                // naming viewModel. The throw null after it is never reached.
                if (vm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                vm.fileBytes = owner.readAllBytes(streamIn);
                streamIn.close();
                vm = owner.viewModel;
                if (vm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                vm.fileName = imgFile.getName();
                vm = owner.viewModel;
                if (vm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String fileName = vm.fileName;
                kotlin.jvm.internal.Intrinsics.checkNotNull(fileName);
                vm = owner.viewModel;
                if (vm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String fileName2 = vm.fileName;
                kotlin.jvm.internal.Intrinsics.checkNotNull(fileName2);
                // The title is the name before the dot located by indexOf, and the extension is the
                // text after it: "img.jpg" gives "img" and "jpg".
                String activity = fileName.substring(0, fileName2.indexOf("."));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "substring(...)");
                vm.fileTitle = activity;
                vm = owner.viewModel;
                if (vm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String fileName3 = vm.fileName;
                kotlin.jvm.internal.Intrinsics.checkNotNull(fileName3);
                vm = owner.viewModel;
                if (vm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String fileName4 = vm.fileName;
                kotlin.jvm.internal.Intrinsics.checkNotNull(fileName4);
                // The extension starts one past the first dot, so "photo.1.jpg" gives title
                // "photo" and contentType "1.jpg". A name with no dot makes indexOf return -1, and
                // the title's substring above then throws.
                int indexOf$default = fileName4.indexOf(".") + 1;
                vm = owner.viewModel;
                if (vm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String fileName5 = vm.fileName;
                kotlin.jvm.internal.Intrinsics.checkNotNull(fileName5);
                String substring = fileName3.substring(indexOf$default, fileName5.length());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                vm.contentType = substring;
                vm = owner.viewModel;
                if (vm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ContentResolver cr = owner.getContentResolver();
                Uri uri2 = uri;
                String mimeType = cr.getType(uri2);
                vm = owner.viewModel;
                if (vm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Integer division turns the byte count into whole kilobytes: 5,000 bytes gives 4
                // and 900 bytes gives 0.
                vm.fileSize = imgFile.length() / 1024;
                vm = owner.viewModel;
                if (vm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                long size = vm.fileSize / 1024;
                // Runs last, once fileBytes, fileName, fileTitle, contentType and fileSize are all
                // set on the view model.
                vm.fileUpload();
            }
            return;
        } catch (Throwable th) {
            // Rethrows the original throwable as is, without wrapping it, so an IOException from
            // the streams reaches the caller as itself.
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable pass without being declared. The method
     * never returns, and its RuntimeException type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
