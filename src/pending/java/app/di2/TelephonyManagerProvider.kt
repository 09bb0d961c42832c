package app.di2

import org.kodein.di.bindings.NoArgBindingDI
import android.content.Context
import android.telephony.TelephonyManager

internal object TelephonyManagerProvider : (NoArgBindingDI<Any>) -> TelephonyManager {

    override fun invoke(scope: NoArgBindingDI<Any>): TelephonyManager {
        // A null from getSystemService fails the non-null cast and throws here.
        return (scope.context as Context).getSystemService(
            Context.TELEPHONY_SERVICE
        ) as TelephonyManager

    }

}
