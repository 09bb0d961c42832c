/*
 * Supplies the value from the object held by t4_2.q, and as an error handler rethrows each
 * received error instead of returning.
 */
package app.interop

import app.core.ValueProvider
import app.handler.ErrorHandler
import app.handler.HandlerException
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.w4_2

class ThrowingSupplier : ErrorHandler, ValueProvider {
    override fun get(): Any? {
        return (t4_2.q.get() as w4_2).h()
    }

    override fun handle(error: HandlerException): Any? {
        throw error
    }
}
