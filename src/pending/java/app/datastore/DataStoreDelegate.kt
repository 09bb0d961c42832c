/*
 * Builds one store per delegate on first read and returns that same object afterwards. getValue
 * uses the application context and takes migrations from produceMigrations. Its file comes from
 * PreferencesFileProducer under filesDir/datastore, and I0.a_2() is used when no corruption
 * handler is given.
 */
package app.datastore

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty

/**
 * Property delegate that lazily creates and caches a preferences data store.
 */
class DataStoreDelegate(
    val storeName: String,
    val corruptionHandler: I0.b_2?,
    val produceMigrations: Function1<Context, List<H0.d_2<K0.d_2>>>,
    val scope: CoroutineScope,
) {
    @Volatile
    private var cachedStore: K0.b_2? = null
    private val lock = Any()

    operator fun getValue(thisRef: Context, property: KProperty<*>): K0.b_2 {
        // A volatile read comes first, then a second check under the lock, so concurrent first
        // reads build only one store.
        return cachedStore ?: synchronized(lock) {
            if (cachedStore != null) return@synchronized cachedStore!!

            val context = thisRef.applicationContext
            val handler = corruptionHandler
            val migrations = produceMigrations.invoke(context)
            val file = PreferencesFileProducer(context, this)
            val storage = K0.c_2(file)

            val corruption = handler ?: I0.a_2()

            val migrationList = listOf(
                H0.e_2(migrations, null),
            )

            val store = H0.q_2(storage, migrationList, corruption, scope)

            K0.b_2(store).also { cachedStore = it }
        }
    }
}
