package com.obladex.hcmv3.start

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.obladex.hcmv3.R
import com.obladex.hcmv3.auth.ui.activity.LoginActivity
import com.obladex.hcmv3.ui.activity.DashBoardActivity
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.io.File
import java.security.KeyStore

/** The start screens' steps the tests share (not a test). */
object SignInFlow {
    /** Runs the main looper until [done] holds: network calls and AppAuth's tasks finish on other threads. */
    fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The latest status toast's text (app.util.showStatusToast). */
    fun toastText(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text?.toString()

    /**
     * Installs the browser the run's settings name (browser.package, browser.signature.hash): one that takes
     * http and https and has a custom tabs service, signed with the stand-in server's certificate.
     */
    fun installBrowser() {
        val pm = shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager)
        val keys = KeyStore.getInstance("PKCS12")
        File("stubs/server/stand-in.p12").inputStream().use { keys.load(it, "standin".toCharArray()) }
        val pkg = "standin.browser"
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            versionName = "1.0"
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(keys.getCertificate("server").encoded))
        })
        val browser = ComponentName(pkg, "$pkg.Browser")
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http"); addDataScheme("https")
        })
        val tabs = ComponentName(pkg, "$pkg.Tabs")
        pm.addServiceIfNotPresent(tabs)
        pm.addIntentFilterForService(tabs, IntentFilter("android.support.customtabs.action.CustomTabsService"))
        // nothing answers a bind to the tabs service (AppAuth then opens the tab without a session)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
    }

    /** Signs in through the sign-in screen (as [user], or the stand-in's default) and opens the dashboard once its tiles are in. */
    fun dashboard(user: String? = null): DashBoardActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        companyCode(login, "acme")
        oidc(login, user)
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java).setup().visible().get()
        idleUntil { dashboard.viewModel.menuAdapter.itemCount > 2 }
        return dashboard
    }

    /** Enters the company code and waits for the sign-in step (discovery done, request built) or a message. */
    fun companyCode(login: LoginActivity, code: String) {
        login.binding.emailInput.setText(code)
        login.binding.sendCodeButton.performClick()
        idleUntil { login.authStateRef.get() != null || login.viewModel.uiState.sendCodeEnabled == true }
    }

    /**
     * The OpenID Connect step: sign-in opens AppAuth's management activity, which opens the browser; the stand-in
     * plays the browser and its redirect goes to RedirectUriReceiverActivity, which hands it back to the management
     * activity, whose result reaches LoginActivity. Then the token exchange and sysusers run; returns when Login ends.
     */
    fun oidc(login: LoginActivity, user: String? = null, tap: (View) -> Unit = { it.performClick() }) {
        idleUntil { login.authStateRef.get() != null }
        tap(login.binding.signInButton)
        val request = shadowOf(login).nextStartedActivityForResult
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, request.intent).setup()
        val browser = shadowOf(management.get()).nextStartedActivity
        val redirect = StandInServer.authorize(browser.data.toString(), user)
        val receiver = Robolectric.buildActivity(RedirectUriReceiverActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).create().get()
        management.pause().newIntent(shadowOf(receiver).nextStartedActivity).resume()
        shadowOf(login).receiveResult(request.intent, shadowOf(management.get()).resultCode, shadowOf(management.get()).resultIntent)
        idleUntil { login.isFinishing }
    }

    /** A user's tap, a second after any before (the app's safe-click listeners drop quicker taps). */
    fun tap(v: View) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); v.performClick() }

    /** Starts the activity [from] asked for last, with the intent it gave, as the system would. */
    fun <T : Activity> start(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        check(intent.component!!.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup().visible().get()
    }

    /** The data binding of [a]'s content view (the activities keep theirs private). */
    fun <T : ViewDataBinding> binding(a: Activity): T = DataBindingUtil.getBinding<T>(a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** Lays [v] out tall enough that every row of a list has a view holder. */
    fun layout(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 6000)
    }

    /** Taps the dashboard tile of menu [id] and starts the screen it asks for. */
    fun <T : Activity> tile(dashboard: DashBoardActivity, id: Int, type: Class<T>): T {
        tapTile(dashboard, id)
        return start(dashboard, type)
    }

    /** Taps the dashboard tile of menu [id]. */
    fun tapTile(dashboard: DashBoardActivity, id: Int) {
        val grid = dashboard.findViewById<RecyclerView>(R.id.recyclerView)
        layout(grid)
        shadowOf(dashboard).clearNextStartedActivities() // e.g. a consent notice the dashboard opened itself
        grid.findViewHolderForAdapterPosition(dashboard.viewModel.menuItems.indexOfFirst { it!!.id == id })!!.itemView.performClick()
    }
}
