/*
 * Opens the system document picker for one document, filtered to the given MIME types, and returns
 * its Uri.
 */
package app.contracts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity

class OpenDocument : ActivityResultContract<Array<String>, Uri?>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent(Intent.ACTION_OPEN_DOCUMENT)
            .putExtra(Intent.EXTRA_MIME_TYPES, input)
            .setType("*/*")
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): SynchronousResult<Uri?>? = null

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Any result code other than RESULT_OK, or a missing Intent, gives null instead of a Uri.
        return intent.takeIf { resultCode == Activity.RESULT_OK }?.data
    }
}
