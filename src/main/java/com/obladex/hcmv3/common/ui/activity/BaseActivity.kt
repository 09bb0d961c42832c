/*
 * Base activity that runs each subclass's context through LocaleContextWrapper, resolves
 * AuthDataHandler from the closest Kodein container and keeps that handler's appInBackground flag
 * current across the lifecycle. onResume may relaunch the app when a stored flag is set and the
 * saved app language differs from the device language. onStop marks the app as backgrounded, then
 * clears the mark again if a foreground process still lists this package.
 */
package com.obladex.hcmv3.common.ui.activity

import org.kodein.di.android.closestDI
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import java.util.Locale
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DITrigger
import org.kodein.di.instance
import app.util.LocaleContextWrapper

open class BaseActivity() : AppCompatActivity(), DIAware {

    open override val di: DI by closestDI()
    var currentActivity: BaseActivity? = null

    /**
     * The !! throws if the framework passes a null context; otherwise the activity is attached to
     * the context returned by LocaleContextWrapper.applyLocale instead of the raw one.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleContextWrapper.applyLocale(newBase!!))
    }

    override val diTrigger: DITrigger?
        get() = null
    /**
     * Resolved lazily from di on first access.
     */
    val authDataHandler: AuthDataHandler by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Locale("en")
        currentActivity = this
    }

    override fun onResume() {
        super.onResume()
        // Relaunch check, for example: with the flag under the ps_secureFlag resource key true,
        // appLanguage "ar" and a device language of "en", the launch intent is started in a new
        // task that is hidden from recents. An empty appLanguage never triggers it.
        val mSkey = authDataHandler.storage.getBoolean(
            authDataHandler.context.getString(R.string.ps_secureFlag), false
        )
        if (mSkey) {
            val language = Resources.getSystem().configuration.locales.get(0).language
            authDataHandler.appLanguage
            if (authDataHandler.appLanguage != "" && authDataHandler.appLanguage != language) {
                val launchIntent: Intent? =
                    this.applicationContext.packageManager.getLaunchIntentForPackage("com.obladex.hcmv3")
                launchIntent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                startActivity(launchIntent)
            }
        }
        authDataHandler.appInBackground = false
    }

    override fun onStop() {
        super.onStop()
        // Set first, then reset if a foreground process still belongs to this package, so moving
        // between the app's own activities does not leave it marked as backgrounded; an exception
        // during the scan also leaves it false.
        authDataHandler.appInBackground = true
        try {
            val taskInfo = (getSystemService(ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
            if (taskInfo != null) {
                for (info in taskInfo) {
                    if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (activeProcess in info.pkgList) {
                            if (activeProcess == this.packageName) {
                                authDataHandler.appInBackground = false
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            authDataHandler.appInBackground = false
        }
    }
}
