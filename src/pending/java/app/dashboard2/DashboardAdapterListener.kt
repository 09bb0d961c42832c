package app.dashboard2

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens a "My apps" entry: the installed app, else its store page. */
class DashboardAdapterListener(private val activity: Activity) {
    fun onAppClick(app: AppItem) {
        val launch = activity.packageManager.getLaunchIntentForPackage(app.androidId)
        activity.startActivity(launch ?: Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.androidId)))
    }
}
