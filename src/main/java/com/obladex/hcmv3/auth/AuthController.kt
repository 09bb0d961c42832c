/*
 * Builds the authentication controller that links preference-backed auth data to the AppAuth
 * authorization service. Construction goes through Builder.build(), whose init blocks first create
 * the AuthDataHandler, then register the instance, create the state manager, load the
 * AuthConfiguration and build a fresh AuthorizationService from it. The state manager, service and
 * configuration sit in the companion object, so they are shared process-wide and replaced each
 * time a controller is built; getInstance() returns the most recently built one.
 */
package com.obladex.hcmv3.auth

import android.content.Context
import com.obladex.hcmv3.auth.appauth.AuthConfiguration
import com.obladex.hcmv3.auth.appauth.AuthStateManager
import com.obladex.hcmv3.auth.appauth.connectionBuilder
import com.obladex.hcmv3.auth.appauth.getInstance
import com.obladex.hcmv3.auth.ui.listener.LoginResultListener
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.common.data.PreferenceHelper
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService

/**
 * The core class responsible for configuration, storing preferences
 * and other helper methods
 */
class AuthController private constructor(builder: Builder) {

    val context: Context = builder.context
    val authDataHandler: AuthDataHandler

    private val commonDataHandler: CommonDataHandler

    /**
     * Disposes any existing service before replacing it; the new one takes the configuration's
     * connection builder, so mConfiguration must already be set, as the second init block ensures.
     */
    private fun recreateAuthorizationService() {
        if (mAuthService != null) {
            mAuthService!!.dispose()
            mAuthService = null
        }
        mAuthService = AuthorizationService(
                context,
                AppAuthConfiguration.Builder()
                    .setConnectionBuilder(mConfiguration!!.connectionBuilder)
                        .build())
    }



    var loginListener: LoginResultListener? = null

    /**
     * Builder class to facilitate creation of the central class.
     * Provide context and mandatory parameters
     */
    class Builder(val context: Context, val commonDataHandler: CommonDataHandler) {

        fun build(): AuthController {
            return AuthController(this)
        }
    }


    init {
        this.commonDataHandler = builder.commonDataHandler
        this.authDataHandler = AuthDataHandler(PreferenceHelper(builder.context ,commonDataHandler), this.context)
    }

    /**
     * Must run after the first init block, because loading the configuration needs
     * authDataHandler.
     */
    init {
        instance = this
        mAuthStateManager = AuthStateManager(context)

        mConfiguration = AuthConfiguration.getInstance(context, authDataHandler)
        recreateAuthorizationService()
    }

    companion object {
        /**
         * Get the instance of the core object post its creation OR else throws
         * an exception
         */
        @Throws(RuntimeException::class)
        fun getInstance(): AuthController {
            if (instance != null) {
                return instance as AuthController
            } else {
                throw RuntimeException("AuthController isn't initialized.")
            }
        }

        private var instance: AuthController? = null



        var mAuthStateManager: AuthStateManager? = null

        var mAuthService: AuthorizationService? = null

        var mConfiguration: AuthConfiguration? = null
    }
}
