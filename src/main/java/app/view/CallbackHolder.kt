/*
 * Keeps the Callback list that runDetachCallbacks runs for one view.
 */
package app.view

class CallbackHolder {
    val callbacks: ArrayList<Callback> = ArrayList()
}
