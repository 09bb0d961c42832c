package app.datastore

import android.content.Context
import java.io.File

/**
 * Resolves the store's preferences file under the app's files directory.
 */
class PreferencesFileProducer(
    private val context: Context,
    private val store: DataStoreDelegate,
) : Function0<File> {
    override fun invoke(): File {
        val storeName = store.storeName
        val fileName = "$storeName.preferences_pb"
        // For the name "settings" this resolves to <filesDir>/datastore/settings.preferences_pb.
        // The application context keeps the path the same whichever context built the producer.
        return File(context.applicationContext.filesDir, "datastore/$fileName")
    }
}
