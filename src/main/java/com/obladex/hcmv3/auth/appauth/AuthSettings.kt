package com.obladex.hcmv3.auth.appauth

/** The older screens' name of the session manager. */
typealias AuthSettings = app.auth2.AuthSessionManager
