/*
 * Wraps s; z hands v_2.a(state) straight to s.g, while y routes it through j.b together with
 * C0_2.i(s).
 */
package kotlinx.coroutines.internal

import K3.C0_2
import N9.a_2
import N9.v_2

open class w_2<T>(
    @JvmField val s: u9.d_2<T>,
    context: u9.f_2
) : a_2<T>(context, true), w9.d_2 {
    final override fun V(): Boolean = true

    final override fun c(): w9.d_2? = if (s is w9.d_2) s else null

    override fun y(state: Any?) {
        val cont = C0_2.i(s)
        j.b(v_2.a(state), cont)
    }

    override fun z(state: Any?) {
        s.g(v_2.a(state))
    }
}
