/*
 * Two callbacks reporting whether a login attempt failed or succeeded.
 */
package com.obladex.hcmv3.auth.ui.listener

interface LoginResultListener {
    fun onLoginFailure()
    fun onLoginSuccess()
}
