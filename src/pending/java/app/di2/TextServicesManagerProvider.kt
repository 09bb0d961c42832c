package app.di2

import Aa.i_2
import android.content.Context
import android.view.textservice.TextServicesManager

internal object TextServicesManagerProvider : (i_2) -> TextServicesManager {

    override fun invoke(scope: i_2): TextServicesManager {
        // A null from getSystemService fails the non-null cast, so this throws instead.
        return (scope.context as Context).getSystemService(
            Context.TEXT_SERVICES_MANAGER_SERVICE
        ) as TextServicesManager

    }

}
