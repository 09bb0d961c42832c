/*
 * Extension returning the currently active network, or null when there is none.
 */
package app.util2

import android.net.ConnectivityManager
import android.net.Network

fun ConnectivityManager.getActiveNetworkCompat(): Network? {
    return activeNetwork
}
