package app.di2

import Aa.i_2
import android.content.Context
import java.io.File

internal object FilesDirProvider : (i_2) -> File {

    override fun invoke(scope: i_2): File {
        val context: Context = scope.context as Context
        // App-private files directory of whichever Context the scope carries.
        return context.filesDir

    }

}
