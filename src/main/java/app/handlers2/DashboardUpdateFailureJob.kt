package app.handlers2

import com.obladex.hcmv3.ui.activity.DashBoardActivity
import kotlinx.coroutines.CoroutineScope

/** Started on the IO dispatcher when the initial load fails with errorValue 1; its one caller gives only its shape. */
class DashboardUpdateFailureJob(@JvmField val activity: DashBoardActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
