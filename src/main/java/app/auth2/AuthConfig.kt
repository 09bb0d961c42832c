/*
 * Loads and checks the app's OAuth settings from a JSON string kept in app storage, then exposes
 * the checked values as properties. Construction runs loadConfiguration once. It parses the JSON,
 * reads the client ID and scope, and validates the redirect and end-session URIs. It then confirms
 * that an activity in this app can receive the redirect, and takes either a discovery URI or a set
 * of explicit endpoints. A failure stops loading at the failing step, so later lateinit properties
 * stay unset and reading them throws UninitializedPropertyAccessException.
 */
package app.auth2

import com.obladex.hcmv3.R
import okio.Buffer
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.prefs.AppPreferences
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject

class AuthConfig(private val context: Context, private val authDataHandler: AppPreferences) {

    /**
     * Set only when the configuration names a discovery_uri; otherwise it stays null and the
     * explicit endpoints are used.
     */
    var discoveryUri: Uri? = null

    lateinit var endSessionUri: Uri

    lateinit var redirectUri: Uri


   /**
    * Null when client_id is missing or blank, in which case a registration endpoint becomes
    * required.
    */
   @JvmField var clientId: String? = null

    lateinit var scope: String

    /**
     * Starts false and is overwritten only at the very end of a successful load, with a default of
     * true when the key is absent.
     */
    var isHttpsRequired: Boolean = false
        private set

    /**
     * Assigned only on the explicit-endpoint path, so it stays uninitialized when discovery is
     * used.
     */
    lateinit var userInfoUri: Uri
        private set
    private var config: JSONObject? = null




    /**
     * Thrown for every configuration problem; the two-argument form keeps the underlying parse
     * error as its cause.
     */
    class ConfigException : Exception {
        constructor(message: String) : super(message) {}

        constructor(message: String, cause: Throwable) : super(message, cause)
    }

    companion object {
        private const val KEY_DISCOVERY_URI = "discovery_uri"
        private const val KEY_AUTHORIZATION_ENDPOINT_URI = "authorization_endpoint_uri"
        private const val KEY_TOKEN_ENDPOINT_URI = "token_endpoint_uri"

        private const val KEY_END_SESSION_ENDPOINT_URI = "end_session_endpoint"
        private const val KEY_USER_INFO_ENDPOINT_URI = "user_info_endpoint_uri"

        private const val KEY_REGISTRATION_ENDPOINT_URI = "registration_endpoint_uri"
        private const val KEY_CLIENT_ID = "client_id"
        private const val KEY_REDIRECT_URI = "redirect_uri"
        private const val KEY_HTTPS_REQUIRED = "https_required"
        private const val KEY_END_SESSION_URI = "end_session_uri"
        private const val KEY_AUTHORIZATION_SCOPE = "authorization_scope"
        /**
         * Starts empty, and because the reference is weak it never keeps an AuthConfig alive on
         * its own.
         */
        var instanceRef = WeakReference<AuthConfig?>(null)
    }

    /**
     * Requires config to be loaded first. Surrounding whitespace and control characters are
     * removed, and a blank result becomes null, so "  openid profile " gives "openid profile" and
     * "   " gives null.
     */
    private fun optTrimmedString(propName: String): String? {
        val value = config!!.optString(propName) ?: return null

        val trimmed = value.trim { it <= ' ' }
        return if (!TextUtils.isEmpty(trimmed)) trimmed else null
    }

    @Throws(ConfigException::class)
    private fun parseUri(propName: String): Uri {
        val value = optTrimmedString(propName) ?:
        throw ConfigException(propName + " is required but not specified in the configuration")
        val uri: Uri
        try {
            uri = Uri.parse(value)
        } catch (ex: Throwable) {
            throw ConfigException(propName + " could not be parsed", ex)
        }

        if (!uri.isHierarchical || !uri.isAbsolute) {
            throw ConfigException(propName + " must be hierarchical and absolute")
        }

        if (!TextUtils.isEmpty(uri.encodedUserInfo)) {
            throw ConfigException(propName + " must not have user info")
        }

        if (!TextUtils.isEmpty(uri.encodedQuery)) {
            throw ConfigException(propName + " must not have query parameters")
        }

        if (!TextUtils.isEmpty(uri.encodedFragment)) {
            throw ConfigException(propName + " must not have a fragment")
        }

        return uri
    }

    @Throws(ConfigException::class)
    private fun parseHttpUri(propName: String): Uri? {
        val uri = parseUri(propName)

        // validate the URI scheme
        val scheme = uri.scheme
        if (TextUtils.isEmpty(scheme) ||
            ("http" != scheme && "https" != scheme)
        ) {
            throw ConfigException(propName + " must have an http or https scheme")
        }

        return uri
    }

    @Throws(AuthConfig.ConfigException::class)
    private fun loadConfiguration() {
        try {
            val configKey = authDataHandler.context.resources.getString(R.string.tag_is_auth_config)
            val rawConfig = authDataHandler.storage.getString(configKey)
            config = JSONObject(rawConfig)
        } catch (ex: JSONException) {
            throw ConfigException("Unable to parse configuration: ${ex.message}")
        }

        // SHA-256 over the bytes held by the buffer
        val encodedHash = Buffer().sha256().base64()

        clientId = optTrimmedString(KEY_CLIENT_ID)

        // Scope is the only required plain string; a missing or blank value aborts loading before
        // any URI is checked.
        val scopeAsString = optTrimmedString(KEY_AUTHORIZATION_SCOPE)
            ?:throw ConfigException(
                KEY_AUTHORIZATION_SCOPE + " is required but not specified in the configuration"
            )
        scope = scopeAsString
        redirectUri        = parseUri(KEY_REDIRECT_URI)
        endSessionUri      = parseUri(KEY_END_SESSION_URI)
        // check the validity of the redirect URI.
        val redirectIntent = Intent()
        redirectIntent.setPackage(context.packageName)
        redirectIntent.action = Intent.ACTION_VIEW
        redirectIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        redirectIntent.data = redirectUri
        val pm = context.packageManager
        val resolveInfo = pm.queryIntentActivities(redirectIntent, 0)
        if (resolveInfo.isEmpty()) {
            throw ConfigException("redirect_uri is not handled by any activity in this app! "
                        + "Ensure that the appAuthRedirectScheme in your build.gradle file "
                        + "is correctly configured, or that an appropriate intent filter "
                        + "exists in your app manifest.")


        }

        val discoveryUriString = optTrimmedString(KEY_DISCOVERY_URI)
        if (discoveryUriString == null) {
            // if discovery is not being used to populate the endpoints, all must be supplied directly
            parseHttpUri(KEY_AUTHORIZATION_ENDPOINT_URI)
            parseHttpUri(KEY_TOKEN_ENDPOINT_URI)
            // The authorization and token endpoints are only validated here; the user-info URI is
            // the only one kept.
            userInfoUri = parseHttpUri(KEY_USER_INFO_ENDPOINT_URI)!!

            // Checked with parseUri alone, so any scheme is accepted for this endpoint.
            parseUri(KEY_END_SESSION_ENDPOINT_URI)


            // without a client ID, a registration endpoint must be specified
            if (clientId == null) {
                parseHttpUri(KEY_REGISTRATION_ENDPOINT_URI)
            }
        } else {
            discoveryUri = parseHttpUri(KEY_DISCOVERY_URI)!!
        }
        isHttpsRequired = config!!.optBoolean(KEY_HTTPS_REQUIRED, true)

    }


    /**
     * Runs when the object is constructed. A ConfigException is caught, so construction completes
     * even when the configuration is invalid.
     */
    init {
       val config = context.getSharedPreferences("config", Context.MODE_PRIVATE)
       val raw=context.resources

        try {
            loadConfiguration()
        } catch (ex: AuthConfig.ConfigException) {
            ex.message
        }
    }
}
