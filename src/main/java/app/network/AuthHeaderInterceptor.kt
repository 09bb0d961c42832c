/*
 * OkHttp interceptor that rebuilds each outgoing request with Authorization, JSON Content-Type and
 * OS headers, then passes it down the chain. The token is read from AppPreferences storage on
 * every call, so a token changed in storage applies to the next request.
 */
package app.network

import android.content.Context
import app.prefs.AppPreferences
import com.obladex.hcmv3.R
import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor
import java.io.IOException

public class AuthHeaderInterceptor(context: Context, authDataHandler: AppPreferences) : Interceptor {
    private val authDataHandler: AppPreferences
    private val context: Context

    init {
        // Only the application context is held, so the interceptor does not keep the caller's
        // context alive.
        this.context = context.applicationContext
        this.authDataHandler = authDataHandler
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        var builder: Request.Builder = request.newBuilder()
        val authorizationKeyword: String = context.resources.getString(R.string.auth_join_key)
        // Header value is the resource keyword, one space, then the stored access token, rebuilt on
        // every request.
        val authorization: String = authorizationKeyword + " " + authDataHandler.storage.getString(context.getString(R.string.sso_access_token_key))
        // addHeader appends rather than replaces, so a header the request already carries stays
        // alongside these.
        builder.addHeader("Authorization", authorization)
        builder.addHeader("Content-Type", "application/json; charset=utf-8")
        builder.addHeader("OS", "Android")
        // Method and body are copied from the original, so only the added headers differ.
        builder.method(request.method, request.body)
        request = builder.build()
        return chain.proceed(request)
    }

}
