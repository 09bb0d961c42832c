package kotlinx.coroutines.internal

import N9.u0_2
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

abstract class x_2<S : x_2<S>>(
    @JvmField val r: Long,
    prev: S?,
    pointers: Int
) : e_2<S>(prev), u0_2 {
    // The upper 16 bits count the pointers, the lower bits count the cleaned slots.
    @Volatile
    private var cleanedAndPointers: Int = pointers shl 16

    final override fun c(): Boolean = s.get(this) == f() && b() != null

    fun e(): Boolean = s.addAndGet(this, -65536) == f() && b() != null

    fun h() {
        if (s.incrementAndGet(this) == f()) d()
    }

    fun i(): Boolean {
        while (true) {
            val cur = s.get(this)
            if (cur == f() && b() != null) return false
            if (s.compareAndSet(this, cur, cur + 65536)) return true
        }
    }

    abstract fun f(): Int

    abstract fun g(index: Int, context: u9.f_2)

    companion object {
        // Looks the field up by name, so it must keep the name "cleanedAndPointers".
        @JvmField
        val s: AtomicIntegerFieldUpdater<x_2<*>> =
            AtomicIntegerFieldUpdater.newUpdater(x_2::class.java, "cleanedAndPointers")
    }
}
