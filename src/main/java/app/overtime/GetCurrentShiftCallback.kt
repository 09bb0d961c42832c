/*
 * Gates the current-shift load behind a state check: success calls refresh on the view model's
 * callback and then launches getCurrentShiftCoroutine on the main dispatcher, passing the refresh
 * flag on. Failure flags a try-again-later error, and sign-out logs out.
 */
package app.overtime

import app.state.StateCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetCurrentShiftCallback(
    private val viewModel: ShiftExchangeViewModel,
    private val refresh: Boolean
) : StateCallback {

    override fun onStateSuccess() {
        val cb = viewModel.callback
        cb?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            getCurrentShiftCoroutine(
                viewModel, refresh
            )
        }
    }

    override fun onStateFailure() {
        val cb = viewModel.callback
        if (cb != null) {
            cb.setFlag(viewModel.context.getString(R.string.error_try_again_later), true)
        }
    }

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

}
