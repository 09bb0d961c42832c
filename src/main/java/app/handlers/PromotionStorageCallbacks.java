/*
 * Receives the storage permission result for PromotionRequestDetailActivity. If
 * write-external-storage is granted, it builds an AttachmentStateHandler from the activity's
 * viewModel and unusedCounter and submits it through the view model's authSettings. Otherwise it
 * shows a "Permission denied" toast.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;

import app.requisition.AttachmentStateHandler;
import app.requisition.PromotionRequestDetailViewModel;

import com.obladex.hcmv3.thingstodo.ui.activity.PromotionRequestDetailActivity;

import java.util.Map;

/** The storage permission callback of PromotionRequestDetailActivity. */
public final class PromotionStorageCallbacks implements androidx.activity.result.ActivityResultCallback<Map<String, Boolean>> {

    public final Object activity;

    public PromotionStorageCallbacks(Object activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> o) {
        Object o2 = o;

        PromotionRequestDetailActivity activity = (PromotionRequestDetailActivity) this.activity;

        Map permissions = (Map) o2;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // An empty result map is not an error; it falls through to the denial toast.
        Intrinsics.checkNotNull(permissions);

        if (!permissions.isEmpty()) {
            Object granted = permissions.get("android.permission.WRITE_EXTERNAL_STORAGE");
            // A non-empty map without the storage key fails this null check.
            Intrinsics.checkNotNull(granted);

            if (((Boolean) granted).booleanValue()) {
                PromotionRequestDetailViewModel viewModel = activity.viewModel;

                if (viewModel != null) {
                    int index = activity.unusedCounter;
                    AttachmentStateHandler callback = new AttachmentStateHandler(viewModel, index);
                    viewModel.authSettings.submit(callback);
                    return;
                } else {
                    // Thrown when the late-initialised viewModel is still unset.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }

        Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
    }
}
