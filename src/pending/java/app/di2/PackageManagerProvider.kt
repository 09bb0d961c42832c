package app.di2

import Aa.i_2
import android.content.Context
import android.content.pm.PackageManager

internal object PackageManagerProvider : (i_2) -> PackageManager {

    override fun invoke(scope: i_2): PackageManager {
        // Resolved from the scope's context on every call, never held here.
        return (scope.context as Context).packageManager

    }

}
