package app.di2

import Aa.i_2
import android.content.Context
import android.os.storage.StorageManager

internal object StorageManagerProvider : (i_2) -> StorageManager {

    override fun invoke(scope: i_2): StorageManager {
        // Throws ClassCastException if the scope's context is not a Context.
        return (scope.context as Context).getSystemService(
            Context.STORAGE_SERVICE
        ) as StorageManager

    }

}
