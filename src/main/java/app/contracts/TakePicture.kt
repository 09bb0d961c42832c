/*
 * Launches the camera to save a photo at the given Uri and reports true only when the camera
 * returns RESULT_OK. The returned Intent is ignored, so the picture is only available at the Uri
 * passed in.
 */
package app.contracts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity

class TakePicture : ActivityResultContract<Uri, Boolean>() {

    override fun createIntent(context: ComponentActivity, input: Uri): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Uri
    ): SynchronousResult<Boolean>? = null

    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
}
