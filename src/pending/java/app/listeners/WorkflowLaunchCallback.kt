package app.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.obladex.hcmv3.recruitment.ui.activity.RecruitmentRequisitionActivity

/**
 * The workflow screen's answer: "1002" means the requisition went into its workflow, so the form closes;
 * "333" (back or up) leaves the form open.
 */
class WorkflowLaunchCallback(val activity: RecruitmentRequisitionActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data?.getStringExtra("result") == "1002") {
            activity.onResult("success")
        }
    }
}
