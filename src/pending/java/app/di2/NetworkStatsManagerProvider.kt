package app.di2

import Aa.i_2
import android.app.usage.NetworkStatsManager
import android.content.Context

internal object NetworkStatsManagerProvider : (i_2) -> NetworkStatsManager {

    override fun invoke(scope: i_2): NetworkStatsManager {
        // A null from getSystemService fails the non-null cast, so this throws instead.
        return (scope.context as Context).getSystemService(
            Context.NETWORK_STATS_SERVICE
        ) as NetworkStatsManager

    }

}
