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
import androidx.activity.result.ActivityResultLauncher
import kotlin.system.exitProcess
import net.openid.appauth.AuthState
import net.openid.appauth.EndSessionRequest

class AuthSessionManager(context: Context, private val authDataHandler: AppPreferences) {

    var callback: StateCallback?=null
       private val appContext: Context =context.applicationContext
   /**
    * Passes back the current access token unless it expires within the next minute. Otherwise it
    * starts a refresh-token request. Every outcome reaches stateCallback through
    * AuthResultHandler.
    */
   fun refreshAccessToken(stateCallback: StateCallback) {
      this.callback=stateCallback

       val tokenStore = AuthManager.prefs!!
       val authState = tokenStore.readState()!!
       val authService = AuthManager.authService!!
       val callback = AuthResultHandler(this)
       authState.performActionWithFreshTokens(authService, callback)
   }

   /**
    * Only checks that the key exists. The stored value is not read or validated.
    */
   fun hasCachedAuthState(): Boolean {
       val key = authDataHandler.context.getString(R.string.gstate)
       return authDataHandler.storage.isStringAvailable(key)
   }
    /**
     * Starts LoginActivity without waiting for a result.
     */
    fun launchLogin(activity: Activity, listener: StateListener) {
        val loginIntent = Intent(activity, LoginActivity::class.java)

        activity.startActivity(loginIntent)

    }
    companion object {

        /**
         * Does nothing unless the stored configuration has an end-session endpoint. The id token must be non-null
         * or the !! throws.
         */
        fun startEndSession(startForResult: ActivityResultLauncher<Intent>) {
            val tokenStore = AuthManager.prefs!!
            val authState = tokenStore.readState()!!
         val configuration = authState.authorizationServiceConfiguration!!
           if (configuration.endSessionEndpoint != null) {
               val authService = AuthManager.authService!!
               val authConfig = AuthManager.authConfig!!
               val endSessionRequest = EndSessionRequest.Builder(configuration)
                   .setIdTokenHint(authState.idToken!!)
                   .setPostLogoutRedirectUri(authConfig.endSessionUri)
                   .build()
               val intentEndSession = authService.getEndSessionRequestIntent(endSessionRequest)
                   startForResult.launch(intentEndSession)
            }
        }
    }
    /**
     * The stored state is replaced by a fresh one for the same configuration, keeping only the
     * registration response. After that the process is ended, so this never returns.
     */
    public fun logout() {
        val authState = AuthManager.prefs!!
        val currentState = authState.readState()!!
        val configuration = currentState.authorizationServiceConfiguration!!
        val clearedState = AuthState(configuration)
        val registrationResponse = currentState.lastRegistrationResponse
        if (registrationResponse != null) {
            clearedState.update(registrationResponse)
        }
        AuthManager.prefs!!.writeState(clearedState)
        authDataHandler.setSecureFlag(false)
        // wipe the cache directory, deepest entries first
        val dir = appContext.cacheDir
        var deleted = true
        // BOTTOM_UP visits children before their directory, since File.delete fails on a non-empty
        // directory. The walk includes cacheDir itself, which comes last.
        for (file in dir.walk(FileWalkDirection.BOTTOM_UP)) {
            // delete() runs before the && so every file is tried. A file that is already gone
            // counts as deleted, and one failure keeps the result false.
            deleted = (file.delete() || !file.exists()) && deleted
        }


        // exitProcess(1) is reached only if killProcess has not ended the process yet.
        Process.killProcess(Process.myPid());
        exitProcess(1)
    }

}
