package app.overtime

import app.adapter2.MessageHelper
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.LinkedHashMap

/**
 * StateCallback that submits formParams once the token refresh succeeds and reports the server's
 * verdict to the view.
 */
class ShiftFormValidator(
    private val viewModel: ShiftChangeViewModel,
    formParams: LinkedHashMap<String, String>
) : StateCallback {

    /**
     * Kept as a read-only Map, so this class cannot change the caller's entries.
     */
    private val formParams: Map<String, String> = formParams

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        viewModel.view?.run {
            setFlag(viewModel.context.getString(R.string.errorTextParseDate), true)
        }
    }

    override fun onStateSuccess() {

        CoroutineScope(Dispatchers.Main).launch {
            try {

                val response = viewModel.repository.saveMapWithOtAlt(formParams)
                val resObj: String = (response as DefultObjectResponse).data.toString()
                val json = JSONObject(resObj)
                // On success the view gets "api" = "formValidate" plus the form data as text. A
                // null formData arrives as the string "null".
                if (json.getBoolean("success")) {

                    val params = linkedMapOf<String, String>(
                        "api" to "formValidate",
                        "formData" to viewModel.formData.toString()
                    )
                    viewModel.view?.updateItems(params)
                } else {

                    // Every action status with success false produces its own setFlag call with
                    // that status's message. An empty array produces one flag with empty text
                    // instead.
                    val errorsArr = json.getJSONArray("actionStatuses")
                    if (errorsArr.length() > 0) {
                        for (k in 0 until errorsArr.length()) {
                            val error = errorsArr.getJSONObject(k)
                            if (!error.getBoolean("success")) {

                                viewModel.view?.run {
                                    setFlag(error.getString("message"), true)
                                }

                            }
                        }
                    } else {
                        viewModel.view?.run {
                            setFlag("", false)
                        }
                    }
                }

            } catch (e: DataReadException) {
                // Read and write failures also re-enable submit. A read failure is reported
                // through showErrorMessage with the exception, not through setFlag.
                viewModel.state.submitEnabled = true
                viewModel.view?.run {
                    MessageHelper.showErrorMessage(e, this, true)
                }
            } catch (e: ResponseException) {

                viewModel.view?.run {
                    setFlag("", false)
                }

            } catch (e: ContentException) {

                viewModel.view?.run {
                    setFlag("", false)
                }

            } catch (e: DataWriteException) {
                viewModel.state.submitEnabled = true
                viewModel.view?.run {
                    setFlag("", false)
                }

            }
        }
    }
}
