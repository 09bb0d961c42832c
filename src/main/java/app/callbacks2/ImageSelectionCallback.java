/*
 * Either passes a task success result to a Kotlin function, or, as an activity-result callback,
 * processes the image the requisition activity keeps at its camera Uri. The capture path resolves
 * that Uri to a file and re-encodes the file in place as JPEG. It then reads the bytes into the
 * view model, derives name, base name, extension and size from the file, and calls uploadDocument.
 * A FALSE result leaves everything unchanged.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.obladex.hcmv3.recruitment.ui.activity.RecruitmentRequisitionActivity;

import app.recruitment.requisition.RecruitmentRequisitionViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnSuccessListener;
import androidx.activity.result.ActivityResultCallback;

public final class ImageSelectionCallback implements OnSuccessListener, ActivityResultCallback {

	/**
	 * Holds either a Function1 or a RecruitmentRequisitionActivity, matching the interface the
	 * object is called through.
	 */
	public final Object activity;

	public ImageSelectionCallback(Object activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {

		Function1 tmp0 = (Function1) this.activity;
		Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
		tmp0.invoke(result);
	}

	// Camera capture result: compresses the captured image, reads it and uploads it.
	@Override
	public void onActivityResult(Object result) {
		try {
			Boolean isCompressed = (Boolean) result;

			RecruitmentRequisitionActivity activity = (RecruitmentRequisitionActivity) this.activity;

			Intrinsics.checkNotNullParameter(activity, "this$0");
			Intrinsics.checkNotNull(isCompressed);

			if (isCompressed) {
				// The image location comes from the activity's camera Uri, because the result
				// carries only a Boolean.
				Uri selectedImageUri = activity.getCameraUri();

				try {

					Context applicationContext = activity.getApplicationContext();
					Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
					Intrinsics.checkNotNull(selectedImageUri);
					String path = RecruitmentRequisitionActivity.getRealPathFromUri(applicationContext, selectedImageUri);
					Intrinsics.checkNotNull(path);
					File file = new File(path);

					// Re-encoding overwrites the file it was decoded from. Any failure here,
					// including a null bitmap from decodeFile, is logged, and processing goes on
					// with whatever the file then holds.
					try {
						Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
						Intrinsics.checkNotNullExpressionValue(bitmap, "decodeFile(...)");
						// try-with-resources closes the output stream before the file is read back
						// below.
						try (FileOutputStream outputStream = new FileOutputStream(file)) {
							bitmap.compress(Bitmap.CompressFormat.JPEG, 4, outputStream);
						}
					} catch (Throwable e2) {
						Log.e("ERROR", "Error compressing file." + e2);
						e2.printStackTrace();
					}

					// An IOException from opening or reading is not caught by the
					// NullPointerException handler; it reaches the outer catch and is rethrown.
					FileInputStream fileInputStream = new FileInputStream(file);

					RecruitmentRequisitionViewModel recruitmentRequisitionViewModel = activity.viewModel;
					if (recruitmentRequisitionViewModel == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
					recruitmentRequisitionViewModel.fileBytes = activity.readFileBytes(fileInputStream);
					fileInputStream.close();
					RecruitmentRequisitionViewModel nameViewModel = activity.viewModel;
					if (nameViewModel == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}

					String name = file.getName();
					Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
					nameViewModel.fileName = name;
					RecruitmentRequisitionViewModel baseNameViewModel = activity.viewModel;
					if (baseNameViewModel == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}

					String fileName = baseNameViewModel.fileName;
					// Base name and extension split fileName at the position indexOf returns for
					// "."; a negative position makes substring throw
					// StringIndexOutOfBoundsException, which the handler below does not catch.
					String baseName = fileName.substring(0, fileName.indexOf("."));
					Intrinsics.checkNotNullExpressionValue(baseName, "substring(...)");
					baseNameViewModel.fileBaseName = baseName;

					RecruitmentRequisitionViewModel extensionViewModel = activity.viewModel;
					if (extensionViewModel == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}

					String fileNameForExtension = extensionViewModel.fileName;
					// Example: "IMG_1.jpg" gives index 5, base "IMG_1" and extension "jpg".
					// Because this uses the first dot, "a.b.jpg" gives base "a" and extension
					// "b.jpg".
					int extensionStart = fileNameForExtension.indexOf(".") + 1;
					RecruitmentRequisitionViewModel extensionEndViewModel = activity.viewModel;

					if (extensionEndViewModel == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}

					String extension = fileNameForExtension.substring(extensionStart, extensionEndViewModel.fileName.length());
					Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
					extensionViewModel.fileExtension = extension;

					if (activity.viewModel == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}

					String type = activity.getContentResolver().getType(selectedImageUri);
					Intrinsics.checkNotNull(type);
					RecruitmentRequisitionViewModel sizeViewModel = activity.viewModel;

					if (sizeViewModel == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
					// The size is measured after re-encoding, in truncated kilobytes; for example,
					// 2,600 bytes gives 2.
					sizeViewModel.fileSizeKb = file.length() / 1024;
					RecruitmentRequisitionViewModel uploadViewModel = activity.viewModel;

					if (uploadViewModel == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
					uploadViewModel.uploadDocument();

				} catch (NullPointerException e3) {
					Log.e("ERROR", "file reading." + e3);
					e3.printStackTrace();
				}
			}
		} catch (Throwable thrown) {
			// Every other throwable, checked ones included, leaves onActivityResult unchanged
			// through sneakyThrow.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
