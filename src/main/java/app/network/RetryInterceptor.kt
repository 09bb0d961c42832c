package app.network

import app.util.DataReadException
import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor

public class RetryInterceptor : Interceptor {
    private val retryCodes: List<Int> = listOf(429, 408)
    private val maxRetries: Int = 3

    @Throws(DataReadException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        var response: Response? = null

        var tryCount = 0
        // At most three attempts; repeats while there is no response or response.code is 429 or 408.
        while (tryCount < maxRetries && (response == null || retryCodes.contains(response.code))) {
            try {
                response = chain.proceed(request)
            } catch (e: Exception) {
                // the retry decision is taken in finally
            } finally {
                tryCount++
                if (retryCodes.contains(response?.code) && tryCount < maxRetries) {
                    // No sleep after the last attempt; with no response yet, the next try starts
                    // immediately.
                    Thread.sleep(500L) // wait 500 ms before retrying
                    // the chain makes no new request while this answer is open
                    response?.close()
                    response = null
                    // clone the request and retry
                    request = request.newBuilder().build()
                }
            }
        }

        // A final 429 or 408 response is returned as is; only a missing response throws.
        return response ?: throw DataReadException("Rate Limit $response")
    }
}
