package app.overtime

import app.state.StateCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FormValidateCallback(
    private val viewModel: ShiftExchangeViewModel,
    private val formParams: Map<String, String>
) : StateCallback {

    override fun onStateSuccess() {
        // Validation suspends, so it runs in a main-dispatcher coroutine and its results reach the
        // callback on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            formValidateCoroutine(
                viewModel, formParams
            )
        }
    }

    override fun onStateFailure() {
        // The retry message is shown only when a callback is attached.
        val cb = viewModel.callback
        if (cb != null) {
            val msg = viewModel.context.getString(R.string.error_try_again_later)
            cb.setFlag(msg, true)
        }
    }

    override fun onStateSignout() {
        viewModel.authSettings.signOut()
    }

}
