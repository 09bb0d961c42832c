/*
 * Returns the calling thread's ThreadLocalRandom, so threads never share one generator.
 */
package app.random

import app.random.base.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomProvider() {
    override fun createRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
