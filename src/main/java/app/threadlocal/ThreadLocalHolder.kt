package app.threadlocal

object ThreadLocalHolder {

    /**
     * Exposed to Java as a static field rather than through a getter.
     */
    @JvmField
    val USER: Int = 0

    init {
        // Four thread-local slots are created here but not kept.
        val slots = arrayOfNulls<ThreadLocal<Any?>>(4)
        for (i in 0 until 4) slots[i] = ThreadLocal<Any?>()
    }
}
