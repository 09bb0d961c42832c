package directory.viewmodel

import androidx.lifecycle.v_2

/**
 * Creates a new [v_2] instance.
 */
object LiveDataFactory {
    /**
     * Every call of instance builds a new, separate object.
     */
    val instance: () -> v_2<Any?> = { v_2() }
}
