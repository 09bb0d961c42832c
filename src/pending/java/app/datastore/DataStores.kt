package app.datastore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Factory functions for DataStore delegates.
 */
object DataStores {
    /**
     * Returns the shared empty instance when the builder holds no elements, else the builder itself.
     */
    fun emptyIfNoItems(snapshot: t9.g_2): t9.g_2 {
        val counter = snapshot.p
        counter.b()
        // When x is zero or less the shared instance q is returned instead of the argument, so
        // callers must not assume they get back the object they passed in. The count is read only
        // after b() has run.
        return if (counter.x > 0) snapshot else t9.g_2.q
    }

    /**
     * Create a cached preferences data store delegate.
     *
     * @param name  The name of the store (used for file name).
     * @param handler  Optional corruption handler.
     */
    fun create(
        name: String,
        handler: I0.b_2?,
    ): DataStoreDelegate = DataStoreDelegate(
        storeName = name,
        corruptionHandler = handler,
        produceMigrations = EmptyContextHandler,
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
    )
}
