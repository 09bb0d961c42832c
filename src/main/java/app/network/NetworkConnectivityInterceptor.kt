/*
 * OkHttp interceptor that lets a request proceed only when the active network reports Wi-Fi or
 * cellular transport. In every other case it throws ResponseException before any network call is
 * made.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.util.ResponseException
import okhttp3.Response
import okhttp3.Interceptor
import java.io.IOException

public class NetworkConnectivityInterceptor(context: Context) : Interceptor {
    private val context: Context

    init {
        this.context = context.applicationContext
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // A null ConnectivityManager skips the check and ends in the exception below.
        val cM: ConnectivityManager? =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (cM != null) {
            val n = cM.activeNetwork
            val c: NetworkCapabilities? = cM.getNetworkCapabilities(n)

            // A null active network gives null capabilities, and other transports such as Ethernet
            // alone fail both checks; both cases fall through to the throw.
            if (c != null && (c.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || c.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ))
            ) {
                return chain.proceed(chain.request())
            }
        }
        throw ResponseException("Make sure you have an active data connection")
    }

}
