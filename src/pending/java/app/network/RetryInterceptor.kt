package app.network

import app.util.DataReadException
import ca.A_2
import ca.E_2
import ca.u_2
import ga.f_2

public class RetryInterceptor : u_2 {
    private val retryCodes: List<Int> = listOf(429, 408)
    private val maxRetries: Int = 3

    @Throws(DataReadException::class)
    override fun a(chain: f_2): E_2 {
        var request: A_2 = chain.e
        var response: E_2? = null

        var tryCount = 0
        // At most three attempts; repeats while there is no response or response.r is 429 or 408.
        while (tryCount < maxRetries && (response == null || retryCodes.contains(response.r))) {
            try {
                response = chain.a(request)
            } catch (e: Exception) {
                // the retry decision is taken in finally
            } finally {
                tryCount++
                if (retryCodes.contains(response?.r) && tryCount < maxRetries) {
                    // No sleep after the last attempt; with no response yet, the next try starts
                    // immediately.
                    Thread.sleep(500L) // wait 500 ms before retrying
                    // clone the request and retry
                    request = request.a().a()
                }
            }
        }

        // A final 429 or 408 response is returned as is; only a missing response throws.
        return response ?: throw DataReadException("Rate Limit $response")
    }
}
