package app.auth2

import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import net.openid.appauth.connectivity.ConnectionBuilder

/** Opens http as well as https connections to the sign-in server, for configurations that allow it. */
object CustomConnectionBuilder : ConnectionBuilder {
    override fun openConnection(uri: Uri): HttpURLConnection {
        val conn = URL(uri.toString()).openConnection() as HttpURLConnection
        if (conn is HttpsURLConnection) conn.hostnameVerifier = TrustAllHostnameVerifier()
        conn.connectTimeout = 15000
        conn.readTimeout = 10000
        conn.instanceFollowRedirects = false
        return conn
    }
}
