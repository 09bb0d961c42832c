/*
 * Handles the three outcomes of a state check for the person lookup: success launches
 * fetchExchangePersonList with the stored query on the main dispatcher, failure flags a
 * try-again-later error when a callback is set, and sign-out logs out.
 */
package app.overtime

import app.state.StateCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExchangePersonListCallback(
    private val viewModel: ShiftExchangeViewModel,
    private val query: String
) : StateCallback {

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            fetchExchangePersonList(viewModel, query)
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
