/*
 * Declares a single-method callback that hands one string result to onResult.
 */
package app.callbacks

interface ValueCallback {
    fun onResult(value: String)
}
