package splash

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View

/** The update dialog's "take" button: closes the dialog and opens the app's store listing. */
class DialogPositiveClickListener(private val activity: Activity, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
    }
}
