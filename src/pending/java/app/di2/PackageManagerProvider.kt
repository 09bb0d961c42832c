package app.di2

import org.kodein.di.bindings.NoArgBindingDI
import android.content.Context
import android.content.pm.PackageManager

internal object PackageManagerProvider : (NoArgBindingDI<Any>) -> PackageManager {

    override fun invoke(scope: NoArgBindingDI<Any>): PackageManager {
        // Resolved from the scope's context on every call, never held here.
        return (scope.context as Context).packageManager

    }

}
