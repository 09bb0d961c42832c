/*
 * Three outcomes a state check reports: signout, failure or success.
 */
package app.state

interface StateCallback {
    fun onStateSignout()
    fun onStateFailure()
    fun onStateSuccess()
}
