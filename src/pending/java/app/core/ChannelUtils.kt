/*
 * Holds helpers for feeding channel values to a collector and for gathering values into a list
 * only when needed. consumeEach drains the channel's iterator into the collector. When asked to
 * consume, it hands the channel a cancellation cause afterwards, whether the loop ended normally
 * or by an exception. appendToList turns a single value into a list only once a second value
 * arrives.
 */
package app.core

import K3.E0_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.w4_2
import java.util.concurrent.CancellationException

class ChannelUtils : E0_2 {

    override fun a(): Any? = (t4_2.q.get() as w4_2).x()

    companion object {
        @JvmStatic
        suspend fun <T> consumeEach(collector: Q9.f_2<T>, channel: P9.q_2<T>, consume: Boolean) {
            // A collector that has already failed must not take further values.
            if (collector is Q9.w_2) {
                throw NullPointerException()
            }
            // cause stays null on normal completion, so in that case the finally block passes null
            // to channel.f.
            var cause: Throwable? = null
            try {
                val iterator = channel.s.iterator()
                while (iterator.a()) {
                    collector.a(iterator.next())
                }
            } catch (e: Throwable) {
                cause = e
                throw e
            } finally {
                if (consume) {
                    val cancellation = cause?.let {
                        // An existing CancellationException is reused as it is. Any other failure
                        // is wrapped, with the original kept as its cause.
                        it as? CancellationException
                            ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(it) }
                    }
                    channel.f(cancellation)
                }
            }
        }

        @JvmStatic
        fun appendToList(current: Any?, value: Any?): Any? {
            // For example, null plus "a" gives "a", and "a" plus "b" gives a new list [a, b]. That
            // list plus "c" is changed in place to [a, b, c] and returned.
            return if (current == null) {
                value
            } else if (current is ArrayList<*>) {
                current.apply {
                    (current as ArrayList<Any?>).add(value)
                }
            } else {
                ArrayList<Any?>(4).apply {
                    add(current)
                    add(value)
                }
            }
        }
    }
}
