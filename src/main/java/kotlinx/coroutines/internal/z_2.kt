package kotlinx.coroutines.internal

/**
 * Provides information about the underlying runtime
 */
object z_2 {
    @JvmField
    val a: Int = Runtime.getRuntime().availableProcessors()
}
