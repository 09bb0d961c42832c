package app.di2

import org.kodein.di.bindings.NoArgBindingDI
import android.content.Context
import java.io.File

internal object CacheDirProvider : (NoArgBindingDI<Any>) -> File {

    override fun invoke(scope: NoArgBindingDI<Any>): File {
        val context: Context = scope.context as Context
        // Looked up from the scope's context on every call, never held here.
        return context.cacheDir

    }

}
