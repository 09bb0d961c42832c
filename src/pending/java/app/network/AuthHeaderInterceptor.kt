package app.network

import G.StringCodec
import android.content.Context
import app.prefs.AppPreferences
import ca.A_2
import ca.E_2
import ca.u_2
import ga.f_2
import java.io.IOException

public class AuthHeaderInterceptor(context: Context, authDataHandler: AppPreferences) : u_2 {
    private val authDataHandler: AppPreferences
    private val context: Context

    init {
        // The application context is kept so this long-lived interceptor holds no Activity.
        this.context = context.applicationContext
        this.authDataHandler = authDataHandler
    }

    @Throws(IOException::class)
    override fun a(chain: f_2): E_2 {
        var request: A_2 = chain.e
        var builder: A_2.a_2 = request.a()
        val authorizationKeyword: String = context.resources.getString(2131886281)
        // Header value is the resource keyword, one space, then secureText, rebuilt on every
        // request.
        val authorization: String = StringCodec.concat(
            authorizationKeyword,
            " ",
            authDataHandler.secureText
        )
        builder.c.a("Authorization", authorization)
        // The same Content-Type value that JsonContentTypeInterceptor sets.
        builder.c.a("Content-Type", "application/json; charset=utf-8")
        builder.c.a("OS", "Android")
        builder.b(request.b, request.d)
        request = builder.a()
        return chain.a(request)
    }

}
