package app.results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.obladex.hcmv3.claim.ui.activity.TravelRequestActivity

/**
 * The travel request form's answer from the screens it opens: "1002" (the workflow screen sent the
 * request) closes the form, "1202" (a destination saved or deleted) loads its destinations again.
 */
class TravelRequestResultCallback(val requestType: Int, val activity: TravelRequestActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        when (result.data?.getStringExtra("result")) {
            "1002" -> activity.onResult("finish")
            "1202" -> activity.reloadForm()
        }
    }
}
