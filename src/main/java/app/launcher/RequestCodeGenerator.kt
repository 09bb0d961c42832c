package app.launcher

import kotlin.random.Random

/**
 * The bound is Int.MAX_VALUE - 0xFFFF, so adding 0x10000 reaches at most Int.MAX_VALUE without
 * overflow.
 */
object RequestCodeGenerator : () -> Int {
    // A random request code in the range [0x10000, Int.MAX_VALUE]
    override fun invoke() = Random.nextInt(Int.MAX_VALUE - 0x10000 + 1) + 0x10000
}
