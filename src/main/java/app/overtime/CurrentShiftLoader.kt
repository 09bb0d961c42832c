/*
 * Acts as a token-refresh callback that loads the user's current shift once the refresh succeeds
 * and copies it into the shared state of ShiftChangeViewModel on the main thread. The response
 * data is parsed as a JSON object, and each field is written to viewModel.state and followed by a
 * property-change notification. Only after every field has been copied does it call
 * fetchPermittedShiftList, so the permitted-shift load starts once the current shift is known.
 * Sign-out ends the session, and other failures are reported through the view's setFlag.
 */
package app.overtime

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
import org.json.JSONException
import org.json.JSONObject

class CurrentShiftLoader(private val viewModel: ShiftChangeViewModel) : StateCallback {

    /**
     * The session is logged out before the throw, so the logout takes effect even though the
     * caller then sees an exception.
     */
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

        // The view refresh is requested synchronously, before the coroutine starts, so it happens
        // before any response arrives.
        viewModel.view?.refresh()
        CoroutineScope(Dispatchers.Main).launch {

            try {


                // The request uses viewModel.userId, so userId must be set before the token
                // refresh reports success.
                val response = viewModel.repository.getCurrentShiftBDate(viewModel.userId)
                val reqObj: String = (response as DefultObjectResponse).data.toString()
                val userInfo = JSONObject(reqObj)
                // Fields are read one at a time, so a missing key stops the sequence partway. For
                // example, if "companyId" is absent, currentShiftCode and subtitle are already
                // updated, and the JSONException handler below runs.
                viewModel.currentShiftCode = userInfo.getInt("currentShiftCode")
                val prefs = viewModel.authDataHandler

                viewModel.state.subtitle = userInfo.getString("displayName2")
                viewModel.state.notifyPropertyChanged(233)

                viewModel.state.value = userInfo.getString("companyId")
                viewModel.state.notifyPropertyChanged(126)

                viewModel.state.label = userInfo.getString("currentShiftName")
                viewModel.state.notifyPropertyChanged(99)

                // This builds the URL by plain concatenation. With content provider "P", imagePath
                // "img/7" and schema code "S", the result is "Pimg/7/S?zf=3x".
                viewModel.state.imageUrl =
                    prefs.getContentProvider() + userInfo.getString("imagePath") + "/" + prefs.getDBSchemaCode() + "?zf=3x"
                viewModel.state.notifyPropertyChanged(184)

                // currentShiftName takes the same value as label above.
                viewModel.state.currentShiftName = userInfo.getString("currentShiftName")
                viewModel.state.notifyPropertyChanged(125)

                viewModel.fetchPermittedShiftList()
            } catch (e: DataReadException) {
                viewModel.view?.run {
                    setFlag("", false)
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
                viewModel.view?.run {
                    setFlag("", false)
                }
            } catch (e: JSONException) {
                viewModel.view?.run {
                    setFlag("", false)
                }
            }

        }
    }
}
