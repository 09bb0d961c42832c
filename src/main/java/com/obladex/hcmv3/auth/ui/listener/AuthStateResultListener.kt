/*
 * Callbacks reporting an auth state outcome: failure, success or sign-out.
 */
package com.obladex.hcmv3.auth.ui.listener

interface AuthStateResultListener {
    fun onStateFailure()
    fun onStateSuccess()
    fun onStateSignout()
}
