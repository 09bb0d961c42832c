package app.di2

import Aa.i_2
import android.content.Context
import android.telephony.TelephonyManager

internal object TelephonyManagerProvider : (i_2) -> TelephonyManager {

    override fun invoke(scope: i_2): TelephonyManager {
        // A null from getSystemService fails the non-null cast and throws here.
        return (scope.context as Context).getSystemService(
            Context.TELEPHONY_SERVICE
        ) as TelephonyManager

    }

}
