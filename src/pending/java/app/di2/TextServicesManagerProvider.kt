package app.di2

import org.kodein.di.bindings.NoArgBindingDI
import android.content.Context
import android.view.textservice.TextServicesManager

internal object TextServicesManagerProvider : (NoArgBindingDI<Any>) -> TextServicesManager {

    override fun invoke(scope: NoArgBindingDI<Any>): TextServicesManager {
        // A null from getSystemService fails the non-null cast, so this throws instead.
        return (scope.context as Context).getSystemService(
            Context.TEXT_SERVICES_MANAGER_SERVICE
        ) as TextServicesManager

    }

}
