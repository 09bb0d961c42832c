/*
 * Base for typed key-value extras, where Empty returns null for every key.
 */
package app.viewmodel

abstract class CreationExtras {

    object Empty : CreationExtras() {
        override fun <T : Any> get(key: Key<T>): T? = null
    }

    val map: MutableMap<Key<*>, Any?> = LinkedHashMap()

    abstract operator fun <T : Any> get(key: Key<T>): T?

    interface Key<T>
}
