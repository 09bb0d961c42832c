package com.obladex.hcmv3.auth.appauth

import android.content.Context
import app.auth2.AuthConfig
import app.auth2.CustomConnectionBuilder
import com.obladex.hcmv3.common.data.AuthDataHandler
import net.openid.appauth.connectivity.ConnectionBuilder
import net.openid.appauth.connectivity.DefaultConnectionBuilder

/** AuthController's AppAuth configuration: the stored configuration LoginActivity reads (app.auth2.AuthConfig). */
typealias AuthConfiguration = AuthConfig

fun AuthConfig.Companion.getInstance(context: Context, authDataHandler: AuthDataHandler): AuthConfig = AuthConfig(context, authDataHandler)

/** The connection builder LoginActivity uses for the same configuration: the default one where HTTPS is required. */
val AuthConfig.connectionBuilder: ConnectionBuilder
    get() = if (isHttpsRequired) DefaultConnectionBuilder.INSTANCE else CustomConnectionBuilder
