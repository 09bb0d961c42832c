/*
 * Thin extension wrappers over ConnectivityManager and NetworkCapabilities. They read a network's
 * capabilities, test a single capability and unregister a network callback.
 */
package app.util2

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities

fun ConnectivityManager.getCapabilities(network: Network?): NetworkCapabilities? {
    return getNetworkCapabilities(network)
}

fun NetworkCapabilities.hasCapabilityCompat(capability: Int): Boolean {
    return hasCapability(capability)
}

fun ConnectivityManager.unregisterCallback(networkCallback: NetworkCallback) {
    unregisterNetworkCallback(networkCallback)
}
