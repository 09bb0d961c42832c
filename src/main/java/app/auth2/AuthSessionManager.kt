/*
 * Manages the user's session against a shared AppAuth state: refreshing tokens, starting login,
 * ending the session at the server, and logging out. AuthManager.prefs and AuthManager.authService
 * must be set before most calls, because they are dereferenced with !!. Many public names are thin
 * aliases that funnel into refreshAccessToken, launchLogin or logout. Logout clears the stored
 * auth state and the cache, then terminates the process.
 */
package app.auth2

import app.auth.AuthManager
import app.prefs.AppPreferences
import app.state.StateCallback
import app.state.StateListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Process
import com.obladex.hcmv3.R
import com.obladex.hcmv3.auth.ui.activity.LoginActivity
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import androidx.activity.result.ActivityResultLauncher
import kotlin.system.exitProcess
import net.openid.appauth.AuthState
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.NoClientAuthentication

class AuthSessionManager(context: Context, @JvmField val authDataHandler: AppPreferences) {

    /**
     * Replaced on every refresh, so only the most recent caller's callback is held.
     */
    @JvmField var callback: StateCallback?=null
       /**
        * Uses the application context, so the manager does not keep an Activity alive; logout uses
        * it to locate the cache directory.
        */
       private val appContext: Context =context.applicationContext
   fun refreshAccessToken(stateCallback: StateCallback) {
      this.callback=stateCallback
       val authState = AuthManager.prefs!!.current
       val authService = AuthManager.authService!!
       // AppAuth hands back the current access token unless it expires within the next minute,
       // otherwise it sends one refresh_token request; every outcome reaches AuthResultHandler.
       authState.performActionWithFreshTokens(authService, NoClientAuthentication.INSTANCE,
           emptyMap(), AuthResultHandler(this))
   }

   // The names the older screens (auth.appauth.AuthSettings) use for the same session calls.
   fun isAuthorized(): Boolean = AuthManager.prefs!!.current.isAuthorized
   fun refreshSession(stateCallback: StateCallback) = refreshAccessToken(stateCallback)
   fun execute(stateCallback: StateCallback) = refreshAccessToken(stateCallback)
   /**
    * Adapts the listener to a StateCallback, forwarding each of the three outcomes unchanged.
    */
   fun checkAuthorizationService(listener: AuthStateResultListener) = refreshAccessToken(object : StateCallback {
       override fun onStateSignout() = listener.onStateSignout()
       override fun onStateFailure() = listener.onStateFailure()
       override fun onStateSuccess() = listener.onStateSuccess()
   })
   fun submit(stateCallback: StateCallback) = refreshAccessToken(stateCallback)
   fun load(stateCallback: StateCallback) = refreshAccessToken(stateCallback)
   fun post(stateCallback: StateCallback) = refreshAccessToken(stateCallback)
   fun register(stateCallback: StateCallback) = refreshAccessToken(stateCallback)
   fun fetch(stateCallback: StateCallback) = refreshAccessToken(stateCallback)
   fun subscribe(stateCallback: StateCallback) = refreshAccessToken(stateCallback)
   fun observe(stateCallback: StateCallback) = refreshAccessToken(stateCallback)
   fun addObserver(stateCallback: StateCallback) = refreshAccessToken(stateCallback)
   fun addListener(stateCallback: StateCallback) = refreshAccessToken(stateCallback)
   fun checkSession(stateCallback: StateCallback) = refreshAccessToken(stateCallback)
   fun launchLogin(stateCallback: StateCallback) = refreshAccessToken(stateCallback)
   fun addCallback(stateCallback: StateCallback) = refreshAccessToken(stateCallback)
   /**
    * Two arguments select the Activity overload of launchLogin, not the StateCallback alias above.
    */
   fun startLogin(activity: Activity, listener: StateListener) = launchLogin(activity, listener)
   /**
    * Each of these aliases ends the process through logout.
    */
   fun cashClear() = logout()
   fun signOut() = logout()
   fun clear() = logout()
   fun authSettings() = logout()

   /** Runs the action with a fresh access token (null when none could be had). */
   fun performWithAccessToken(action: (String?) -> Unit) =
       AuthManager.prefs!!.current.performActionWithFreshTokens(AuthManager.authService!!) { accessToken, _, _ -> action(accessToken) }

   /**
    * Checks only that some string is stored under the key; it does not check that the string
    * parses or that the user is authorized.
    */
   fun hasCachedAuthState(): Boolean {
       val key = authDataHandler.context.getString(R.string.gstate)
       return authDataHandler.storage.isStringAvailable(key)
   }
    /**
     * Starts LoginActivity on top of the caller's task with no extra intent flags.
     */
    fun launchLogin(activity: Activity, listener: StateListener) {
        val loginIntent = Intent(activity, LoginActivity::class.java)

        activity.startActivity(loginIntent)

    }
    /**
     * Does nothing unless the discovered configuration has an end-session endpoint.
     */
    fun startEndSession(startForResult: ActivityResultLauncher<Intent>) {
        // Requires a configuration already stored in the auth state and, when the endpoint exists,
        // an ID token; a missing one throws NullPointerException.
        val authState = AuthManager.prefs!!.current
        val configuration = authState.authorizationServiceConfiguration!!
        if (configuration.endSessionEndpoint != null) {
            val authService = AuthManager.authService!!
            val endSessionRequest = EndSessionRequest.Builder(configuration)
                .setIdTokenHint(authState.idToken!!)
                .setPostLogoutRedirectUri(AuthManager.authConfig!!.endSessionUri)
                .build()
            // The outcome is delivered to whatever callback was registered with startForResult.
            startForResult.launch(authService.getEndSessionRequestIntent(endSessionRequest))
        }
    }
    public fun logout() {
        val currentState = AuthManager.prefs!!.current
        // The new state keeps only the server configuration and any dynamic registration, so the
        // registered client survives while tokens and the authorization response are dropped.
        val clearedState = AuthState(currentState.authorizationServiceConfiguration!!)
        currentState.lastRegistrationResponse?.let { clearedState.update(it) }
        AuthManager.prefs!!.replace(clearedState)
        authDataHandler.setLoggedIn(false)
        // wipe the cache directory, deepest entries first
        val dir = appContext.cacheDir
        var deleted = true
        for (file in dir.walk(FileWalkDirection.BOTTOM_UP)) {
            // delete() is evaluated before deleted, so one failure does not short-circuit deletion
            // of the remaining entries. An entry counts as gone if it is deleted or no longer
            // exists. The walk includes the cache directory itself, which comes last.
            deleted = (file.delete() || !file.exists()) && deleted
        }


        // The process ends here, so logout never returns to its caller; exitProcess runs only if
        // killProcess has not already stopped the process.
        Process.killProcess(Process.myPid());
        exitProcess(1)
    }

    /**
     * Both colour accessors pass straight through to the preferences object.
     */
    fun themeColor() = authDataHandler.themeColor()
    fun textColor() = authDataHandler.textColor()
}
