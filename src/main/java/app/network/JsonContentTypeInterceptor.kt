package app.network

import okhttp3.Response
import okhttp3.Interceptor
import java.io.IOException

/** Adds a JSON Content-Type header to the request  */
public class JsonContentTypeInterceptor : Interceptor {

    /** Intercept and add the Content-Type header to the request */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        // The charset is always declared as utf-8, whatever encoding the request body uses.
        requestBuilder.addHeader("Content-Type", "application/json; charset=utf-8")
        requestBuilder.method(original.method, original.body)
        return chain.proceed(requestBuilder.build())
    }

}
