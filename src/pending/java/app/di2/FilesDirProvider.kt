package app.di2

import org.kodein.di.bindings.NoArgBindingDI
import android.content.Context
import java.io.File

internal object FilesDirProvider : (NoArgBindingDI<Any>) -> File {

    override fun invoke(scope: NoArgBindingDI<Any>): File {
        val context: Context = scope.context as Context
        // App-private files directory of whichever Context the scope carries.
        return context.filesDir

    }

}
