/*
 * Runs the launch screen: it shows a logo, a caption with the current year and the installed
 * version, then waits for internet connectivity on every resume. When online, it hashes the
 * signing certificates, reads the installer package and the ADB setting. If ADB is on, it warns
 * and closes the task after two seconds. Otherwise it refreshes the session or calls navigateNext.
 * Launch and new intents go through handleIntent, which either opens a notification's target
 * screen or sets deep-link flags that navigateNext later forwards to DashBoardActivity. The
 * connectivity subscription is shared by onResume, onPause and onDestroy through one field.
 */
package com.obladex.hcmv3.ui.activity

import com.squareup.picasso.Picasso
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.obladex.hcmv3.attendance.AttendanceController
import app.state.StateCallback
import app.state.StateListener
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.google.firebase.appindexing.FirebaseUserActions
import com.google.firebase.appindexing.builders.AssistActionBuilder
import com.obladex.hcmv3.R
import com.obladex.hcmv3.attendance.ui.activity.TimeSheetActivity
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.data.CommonDataHandler
import app.dashboard.DashboardRepository
import com.obladex.hcmv3.thingstodo.ui.activity.ThingsToDoCommonActivity
import app.binding.AbstractImageTextBinding
import app.support.WindowStyler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.security.MessageDigest
import java.text.ParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.noticeboard.NoticeLauncher
import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import splash.DialogPositiveClickListener
import app.handlers2.ExitDialogClickListener
import app.handlers2.SplashUpdateListener
import com.obladex.hcmv3.thingstodo.ThingsToDoController
import app.util.DateHelper
import app.util.pillFilled
import app.util.pillOutlined
import app.util.showStatusToast
import kotlinx.coroutines.Dispatchers

/**
 * Application launcher/splash activity.
 *
 * Responsibilities:
 * - Shows the logo, the caption and the app version.
 * - Waits for an internet connection, then checks the app signature, the installer and whether ADB is enabled.
 * - Routes users to Login/Dashboard or triggers feature-specific flows based on deep links / notification intents.
 */
class SplashActivity : AppCompatActivity(), DIAware {

    /**
     * The instance() delegates below resolve from this container on first access, so they are only
     * read from onCreate onward.
     */
    override val di: DI by closestDI()

    /**
     * Used for the authorization check, session refresh, logout and starting the login flow.
     */
    val authSettings: AuthSettings by instance()

    /**
     * Supplies the logo URL, refresh token, date and time formats, the popup-shown flag and raw
     * storage used in onCreate and onResume.
     */
    private val authDataHandler: AuthDataHandler by instance()

    /**
     * Common (non user/session-specific) data handler resolved via DI.
     * Provides app-level settings such as the signature digest and the installer package.
     */
    private val commonDataHandler: CommonDataHandler by instance()

    /**
     * Dashboard repository resolved via DI.
     */
    val repository: DashboardRepository by instance()

    /**
     * Whether the app appears to run on an emulator, judged from the build properties.
     */
    private val isEmulator: Boolean by lazy {
        (Build.FINGERPRINT.startsWith("google/sdk_gphone_")
                && Build.FINGERPRINT.endsWith(":user/release-keys")
                && Build.MANUFACTURER == "Google"
                && Build.PRODUCT.startsWith("sdk_gphone_")
                && Build.BRAND == "google"
                && Build.MODEL.startsWith("sdk_gphone_"))
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk_gphone64_arm64")
                || Build.PRODUCT.contains("vbox86p")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator")
                || Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.PRODUCT.contains("sdk_google")
                || Build.MODEL.contains("google_sdk")
                || Build.PRODUCT.contains("sdk_x86")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || ("QC_Reference_Phone" == Build.BOARD && !"Xiaomi".equals(Build.MANUFACTURER, ignoreCase = true))
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HOST.startsWith("Build")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT == "google_sdk"
    }

    /**
     * Holds the connectivity subscription created in onResume. onPause and onDestroy dispose of it
     * and set it to null, so a fresh subscription is made on each resume and no connectivity
     * callback navigates while the screen is not in the foreground.
     */
    private var disposable: Disposable? = null

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: AbstractImageTextBinding

    // Deep-link hints passed on to the dashboard
    private var deepLinkEnabled = false
    /**
     * handleIntent always sets these three together, so at most one is true at a time. CHECK_OUT
     * enables the deep link with all three false.
     */
    private var checkIn = false
    private var leaveBalance = false
    private var whoElse = false

    /**
     * Snapshot of the current intent's extras. It is set in onCreate and onNewIntent before
     * handleIntent runs, because every branch of handleIntent reads this field.
     */
    private var extras: Bundle? = null

    /**
     * Initializes the splash UI, reads the launch intent and stores default settings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates the layout and creates the binding; every binding access below depends on this
        // running first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        val window = window
        // A status bar color set by setStatusBarColor only shows when the window draws system bar
        // backgrounds and the translucent status flag is cleared, so both flag changes come before
        // the color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.tonallyOffice))

        // The remote logo is requested only when a URL is stored. With no URL, the image from the
        // layout stays.
        if (authDataHandler.getLogoUrl().isNotEmpty()){
            // Load the logo image from its URL
            val url = authDataHandler.getLogoUrl()

            val request = Picasso.get().load(url)
            request.placeholder(R.drawable.app_logo)
            request.error(R.drawable.app_logo)
            // Width 600 px with height 0 keeps the aspect ratio. For example, a 1200x400 image
            // becomes 600x200. onlyScaleDown leaves a 300x100 image at its own size. A failed load
            // shows the bundled app_logo, the same drawable as the placeholder.
            request.resize(600, 0)
            request.onlyScaleDown()
            request.into(binding.imageView)
        }

        //splash
        val logo1 = resources.getString(R.string.splash_title_start)
        val logo2 = DateHelper.getCurrentYear()
        val logo3 = resources.getString(R.string.splash_title_end)
        // The caption is the start string, the current year and the end string, joined by single
        // spaces.
        val logoName = "$logo1 $logo2 $logo3"
        binding.titleText.setText(logoName)

        try {
            // If the package lookup fails, the stack trace is printed and the version text keeps
            // its layout value.
            val appVersion = applicationContext.packageManager.getPackageInfo(packageName, 0).versionName
            binding.valueText.setText(resources.getString(R.string.Version) + " " + appVersion)
        } catch (ex: PackageManager.NameNotFoundException) {
            ex.printStackTrace()
        }

        // Captured here and replaced in onNewIntent. handleIntent reads this field rather than
        // the intent it is given.
        extras = intent.extras

        val intent = intent

        // On a fresh launch, handleIntent only records flags or starts a notification's screen.
        // Dashboard navigation waits for connectivity in onResume.
        if (intent != null) {
            handleIntent(intent)
        }

        // Cleared on every creation of this activity, so each launch through the splash starts
        // with the flag false.
        authDataHandler.setPopupShown(false)
        authDataHandler.getUserId()
        authDataHandler.getDeviceId()

        if (authDataHandler.getDeviceId() != "") {
            authDataHandler.getDeviceId()
        }

        // Resources.getSystem() gives the device configuration rather than the app's. Its first
        // locale's language code overwrites the stored language on every launch.
        val lang = Resources.getSystem().configuration.locales[0].language
        val languageKey = authDataHandler.context.getString(R.string.key_language)
        authDataHandler.storage.putString(languageKey, lang)

        authDataHandler.dateFormat

        // Defaults are written only when the stored value is empty: "uk" for the date format and
        // "12" for the time format. Existing choices are kept.
        if (authDataHandler.dateFormat == "") {
            authDataHandler.dateFormat = "uk"
        }

        authDataHandler.timeFormat
        if (authDataHandler.timeFormat == "") {
            authDataHandler.timeFormat = "12"
        }

    }

    /**
     * Disposing here stops the connectivity callback from routing the user while the activity is
     * paused. onResume subscribes again.
     */
    override fun onPause() {
        super.onPause()
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
            disposable = null
        }
    }

    override fun onResume() {
        super.onResume()

        val t = "com"
        val encode: String = Base64.encodeToString(
            t.toByteArray(Charsets.UTF_8),
            Base64.DEFAULT
        )

        // Connectivity is checked on the io scheduler. Results come on the main thread because the
        // handler changes views and starts activities. The handler runs for every value emitted
        // while the subscription lives.
        disposable = ReactiveNetwork.observeInternetConnectivity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isConnectedToInternet: Boolean ->
                if (isConnectedToInternet) {

                    // Stored Base64 digest that each signer's hash is compared with.
                    val getCountCertSignature = commonDataHandler.getCertificateSignature()
                    try {
                        // From API 28, signing certificates come from
                        // signingInfo.apkContentsSigners. Older releases use the deprecated
                        // GET_SIGNATURES and the signatures array.
                        if (Build.VERSION.SDK_INT >= 28) {
                            val getPackageInfo: PackageInfo =
                                packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                            val signatures: Array<Signature> = getPackageInfo.signingInfo.apkContentsSigners
                            for (signature in signatures) {
                                //encode application signature.
                                signature.toByteArray()
                                // "SHA" names SHA-1 in standard providers and gives a 20-byte
                                // digest. Base64.DEFAULT encodes that as 28 characters plus a
                                // trailing newline, so the stored value must include the same line
                                // ending to compare equal.
                                val md: MessageDigest = MessageDigest.getInstance("SHA")
                                md.update(signature.toByteArray())
                                val snwank: String = Base64.encodeToString(md.digest(), Base64.DEFAULT)
                                // The loop stops at the first signer whose digest equals the
                                // stored value.
                                if (getCountCertSignature == snwank) {
                                    break
                                }
                            }
                        } else {
                            @Suppress("DEPRECATION")
                            val getPackageInfo: PackageInfo =
                                packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                            @Suppress("DEPRECATION")
                            val signatures: Array<Signature> = getPackageInfo.signatures
                            for (signature in signatures) {
                                //encode application signature.
                                signature.toByteArray()
                                val md: MessageDigest = MessageDigest.getInstance("SHA")
                                md.update(signature.toByteArray())
                                val snwank: String = Base64.encodeToString(md.digest(), Base64.DEFAULT)
                                if (getCountCertSignature == snwank) {
                                    break
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                    }

                    // Stored package name prefix that the installer name is checked against.
                    val getCommonSHA1Array = commonDataHandler.getInstallerPackage()
                    var getInstallerType: String? = null
                    try {
                        val packageName = packageName
                        // From API 30 (R), the installer comes from getInstallSourceInfo; earlier
                        // releases use getInstallerPackageName. Any throwable gives null, which is
                        // also what the platform returns when no installer is recorded.
                        getInstallerType = try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                packageManager.getInstallSourceInfo(packageName).installingPackageName
                            } else {
                                @Suppress("DEPRECATION")
                                packageManager.getInstallerPackageName(packageName)
                            }
                        } catch (e: Throwable) {
                            null
                        }
                    } catch (e: Throwable) {
                    }

                    if (getInstallerType != null) {
                        getInstallerType.startsWith(getCommonSHA1Array)
                    }

                    // An unset setting reads as 0, so only an explicit 1 counts as ADB enabled.
                    val isAdbEnabled =
                        Settings.Global.getInt(contentResolver, Settings.Global.ADB_ENABLED, 0) == 1

                    // With ADB enabled, the warning toast is shown. After 2000 ms, finishAffinity
                    // closes this activity and the ones below it in its task. The coroutine scope
                    // is not tied to the activity's lifecycle, so the delay runs even if the
                    // screen is left.
                    if (isAdbEnabled) {
                        val warning = resources.getString(R.string.ciw)
                        showStatusToast(this@SplashActivity, warning, "w", ContextCompat.getColor(this@SplashActivity, R.color.tonallyOffice))

                        CoroutineScope(Dispatchers.IO).launch {
                            delay(2000)
                            finishAffinity()
                        }
                    } else {
                        // A stored refresh token starts a refresh whose outcome is handled by
                        // SplashUpdateListener. Without one, navigateNext runs, which does its own
                        // authorization check. The offline message is hidden in both cases.
                        if (authDataHandler.getRefreshToken().isNotEmpty()){
                            authSettings.refreshSession(SplashUpdateListener(this@SplashActivity))
                            binding.subtitleText.visibility = View.GONE

                        }else{
                            navigateNext()

                            binding.subtitleText.visibility = View.GONE

                        }
                    }
                } else {
                    // Offline, the message is shown. The subscription stays active, so a later
                    // connected value takes the online path.
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.subtitleText.setText(resources.getString(R.string.you_need_an_active_internet_connection_to_use_this_app))
                }

            }
    }

    /**
     * Returns the installed version name, or "1.0" if the package can't be found.
     */
    fun getAppVersion(): String? {
        // The result stays "1.0" when the package lookup throws. It can be null if the package has
        // no versionName. GET_META_DATA does not affect versionName.
        var version: String? = "1.0"
        try {
            version = applicationContext.packageManager.getPackageInfo(applicationContext.packageName, PackageManager.GET_META_DATA).versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return version
    }

    /**
     * Handles effective launch intents:
     * - Notification links (time sheet, notices, things-to-do) when `intentType == "notification"`.
     * - Google Assistant fulfillment and local deep-links (e.g., quick actions) when `ACTION_VIEW`.
     * A missing extra resets the deep-link state.
     */
    fun handleIntent(intent: Intent) {
        // Each of the three notification actions reads its extras with !!. A missing string throws
        // NullPointerException, which the branch catches to reset the deep-link flags. Any other
        // exception is not caught there.
        when (intent.action) {
            "provider-body-notice" -> {
                if (extras != null) {
                    try {
                        // For example, extras with no "NoticeDocumentId" stop the branch before
                        // anything is launched, and only the flags are reset.
                        val intentType = extras!!.getString("intentType")!!
                        val type = extras!!.getString("type")!!
                        val noticeDocumentId = extras!!.getString("NoticeDocumentId")!!.toInt()
                        // Both the intent type and the type must match; any other pair does
                        // nothing.
                        if ("notification" == intentType && "noticeboard" == type) {
                            if (authSettings.isAuthorized()) {
                                // The notice is described with only its id taken from the
                                // notification. The other fields get fixed empty or false values.
                                val json = JSONObject()
                                try {
                                    json.put("noticeDocumentTypeId", 0)
                                    json.put("noticeDocumentId", noticeDocumentId)
                                    json.put("documentName", "")
                                    json.put("documentCode", 0)
                                    json.put("customAckMessage", false)
                                    json.put("ackMessage", "")
                                    json.put("attachedDocument", "[]")
                                    json.put("requiredConsents", false)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }
                                // NoticeLauncher must already be initialized. Otherwise the
                                // RuntimeException escapes this branch's NullPointerException
                                // handler.
                                val controller = NoticeLauncher.instance
                                    ?: throw RuntimeException("NoticeBoardController isn't initialized.")
                                controller.launch("notifi", this, json)
                            } else {
                                // When not authorized, login starts with an empty listener, and
                                // this code does not reopen the notice afterwards.
                                authSettings.startLogin(this, object : StateListener {})
                            }
                        }
                    } catch (ex: NullPointerException) {
                        resetDeepLinkFlags()
                    }
                }
            }

            "provider-body-time" -> {
                if (extras != null) {
                    try {
                        val intentType = extras!!.getString("intentType")!!
                        val type = extras!!.getString("type")!!
                        if ("notification" == intentType && "timeSheet" == type) {
                            if (authSettings.isAuthorized()) {
                                // Same precondition as the notice branch: AttendanceController
                                // must already be initialized.
                                val controller = AttendanceController.instance
                                    ?: throw RuntimeException("AttendanceController isn't initialized.")
                                val intent = Intent(controller.context, TimeSheetActivity::class.java)
                                startActivity(intent)
                            } else {
                                authSettings.startLogin(this, object : StateListener {})
                            }
                        }
                    } catch (ex: NullPointerException) {
                        resetDeepLinkFlags()
                    }
                }
            }

            "provider-body-panels" -> {
                if (extras != null) {
                    try {
                        val intentType = extras!!.getString("intentType")!!
                        val type = extras!!.getString("type")!!
                        // All five extras must be present and the three ids numeric. A missing one
                        // aborts the branch through the NullPointerException handler.
                        val moduleType = extras!!.getString("ModuleId")!!.toInt()
                        val objectType = extras!!.getString("ObjectId")!!.toInt()
                        val notificationId = extras!!.getString("NotificationId")!!.toInt()
                        if ("notification" == intentType && "thingsToDo" == type) {
                            if (authSettings.isAuthorized()) {
                                val controller = ThingsToDoController.getInstance()
                                startActivity(Intent(controller.context, ThingsToDoCommonActivity::class.java))
                            } else {
                                authSettings.startLogin(this, object : StateListener {})
                            }
                        }
                    } catch (ex: NullPointerException) {
                        resetDeepLinkFlags()
                    }
                }
            }

            // Assistant or quick-action launches only set the flags here. navigateNext reads them
            // after the session check.
            Intent.ACTION_VIEW -> {
                val deepLink = intent.data
                var success = true
                if (extras != null) {
                    val bundle1: Bundle? = extras
                    val featureParam = bundle1?.getString("featureParam")
                    // For example, "WHO_ELSE" sets deepLinkEnabled and whoElse and clears the
                    // other two. An unknown value such as "X" clears everything and marks the
                    // action as failed.
                    when (featureParam) {
                        "CHECK_IN" -> {
                            deepLinkEnabled = true
                            checkIn = true
                            leaveBalance = false
                            whoElse = false
                        }
                        "WHO_ELSE" -> {
                            deepLinkEnabled = true
                            checkIn = false
                            leaveBalance = false
                            whoElse = true
                        }
                        "CHECK_OUT" -> {
                            deepLinkEnabled = true
                            checkIn = false
                            leaveBalance = false
                            whoElse = false
                        }
                        "LEAVE_BALANCE" -> {
                            deepLinkEnabled = true
                            checkIn = false
                            leaveBalance = true
                            whoElse = false
                        }
                        // With no featureParam, the flags keep whatever an earlier intent set, and
                        // success stays true.
                        null -> {
                        }
                        else -> {
                            resetDeepLinkFlags()
                            success = false
                        }
                    }
                }
                // The token is read from this.intent, not from the parameter; onNewIntent sets
                // this.intent to the new intent before the call.
                val actionToken = this.intent.getStringExtra("actions.fulfillment.extra.ACTION_TOKEN")
                // Only intents carrying an Assistant action token report back. The token is ended
                // as completed, or failed when featureParam was unrecognized. The schema.org URLs
                // are the status values.
                if (null != actionToken) {
                    val status: String =
                        if (success) "http://schema.org/CompletedActionStatus" else "http://schema.org/FailedActionStatus"
                    val action = AssistActionBuilder()
                        .setActionToken(actionToken)
                        .setActionStatus(status)
                        .build()

                    FirebaseUserActions.getInstance(applicationContext).end(action)
                }
            }

            else -> resetDeepLinkFlags()
        }
    }

    /**
     * Clears in-memory deep-link flags so the next session can proceed normally.
     */
    fun resetDeepLinkFlags() {
        // Called from handleIntent for unknown actions, notification extras that are missing or
        // null, and unknown feature params.
        deepLinkEnabled = false
        checkIn = false
        leaveBalance = false
        whoElse = false
    }

    /**
     * Confirms the user is authenticated and then navigates to the Dashboard,
     * passing through deep-link hints collected from the calling intent.
     */
    fun navigateNext() {
        // If the user is not authorized, login starts instead. After a refresh, failure ends
        // authentication, while an expired session shows a toast and starts login.
        if (authSettings.isAuthorized()) {
            // The dashboard is opened only from onStateSuccess, so navigation waits for the
            // refresh to finish.
            authSettings.refreshSession(object : StateCallback {
                override fun onStateFailure() = authSettings.logout()

                override fun onStateSignout() {
                    val error = resources.getString(R.string.please_log_in_again_session_has_been_expired)
                    showStatusToast(this@SplashActivity, error, "w", ContextCompat.getColor(this@SplashActivity, R.color.tonallyOffice))
                    authSettings.startLogin(this@SplashActivity, object : StateListener {})
                }

                override fun onStateSuccess() {
                    // Both branches send the four flags under the keys deepLinkEnable, isCheckIn,
                    // leaveBalance and whoElse, which must match what DashBoardActivity reads.
                    if (deepLinkEnabled) {
                        val intent = Intent(applicationContext, DashBoardActivity::class.java)
                        intent.putExtra("deepLinkEnable", deepLinkEnabled)
                        intent.putExtra("isCheckIn", checkIn)
                        intent.putExtra("leaveBalance", leaveBalance)
                        intent.putExtra("whoElse", whoElse)

                        startActivity(intent)
                        // The flags are cleared only after their values have been copied into the
                        // intent, so the dashboard still receives them.
                        deepLinkEnabled = false
                        checkIn = false
                        leaveBalance = false
                        whoElse = false
                        // Finishing removes the splash from the back stack, so Back from the
                        // dashboard does not return here.
                        finish()
                    } else {
                        val intent = Intent(applicationContext, DashBoardActivity::class.java)
                        intent.putExtra("deepLinkEnable", deepLinkEnabled)
                        intent.putExtra("isCheckIn", checkIn)
                        intent.putExtra("leaveBalance", leaveBalance)
                        intent.putExtra("whoElse", whoElse)
                        startActivity(intent)
                        finish()
                    }
                }
            })
        } else {
            authSettings.startLogin(this, object : StateListener {})
        }
    }

    override fun onDestroy() {
        // Same disposal as onPause. The null check makes a second call do nothing.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()

            disposable = null
        }
        super.onDestroy()
    }

    /**
     * setIntent is called and the extras field is updated, so inside handleIntent both refer to
     * this new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, this.intent would still be the launch intent, and the ACTION_VIEW
        // branch would read the Assistant token from the old intent.
        setIntent(intent)
        extras = intent.extras
        // Only the intent is handled here. Connectivity routing restarts in onResume, which the
        // platform calls after onNewIntent.
        handleIntent(intent)
    }

    /**
     * Shows a themed picker-style dialog. The two flags choose the title; [code] is shown in the message.
     */
    fun showPickerDialog(code: String, covered: Boolean, isCertifiedUserClean: Boolean) {
        // The packup_popup layout must contain title, text, btn_cancel, btn_retry and container
        // with these view types, or the casts below throw.
        val dialog = Dialog(this@SplashActivity, R.style.CountDialog)
        // requestWindowFeature must be called before setContentView, or the platform throws. With
        // no title feature, the setTitle text is not displayed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setTitle("type Picker")
        dialog.setContentView(R.layout.packup_popup)
        val title = dialog.findViewById<View>(R.id.title) as TextView
        val text = dialog.findViewById<View>(R.id.text) as TextView
        val dialogButtonCancel = dialog.findViewById<View>(R.id.btn_cancel) as Button
        val dialogButtonRetry = dialog.findViewById<View>(R.id.btn_retry) as Button
        val mContainer = dialog.findViewById<View>(R.id.container) as LinearLayout
        title.setTextColor(ContextCompat.getColor(
            this@SplashActivity, R.color.hintTextColor))
        text.setTextColor(ContextCompat.getColor(this@SplashActivity, R.color.tonallyOffice))
        // The cancel and retry buttons get filled pill backgrounds in different colors. The
        // container gets an outlined pill built from two colors.
        dialogButtonCancel.setBackground(
            pillFilled(ContextCompat.getColor(
                this@SplashActivity, R.color.tonallyOffice)))
        dialogButtonRetry.setBackground(
            pillFilled(ContextCompat.getColor(
                this@SplashActivity, R.color.tonallyFree)))
        mContainer.setBackground(
            pillOutlined(
                ContextCompat.getColor(this@SplashActivity, R.color.defaultColor),
                ContextCompat.getColor(
                    this@SplashActivity, R.color.tonallyOffice)
            ))
        // The flags are checked in order, so when both are true the second block's title wins.
        // When neither is true, the layout's own texts stay.
        if (covered) {
            title.setText(resources.getString(R.string.pse))
            text.setText(resources.getString(R.string.esr) + " (" + code + ")")
            dialogButtonCancel.setText(resources.getString(R.string.take))
            dialogButtonRetry.setText(resources.getString(R.string.later))
        }
        if (isCertifiedUserClean) {
            title.setText(resources.getString(R.string.pfr))
            text.setText(resources.getString(R.string.esr) + " (" + code + ")")
            dialogButtonCancel.setText(resources.getString(R.string.take))
            dialogButtonRetry.setText(resources.getString(R.string.later))
        }
        dialogButtonCancel.setOnClickListener(DialogPositiveClickListener(this, dialog))
        // The covered flag is passed to the retry button's listener along with the activity and
        // dialog.
        dialogButtonRetry.setOnClickListener(ExitDialogClickListener(covered, this, dialog))
        // Showing a dialog for a finishing activity can fail with a bad window token, so show is
        // skipped then.
        if (!this@SplashActivity.isFinishing) {
            dialog.show()
        }
        // The dialog window is styled after show, and this also runs when show was skipped. Its
        // status bar gets a separate color from the window background.
        WindowStyler.styleWindow(
            dialog.window!!,
            ColorDrawable(ContextCompat.getColor(this@SplashActivity, R.color.bankerOffice)),
            dialog,
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            .setStatusBarColor(ContextCompat.getColor(this@SplashActivity, R.color.tonallyTo))
    }

}
