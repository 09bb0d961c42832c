/*
 * Finishes a camera capture for a leave request. On a successful capture it copies the photo at
 * ApplyLeaveActivity.cameraImageUri to the cache and recompresses it there as a JPEG. It then
 * reads the bytes, name, title, MIME type and size into the view model and calls uploadAttachment.
 * The activity's cameraImageUri must be set before the capture is launched, because this callback
 * only reads it afterward. A false result does nothing.
 */
package app.leave.callbacks;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.leave.viewmodel.LeaveRequestViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoCompressCallback implements androidx.activity.result.ActivityResultCallback<Boolean> {

	public final Object owner;

	public PhotoCompressCallback(Object owner) {
		this.owner = owner;
	}

	@Override
	public void onActivityResult(Boolean isSucc) {
		try {
			ApplyLeaveActivity activity = (ApplyLeaveActivity) owner;
			Intrinsics.checkNotNullParameter(activity, "this$0");
			Intrinsics.checkNotNull(isSucc);

			if (isSucc) {
				Uri cameraImageUri = activity.cameraImageUri;
				try {
					Context context = activity.getApplicationContext();
					Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
					Intrinsics.checkNotNull(cameraImageUri);
					String realPath = ApplyLeaveActivity.copyUriToCache(context, cameraImageUri);
					Intrinsics.checkNotNull(realPath);
					// Quality 4 on Bitmap.compress's 0 to 100 scale yields a small, heavily lossy
					// JPEG. The result overwrites the cache copy, not the image at cameraImageUri.
					byte compressQuality = 4;
					File file = new File(realPath);
					try {
						Bitmap myBitmap = BitmapFactory.decodeFile(file.getPath());
						Intrinsics.checkNotNullExpressionValue(myBitmap, "decodeFile(...)");
						ByteArrayOutputStream buffer = new ByteArrayOutputStream();
						// The file is only overwritten when compress reports success. If decoding
						// or writing throws, the error is logged and processing continues with the
						// file as it stands.
						if (myBitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, buffer)) {
							try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
								fileOutputStream.write(buffer.toByteArray());
							}
						}
					} catch (Throwable t) {
						Log.e("ERROR", "Error compressing file." + t);
						t.printStackTrace();
					}
					// This read happens after the overwrite, so fileContent and the size below
					// reflect the compressed JPEG whenever compression succeeded.
					InputStream inputStream = new FileInputStream(file);

					LeaveRequestViewModel model = activity.viewModel;
					if (model == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
					model.fileContent = activity.readAllBytes(inputStream);
					inputStream.close();
					model = activity.viewModel;
					if (model == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
					String fileName = file.getName();
					Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
					model.fileName = fileName;
					model = activity.viewModel;
					if (model == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
					String fullName = model.fileName;
					int dotIndex = fullName.indexOf(".");
					String fileTitle = dotIndex >= 0 ? fullName.substring(0, dotIndex) : fullName;
					Intrinsics.checkNotNullExpressionValue(fileTitle, "substring(...)");
					model.fileTitle = fileTitle;
					model = activity.viewModel;
					if (model == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
					String currentName = model.fileName;
					Intrinsics.checkNotNullExpressionValue(currentName.indexOf(".") >= 0 ? currentName.substring(currentName.indexOf(".")) : "", "substring(...)");
					model = activity.viewModel;
					if (model == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
					ContentResolver resolver = activity.getContentResolver();
					String contentType = resolver.getType(cameraImageUri);
					Intrinsics.checkNotNull(contentType);
					model.contentType = contentType;
					model = activity.viewModel;
					if (model == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
					long fileSizeInBytes = file.length();
					long kilobyte = 1024;
					// Size is stored in whole kilobytes by truncating division; for example,
					// 300,000 bytes gives 292.
					model.fileSize = fileSizeInBytes / kilobyte;
					model = activity.viewModel;
					if (model == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
					long fileSizeInMB = model.fileSize / kilobyte;
					model.uploadAttachment();
				} catch (NullPointerException e) {
					Log.e("ERROR", "file reading." + e);
					e.printStackTrace();
				}
			}
		} catch (Throwable thrown) {
			// The outer catch rethrows the same throwable unchanged, which lets checked exceptions
			// escape a method that declares none.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
