/*
 * Requests a set of runtime permissions and reports each one's grant state as a map from
 * permission name to granted flag. Before launching, getSynchronousResult answers directly when
 * nothing is asked for or when everything is already granted. Otherwise the request Intent is
 * launched, and parseResult pairs the returned names with their grant codes.
 */
package app.contracts

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

class RequestMultiplePermissions :
    ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request resolves at once to an empty map, without launching anything.
        if (input.isEmpty()) return SynchronousResult(emptyMap())

        val permissionsToGrantedState = input.associateWith {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        // One permission not yet granted is enough to return null, which sends the whole set
        // through the launched request.
        return if (permissionsToGrantedState.containsValue(false)) {
            null
        } else {
            SynchronousResult(permissionsToGrantedState)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        if (grantResults == null || permissions == null) return emptyMap()

        // Names and codes are paired by index, and zip stops at the shorter list, so with 3 names
        // and 2 codes the third name is left out. Null names are dropped before pairing.
        return grantResults.map { it == PackageManager.PERMISSION_GRANTED }.zip(permissions.filterNotNull()
            ) { granted, permission -> permission to granted }.toMap()
    }
}
