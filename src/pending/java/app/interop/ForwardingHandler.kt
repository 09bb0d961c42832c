/*
 * Adapts one untyped target object to three interfaces, and each override casts target to the type
 * that its call needs. A target of the wrong type therefore fails with ClassCastException only
 * inside the method that uses it.
 */
package app.interop

import app.handler.ErrorHandler
import app.handler.HandlerException
import com.google.android.gms.internal.ads.IE
import com.google.android.gms.internal.ads.JE
import com.google.android.gms.internal.ads.Ru
import com.google.android.gms.internal.ads.lk
import com.google.android.gms.internal.ads.rF
import com.google.android.gms.internal.ads.uw
import K2.K0_2

class ForwardingHandler(
    val target: Any?
) : ErrorHandler, uw, IE {

    override fun handle(error: HandlerException): Any? {
        return (target as Function1<HandlerException, Any?>).invoke(error)
    }

    override fun c(request: lk): z4.b_2<*> {
        return ((target as JE).c.b() as rF).h5(request.w)
    }

    override fun e_5(value: Any?) {
        (value as Ru).d(target as K0_2)
    }
}
