/*
 * Takes the Uri chosen for a leave-request attachment and reads its bytes into
 * ApplyLeaveActivity's view model. It then copies the file to the cache to get its name, title and
 * size, and stores its MIME type. Only after all of these model fields are written does it call
 * uploadAttachment. A null Uri does nothing.
 */
package app.leave.callbacks;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import app.leave.viewmodel.LeaveRequestViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePickCallback implements androidx.activity.result.ActivityResultCallback<android.net.Uri> {

	/**
	 * The owner is typed Object but is cast to ApplyLeaveActivity on every result, so any other
	 * owner fails with a ClassCastException.
	 */
	public final Object owner;

	public ImagePickCallback(Object owner) {
		this.owner = owner;
	}

	@Override
	public void onActivityResult(android.net.Uri uri) {

		ApplyLeaveActivity activity = (ApplyLeaveActivity) owner;
		Intrinsics.checkNotNullParameter(activity, "this$0");

		if (uri != null) {
			// If opening or reading the stream fails, the stack trace is printed and the method
			// returns before the name, type or size are set and before any upload starts.
			try (InputStream inputStream = activity.getContentResolver().openInputStream(uri)) {

				LeaveRequestViewModel model = activity.viewModel;
				if (model == null) {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
				Intrinsics.checkNotNull(inputStream);
				model.fileContent = activity.readAllBytes(inputStream);
				inputStream.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return;
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			Context context = activity.getApplicationContext();
			Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
			// Name and size come from the File of the cache copy, so fileName is whatever name
			// copyUriToCache gives that copy.
			String realPath = ApplyLeaveActivity.copyUriToCache(context, uri);
			Intrinsics.checkNotNull(realPath);
			File file = new File(realPath);

			LeaveRequestViewModel model = activity.viewModel;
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
			if (!Intrinsics.areEqual(model.fileName, "")) {
				model = activity.viewModel;
				if (model == null) {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
				String name = model.fileName;
				if (name != null && name.length() != 0) {
					model = activity.viewModel;
					if (model == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
					if (model.fileName.length() > 0) {
						model = activity.viewModel;
						if (model == null) {
							Intrinsics.throwUninitializedPropertyAccessException("viewModel");
							throw null;
						}
						String fullName = model.fileName;
						// fileTitle is the text before the first dot: "scan.v2.pdf" gives "scan",
						// and a name with no dot is kept whole.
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
					}
				}
			}
			model = activity.viewModel;
			if (model == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}
			ContentResolver resolver = activity.getContentResolver();
			// getType returns null for a Uri whose type the resolver does not know. In that case
			// the null check throws after the bytes and name are already stored.
			String contentType = resolver.getType(uri);
			Intrinsics.checkNotNull(contentType);
			model.contentType = contentType;
			model = activity.viewModel;
			if (model == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}
			long fileSizeInBytes = file.length();
			long kilobyte = 1024;
			// Integer division truncates to whole kilobytes: 1500 bytes stores 1, and a file under
			// 1024 bytes stores 0.
			model.fileSize = fileSizeInBytes / kilobyte;
			model = activity.viewModel;
			if (model == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}
			long fileSizeInMB = model.fileSize / kilobyte;
			model.uploadAttachment();
		}
	}
}
