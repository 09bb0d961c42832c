package com.obladex.hcmv3.auth.appauth

/** AuthController's store of the AppAuth state (app.auth2.AuthPrefs). */
typealias AuthStateManager = app.auth2.AuthPrefs
