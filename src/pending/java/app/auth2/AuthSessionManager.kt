package app.auth2

import K3.Q_2
import K3.V_2
import app.auth.AuthManager
import app.prefs.AppPreferences
import app.resources.ResourceUtils
import app.state.StateCallback
import app.state.StateListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Process
import android.text.TextUtils
import com.obladex.hcmv3.R
import com.obladex.hcmv3.auth.ui.activity.LoginActivity
import f.g_2
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.system.exitProcess
import net.openid.appauth.AuthorizationManagementActivity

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
       val clientAuthentication = Y9.k_2.p
       val additionalParams: Map<String, String> = Collections.emptyMap()
       V_2.d(additionalParams, "additional params cannot be null")

       // hand back the current access token while it is still valid
       if (!authState.j_2) {
           // An expiry is read only when no authorization exception is stored. The tokenResponse
           // expiry is preferred over the authResponse one.
           val authorizationException = authState.g
           var expiresAt: Long? = null
           val expiry: Long?
           if (authorizationException == null) {
               val tokenResponse = authState.e
               if (tokenResponse != null && tokenResponse.c != null) {
                   expiry = tokenResponse.d
               } else {
                   val authResponse = authState.d
                   if (authResponse != null && authResponse.u != null) {
                       expiry = authResponse.v
                   } else {
                       expiry = null
                   }
               }
           } else {
               expiry = null
           }
           // With no known expiry, any stored access token is handed back as still valid.
           if (expiry == null) {
               if (authState.a() != null) {
                   val accessToken = authState.a()
                   authState.d()
                   callback.a(accessToken, null)
                   return
               }
           } else {
               if (authorizationException == null) {
                   val tokenResponse = authState.e
                   if (tokenResponse != null && tokenResponse.c != null) {
                       expiresAt = tokenResponse.d
                   } else {
                       val authResponse = authState.d
                       if (authResponse != null && authResponse.u != null) {
                           expiresAt = authResponse.v
                       }
                   }
               }
               // A 60 000 ms margin treats a token that is about to lapse as expired. For example,
               // expiresAt = now + 30 000 leads to a refresh.
               if (expiresAt!! > System.currentTimeMillis() + 60000L) {
                   val accessToken = authState.a()
                   authState.d()
                   callback.a(accessToken, null)
                   return
               }
           }
       }

       // Without a refresh token, the callback receives only an error and no token.
       if (authState.a == null) {
           callback.a(null,
               net.openid.appauth.c_2.f(net.openid.appauth.c_2.a_2.b,
                   IllegalStateException("No refresh token available and token have expired")))
       } else {
           V_2.d(authState.h, "pending actions sync object cannot be null")
           // queue the action; only the first caller starts the refresh request
           synchronized(authState.h) {
               // A non-null list means a refresh is already running, so this callback just joins
               // it. The list is created under the lock, so only one caller sends the request.
               val pendingActions = authState.i
               if (pendingActions != null) {
                   pendingActions.add(callback)
                   return
               }
               val list = ArrayList<net.openid.appauth.b_2.a_2>()
               authState.i = list
               list.add(callback)
           }
           if (authState.a == null) {
               throw IllegalStateException("No refresh token available for refresh request")
           }
           val authResponse = authState.d
               ?: throw IllegalStateException("No authorization configuration available for refresh request")
           val request = authResponse.q
           val configuration = request.a
           val clientId = request.b
           V_2.c(clientId, "clientId cannot be null or empty")
           LinkedHashMap<String, String>()
           V_2.c("refresh_token", "grantType cannot be null or empty")
           if (!TextUtils.isEmpty(null)) {
               throw NullPointerException()
           }
           val refreshToken = authState.a
           if (refreshToken != null) {
               V_2.c(refreshToken, "refresh token cannot be empty if defined")
           }
           val requestParams = Y9.a_2.b(additionalParams, Y9.o_2.k)
           V_2.d(refreshToken, "refresh token must be specified for grant_type = refresh_token")
           // Sends grant_type refresh_token with the stored refresh token and an empty set of
           // extra parameters.
           authService.c(
               Y9.o_2(configuration, clientId, null, "refresh_token", null, null, null, refreshToken, null,
                   Collections.unmodifiableMap(requestParams)),
               clientAuthentication,
               net.openid.appauth.a_2(authState)
           )
       }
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
         * Does nothing unless the stored configuration has c set. authState.d() must be non-null
         * or the !! throws.
         */
        fun startEndSession(startForResult: g_2) {
            val tokenStore = AuthManager.prefs!!
            val authState = tokenStore.readState()!!
         val configuration = authState.b()!!
           if (configuration.c!= null) {
               val authService = AuthManager.authService!!

               val additionalParams = HashMap<String, String>()
               val state = Q_2.b()
               // The state may be null. It is checked for emptiness only when present.
               if (state != null) {
                   V_2.c(state, "state must not be empty")
               }

               val idTokenHint = authState.d()!!
               V_2.c(idTokenHint, "idTokenHint must not be empty")
               val authConfig = AuthManager.authConfig!!
               val endSessionUri = authConfig.endSessionUri
               val  map=ResourceUtils.copyUnmodifiable(additionalParams)
               val endSessionRequest = Y9.i_2(
                   configuration,
                   idTokenHint,
                   endSessionUri,
                   state,
                   null,
                   map
               )

                   val intent: Intent = authService.d(endSessionRequest, authService.a().a());
                   val intentEndSession = AuthorizationManagementActivity.e0(
                       authService.a,
                       endSessionRequest,
                       intent
                   )
                   startForResult.G(intentEndSession)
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
        val configuration = currentState.b()!!
        val clearedState = net.openid.appauth.b_2(configuration)
        val registrationResponse = currentState.f
        if (registrationResponse != null) {
            clearedState.f = registrationResponse
            clearedState.c = clearedState.b()
            clearedState.a = null
            clearedState.b = null
            clearedState.d = null
            clearedState.e = null
            clearedState.g = null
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
