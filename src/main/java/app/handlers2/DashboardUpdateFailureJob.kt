package app.handlers2

import com.obladex.hcmv3.ui.activity.DashBoardActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Started on the IO dispatcher when the initial load fails with errorValue 1, after the server's message is shown:
 * two seconds later the app closes (finishAffinity), as SplashActivity does after its USB-debugging warning.
 */
class DashboardUpdateFailureJob(@JvmField val activity: DashBoardActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        activity.finishAffinity()
    }
}
