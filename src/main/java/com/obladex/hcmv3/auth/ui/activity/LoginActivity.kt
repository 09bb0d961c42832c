/*
 * Runs a sign-in screen that uses AppAuth with a browser custom tab. A "globle" payload in
 * updateItems stores the site's provider settings, builds a new AuthConfig and
 * AuthorizationService, and starts fetching the discovery document. buildAuthRequest stores the
 * authorization request and the custom tab intent, then releases configLatch. onResult("signin")
 * waits on that latch and launches the browser through authLauncher, whose result is exchanged for
 * tokens. A later "sysuser" payload stores the user profile, marks the user as logged in and
 * closes the activity.
 */
package com.obladex.hcmv3.auth.ui.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthManager
import app.auth.databinding.SignInFormBindingBase
import app.auth2.AuthConfig
import app.auth2.AuthPrefs
import app.auth2.CustomConnectionBuilder
import app.callbacks.PairCallback
import app.prefs.AppPreferences
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import app.handlers.ActivityCallbacks
import app.handlers.LoginCallbacks
import app.util.LoadingDialog
import com.obladex.hcmv3.common.utils.getCurrentYear
import app.util.pillButtonStates
import app.util.showStatusToast
import com.obladex.hcmv3.R
import auth.viewmodel.AuthViewModel
import com.obladex.hcmv3.auth.ui.model.AuthViewModelFactory
import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.browser.BrowserAllowList
import net.openid.appauth.browser.VersionRange
import net.openid.appauth.browser.VersionedBrowserMatcher
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * Acts as the view model's action, message and navigation callback, as wired in onCreate, so view
 * model results come back through onResult, setFlag, onPair, updateItems and refresh.
 */
class LoginActivity : BaseActivity(), ProfileActionCallback, PairCallback, ValueCallback {

    companion object {

        /**
         * Returns the enabled flag of an installed app; an app that is not installed throws
         * NameNotFoundException instead of returning false, so callers must catch it.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun isPackageEnabled(context: Context, packageName: String): Boolean {
            return context.packageManager.getApplicationInfo(packageName, 0).enabled
        }
    }

    override val di: DI by closestDI()

    /**
     * Set from AuthManager.prefs in the "globle" branch of updateItems; its current state takes
     * the authorization response and supplies the service configuration, so every !! use before
     * that branch has run throws.
     */
    @JvmField var authServiceHolder: AuthPrefs? = null
    /**
     * AuthConfig built in updateItems and also published as AuthManager.authConfig; it supplies
     * the redirect URI, scope, discovery URI and whether https connections are required.
     */
    @JvmField var authRequest: AuthConfig? = null
    @JvmField val clientId = AtomicReference<String>()
    /**
     * Holds the request built by buildAuthRequest; together with authStateRef it is cleared to
     * null whenever updateItems creates a new service, and onResult needs both set again before it
     * can launch.
     */
    val authRequestRef = AtomicReference<AuthorizationRequest>()

    val authStateRef = AtomicReference<CustomTabsIntent>()
    /**
     * Count of one: onResult blocks on it, and buildAuthRequest replaces it and counts it down
     * only after both references are stored.
     */
    var configLatch = CountDownLatch(1)
    var serviceConfig: net.openid.appauth.AuthorizationResponse? = null
    /**
     * Created and shown by refresh; setFlag only dismisses it, while both updateItems branches
     * also null it so the next refresh builds a new dialog.
     */
    @JvmField var progressDialog: LoadingDialog? = null
    lateinit var viewModel: AuthViewModel
    lateinit var binding: SignInFormBindingBase

    /**
     * An authorization response is exchanged for tokens (LoginCallbacks takes the token response).
     * Any other result, including a cancel, is passed to setFlag as a failure: the dialog is
     * dismissed and result.toString() is shown as a warning toast.
     */
    val authLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val response = result.data?.let { AuthorizationResponse.fromIntent(it) }
        if (response != null) {
            // Records the response, with a null error, in the held state before the code is
            // exchanged.
            authServiceHolder!!.current.update(response, null)
            AuthManager.authService!!.performTokenRequest(response.createTokenExchangeRequest(), LoginCallbacks(this))
        } else {
            setFlag(result.toString(), true)
        }
    }
    private val commonDataHandler: CommonDataHandler by instance()
    private val appPreferences: AppPreferences by instance()

    /**
     * Only the "signin" result acts; any other string is ignored.
     */
    override fun onResult(result: String) {
        if (result == "signin") {
            // wait until buildAuthRequest() has prepared the request and the custom tab intent
            try {
                configLatch.await()
            } catch (e: InterruptedException) {
            }

            try {
                // Once a checked browser is not installed, NameNotFoundException ends these checks
                // and is only printed; the launch below runs either way.
                if (!isPackageEnabled(this, "com.android.chrome") &&
                    !isPackageEnabled(this, "com.sec.android.app.sbrowser")
                ) {
                    isPackageEnabled(this, "org.mozilla.firefox")
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            // The intent wraps the stored request in the stored custom tab intent; when no
            // activity can handle it, an error toast asks for a browser instead.
            try {
                val authService = AuthManager.authService!!
                val authRequest = authRequestRef.get()!!
                val authState = authStateRef.get()!!
                val intent = authService.getAuthorizationRequestIntent(authRequest, authState)
                authLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                showStatusToast(this, "Please Install Chrome or firefox Browser to continue.", "e", ContextCompat.getColor(this, R.color.color_error))
            }
        }
    }

    /**
     * Any non-null dialog is dismissed while the activity is not finishing; the toast appears only
     * for failures, so a success call just hides the dialog.
     */
    override fun setFlag(message: String, isFailure: Boolean) {
        progressDialog?.let {
            if (!isFinishing) it.dismiss()
        }

        if (isFailure) {
            showStatusToast(this, message, "w", ContextCompat.getColor(this, R.color.colorPrimaryDark))
        }
    }

    /**
     * Intentionally empty; item lists are not used by this screen.
     */
    override fun setItems(outFieldInfo: Map<*, *>) {}

    override fun onPair(id: String, message: String) {
        showStatusToast(this, message, "w", ContextCompat.getColor(this, R.color.colorPrimaryDark))
    }

    /**
     * Empty strings and the literal "null" count as absent. For example, idp "X" with tenant "T"
     * gives acr_values "idp:X tenant:T", idp "X" alone gives "idp:X", tenant "T" alone gives
     * "tenant:T", and neither gives an empty value.
     */
    fun buildAuthRequest() {
        val additionalParameters = HashMap<String, String>()

        if (authDataHandler.acrIdp != "" && authDataHandler.acrIdp != "null") {
            if (authDataHandler.acrTenant != "" && authDataHandler.acrTenant != "null") {
                additionalParameters["acr_values"] = "idp:" + authDataHandler.acrIdp + " tenant:" + authDataHandler.acrTenant
            } else {
                additionalParameters["acr_values"] = "idp:" + authDataHandler.acrIdp
            }
        } else if (authDataHandler.acrTenant != "" && authDataHandler.acrTenant != "null") {
            additionalParameters["acr_values"] = "tenant:" + authDataHandler.acrTenant
        } else {
            additionalParameters["acr_values"] = ""
        }
        // Needs updateItems and a loaded service configuration first; any missing value fails with
        // a NullPointerException here.
        val config = authServiceHolder!!.current!!
        val discoveryDoc = config.authorizationServiceConfiguration!!
        val clientId = clientId.get()
        val redirectUrl = authRequest!!.redirectUri!!
        // Authorization code flow; prompt "login" asks the server to show its login form even if a
        // session exists.
        val requestBuilder = AuthorizationRequest.Builder(
            discoveryDoc,
            clientId,
            ResponseTypeValues.CODE,
            redirectUrl
        )
            .setScope(authRequest!!.scope)
            .setAdditionalParameters(additionalParameters)
            .setPrompt("login")
        val loginHint = ""
        if (!TextUtils.isEmpty(loginHint)) requestBuilder.setLoginHint(loginHint)
        authRequestRef.set(requestBuilder.build())
        configLatch = CountDownLatch(1)
        val request = authRequestRef.get()!!.toUri().toString()
        val authService = AuthManager.authService!!
        val authRequest = authRequestRef.get()!!
        val preAuthTask = authService.createCustomTabsIntentBuilder(authRequest.toUri())

        val bColor = ContextCompat.getColor(this, R.color.colorPrimary)
        // OR with 0xff000000 sets the alpha byte to fully opaque, so 0x80123456 becomes
        // 0xFF123456.
        val navigationDarkColor = bColor or 0xff000000.toInt()
        preAuthTask.setToolbarColor(navigationDarkColor)

        authStateRef.set(preAuthTask.build())
        // Counted down last, so a thread waiting in onResult sees both the request and the custom
        // tab intent.
        configLatch.countDown()
    }

    private val factory: AuthViewModelFactory by instance()

    /**
     * Binds the layout, attaches the view model and its UI state, and registers this activity for
     * all three view model callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        viewModel = ViewModelProvider(this, factory)[AuthViewModel::class.java]
        binding.viewModel = viewModel
        binding.setUiState(viewModel.uiState)
        viewModel.actionCallback = this
        viewModel.messageCallback = this
        viewModel.navigationCallback = this

        binding.signInButton.background = pillButtonStates(ContextCompat.getColor(this, R.color.colorPrimaryDark))
        binding.sendCodeButton.background = pillButtonStates(ContextCompat.getColor(this, R.color.colorAccent))
        val window = window

        // draw the system bar background and clear FLAG_TRANSLUCENT_STATUS
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)

        // Subtitle is the first string, the current year and the second string, joined by spaces.
        val q = resources.getString(R.string.pfSubtitle) + " " + getCurrentYear() + " " + resources.getString(R.string.prSubtitle)
        viewModel.uiState.setSendCodeEnabled(true)
        binding.subtitleView.text = q
        // Shows the version label plus versionName; if the package lookup fails, the view keeps
        // its layout text.
        try {
            val pInfo: PackageInfo = applicationContext.packageManager.getPackageInfo(packageName, 0)
            val version = pInfo.versionName
            binding.errorView.text = resources.getString(R.string.pversion).toString() + " " + version
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Starting state: send code shown, forgot password hidden; each change is followed by
        // notifyPropertyChanged so bound views pick it up.
        viewModel.uiState.forgotPasswordVisible = false
        viewModel.uiState.notifyPropertyChanged(372)
        viewModel.uiState.sendCodeVisible = true
        viewModel.uiState.notifyPropertyChanged(373)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Branches on payload["api"]: "globle" sets up authorization and "sysuser" finishes login;
     * other values are ignored. payload["data"] must be a JSON object string, and a missing key
     * throws JSONException out of this method.
     */
    override fun updateItems(payload: Map<*, *>) {
        if (payload["api"].toString() == "globle") {
            val etSiteCode = payload["data"].toString()
            val siteJsonObject = (JSONObject(etSiteCode))
            // Five site values go to storage: three provider addresses and the Idp and Tenant
            // entries of AcrConfigs.
            val acrJsonObject = siteJsonObject.getJSONObject("AcrConfigs")
            authDataHandler.storage.putString(
                authDataHandler.context.resources.getString(R.string.THIS_prefAuthScope),
                siteJsonObject.getString("ServiceProvider")
            )
            authDataHandler.storage.putString(
                authDataHandler.context.resources.getString(R.string.THIS_prefAuth),
                siteJsonObject.getString("ContentProvider")
            )
            authDataHandler.storage.putString(
                authDataHandler.context.resources.getString(R.string.prefAuthTokenskey),
                siteJsonObject.getString("IdentityProvider")
            )
            authDataHandler.storage.putString(
                authDataHandler.context.resources.getString(R.string.this_prefAuthAcrIdpkey),
                acrJsonObject.getString("Idp")
            )
            authDataHandler.storage.putString(
                authDataHandler.context.resources.getString(R.string.this_prefAuthAcrTenantkey),
                acrJsonObject.getString("Tenant")
            )
            // discovery_uri is the stored IdentityProvider value plus
            // "/.well-known/openid-configuration", so "B" becomes
            // "B/.well-known/openid-configuration"; a JSONException here is only printed, leaving
            // the remaining keys unset.
            val authConfigJson = JSONObject()
            try {
                authConfigJson.put("client_id", commonDataHandler.clientId)
                authConfigJson.put("redirect_uri", commonDataHandler.redirectUrl)
                authConfigJson.put("authorization_scope", "openid profile offline_access tenant_code employee_code webapi")
                val identityProviderKey = authDataHandler.context.resources.getString(R.string.prefAuthTokenskey)
                authConfigJson.put(
                    "discovery_uri",
                    authDataHandler.storage.getString(identityProviderKey) + "/.well-known/openid-configuration"
                )
                authConfigJson.put("end_session_uri", commonDataHandler.endpoint())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The finished JSON is stored under tag_is_auth_config before the new AuthConfig is
            // constructed below.
            authDataHandler.storage.putString(
                authDataHandler.context.resources.getString(R.string.tag_is_auth_config),
                authConfigJson.toString()
            )
            authServiceHolder = AuthManager.prefs
            AuthManager.authConfig = null

            authRequest = AuthConfig(this, appPreferences)
            AuthManager.authConfig = authRequest
            // Any earlier service is disposed before it is replaced, so only one
            // AuthorizationService stays live.
            if (AuthManager.authService != null) {
                Log.i(
                    "LoginActivity",
                    "Discarding existing AuthService instance"
                )
                AuthManager.authService!!.dispose()
            }

            // Allows the configured browser package when its signature matches the configured
            // hash, at any version, as a custom tab, plus Firefox in either mode and the Samsung
            // browser.
            val browserMatcher = BrowserAllowList(
                VersionedBrowserMatcher(
                    commonDataHandler.browserPackageName,
                    Collections.singleton(commonDataHandler.browserSignatureHash), true, VersionRange.ANY_VERSION
                ),
                VersionedBrowserMatcher.FIREFOX_CUSTOM_TAB,
                VersionedBrowserMatcher.FIREFOX_BROWSER,
                VersionedBrowserMatcher.SAMSUNG_BROWSER
            )
            // The default connection builder is used when https is required; otherwise
            // CustomConnectionBuilder handles connections.
            val base = if (authRequest!!.isHttpsRequired) DefaultConnectionBuilder.INSTANCE else CustomConnectionBuilder
            AuthManager.authService = AuthorizationService(
                this,
                AppAuthConfiguration.Builder()
                    .setBrowserMatcher(browserMatcher)
                    .setConnectionBuilder(base)
                    .build()
            )
            // Requests built for the disposed service are dropped; onResult cannot launch until
            // buildAuthRequest runs again.
            authRequestRef.set(null)
            authStateRef.set(null)
            val discoveryUri = authRequest!!.discoveryUri!!
            val callback = ActivityCallbacks(this)
            val connectionBuilder = if (authRequest!!.isHttpsRequired) DefaultConnectionBuilder.INSTANCE else CustomConnectionBuilder
            // Fetches the discovery document asynchronously; the result or the error goes to
            // ActivityCallbacks.
            AuthorizationServiceConfiguration.fetchFromUrl(discoveryUri, callback, connectionBuilder)

            viewModel.uiState.signInVisible = true
            viewModel.uiState.notifyPropertyChanged(368)
            viewModel.uiState.sendCodeVisible = false
            viewModel.uiState.notifyPropertyChanged(373)
            // Matching ignores case and surrounding spaces, so " QA " also shows the forgot
            // password link.
            if (authDataHandler.environment.trim().lowercase() == "qa" ||
                authDataHandler.environment.trim().lowercase() == "cbb"
            ) {
                viewModel.uiState.forgotPasswordVisible = true
                viewModel.uiState.notifyPropertyChanged(372)
            }
            if (!isFinishing) {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                    progressDialog = null
                }
            }
        } else if (payload["api"].toString() == "sysuser") {
            val etSiteCode = payload["data"].toString()
            val jsonObject = (JSONObject(etSiteCode))
            val jsonSysUser = jsonObject.getJSONObject("sysUser")
            val jsonSysTenant = jsonObject.getJSONObject("sysTenant")
            authDataHandler.storage.putString(
                authDataHandler.context.resources.getString(R.string.tag_logo_db_schema_code),
                jsonSysUser.getString("dbSchemaCode")
            )
            authDataHandler.storage.putInt(
                jsonSysUser.getInt("employeeCode"),
                authDataHandler.context.resources.getString(R.string.tag_employee_code)
            )
            authDataHandler.storage.putString(
                authDataHandler.context.resources.getString(R.string.tag_employee_name),
                jsonSysUser.getString("firstName")
            )
            authDataHandler.storage.putString(
                authDataHandler.context.resources.getString(R.string.tag_db_schema_code),
                jsonObject.getString("encryptDbSchemaCode")
            )
            authDataHandler.storage.putString(
                authDataHandler.context.resources.getString(R.string.tag_permission_str),
                jsonObject.getString("permissionString")
            )
            authDataHandler.storage.putString(
                authDataHandler.context.resources.getString(R.string.tag_user_profile_image_path),
                jsonSysUser.getString("imagePath")
            )
            authDataHandler.storage.putString(
                authDataHandler.context.resources.getString(R.string.tag_legislative_code),
                jsonObject.getString("legislativeCode")
            )
            authDataHandler.storage.putString(
                authDataHandler.context.resources.getString(R.string.tag_tenant_code_name),
                jsonSysTenant.getString("tenantCodeName")
            )
            authDataHandler.storage.putString(
                authDataHandler.context.resources.getString(R.string.tag_employee_designation),
                jsonSysUser.getString("designationName")
            )
            // The logged-in flag is set before the AuthManager.instance check, so it stays set
            // even when that check throws.
            authDataHandler.setLoggedIn(true)
            if (AuthManager.instance == null) {
                throw RuntimeException("AuthController isn't initialized.")
            }

            if (!isFinishing) {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                    progressDialog = null
                }
            }
            // Closes the login screen once the profile is stored.
            finish()
        }
    }

    /**
     * Creates and shows a dialog the first time, or reshows the existing one; nothing happens
     * while the activity is finishing.
     */
    override fun refresh() {
        if (progressDialog == null && !isFinishing) {
            progressDialog = LoadingDialog.Creator.createAndShow(this@LoginActivity)

            if (!isFinishing) progressDialog!!.show()
        } else {
            if (!isFinishing) progressDialog!!.show()
        }
    }

}
