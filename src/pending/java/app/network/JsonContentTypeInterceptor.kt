package app.network

import ca.E_2
import ca.u_2
import ga.f_2
import java.io.IOException

/** Adds a JSON Content-Type header to the request  */
public class JsonContentTypeInterceptor : u_2 {

    /** Intercept and add the Content-Type header to the request */
    @Throws(IOException::class)
    override fun a(chain: f_2): E_2 {
        val original = chain.e
        val requestBuilder = original.a()
        // The charset is always declared as utf-8, whatever encoding the request body uses.
        requestBuilder.c.a("Content-Type", "application/json; charset=utf-8")
        requestBuilder.b(original.b, original.d)
        return chain.a(requestBuilder.a())
    }

}
