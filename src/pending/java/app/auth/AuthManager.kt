package app.auth

import android.content.Context
import app.auth2.AuthConfig
import app.auth2.AuthPrefs
import com.obladex.hcmv3.common.data.CommonDataHandler
import net.openid.appauth.AuthorizationService

class AuthManager {

    /**
     * Shared state lives in nullable companion fields, and each one stays null until something
     * assigns it.
     */
    companion object {
        var instance: AuthManager? = null

        @JvmField var prefs: AuthPrefs? = null

        var authConfig: AuthConfig? = null

        var authService: AuthorizationService? = null
    }

    class Builder(
        val context: Context,
        val dataHandler: CommonDataHandler
    )
}
