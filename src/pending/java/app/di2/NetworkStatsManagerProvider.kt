package app.di2

import org.kodein.di.bindings.NoArgBindingDI
import android.app.usage.NetworkStatsManager
import android.content.Context

internal object NetworkStatsManagerProvider : (NoArgBindingDI<Any>) -> NetworkStatsManager {

    override fun invoke(scope: NoArgBindingDI<Any>): NetworkStatsManager {
        // A null from getSystemService fails the non-null cast, so this throws instead.
        return (scope.context as Context).getSystemService(
            Context.NETWORK_STATS_SERVICE
        ) as NetworkStatsManager

    }

}
