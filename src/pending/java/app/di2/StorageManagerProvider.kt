package app.di2

import org.kodein.di.bindings.NoArgBindingDI
import android.content.Context
import android.os.storage.StorageManager

internal object StorageManagerProvider : (NoArgBindingDI<Any>) -> StorageManager {

    override fun invoke(scope: NoArgBindingDI<Any>): StorageManager {
        // Throws ClassCastException if the scope's context is not a Context.
        return (scope.context as Context).getSystemService(
            Context.STORAGE_SERVICE
        ) as StorageManager

    }

}
