/*
 * Extension that registers a callback tracking the system default network.
 */
package app.util2

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback

fun ConnectivityManager.registerDefaultCallback(networkCallback: NetworkCallback) {
    registerDefaultNetworkCallback(networkCallback)
}
