package directory.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Creates a new [MutableLiveData] instance.
 */
object LiveDataFactory {
    /**
     * Every call of instance builds a new, separate object.
     */
    val instance: () -> MutableLiveData<Any?> = { MutableLiveData() }
}
