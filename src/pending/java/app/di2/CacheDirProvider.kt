package app.di2

import Aa.i_2
import android.content.Context
import java.io.File

internal object CacheDirProvider : (i_2) -> File {

    override fun invoke(scope: i_2): File {
        val context: Context = scope.context as Context
        // Looked up from the scope's context on every call, never held here.
        return context.cacheDir

    }

}
