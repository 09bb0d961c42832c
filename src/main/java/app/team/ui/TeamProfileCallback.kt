/*
 * Reports the result of a state check for a team profile. A sign-out logs the session out, and a
 * failure shows the error status text. A success refreshes the listener and loads the profile for
 * profileId in a main-dispatcher coroutine. Gson maps the response into IndividualInfo, which is
 * stored as the view model's currentProfile, and then the listener gets an empty update map. Each
 * caught error type reports to the listener in its own way.
 */
package app.team.ui

import app.adapter2.MessageHelper
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.team.ui.model.IndividualInfo
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class TeamProfileCallback(private val viewModel: TeamProfileViewModel, private val profileId: String): StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        viewModel.listener?.let { listener ->
            listener.setFlag(viewModel.context.getString(R.string.error_status_text), true)
        }
    }

    override fun onStateSuccess() {
        viewModel.listener?.refresh()
        //fetch profile data
        CoroutineScope(Dispatchers.Main).launch {
            try{
                //fetch profile by stringId / numericId
                val data = if (viewModel.useStringId) {
                    viewModel.repository.getTeamProfile(profileId) as DefultObjectResponse
                } else {
                    viewModel.repository.fetchProfileById(profileId.toInt()) as DefultObjectResponse
                }
                //parse data
                val profile = JSONObject(data.data.toString())
                // The payload goes through JSONObject and back to a string before Gson maps it.
                // Because currentProfile is lateinit, it can only be read once this line has run.
                viewModel.currentProfile = Gson().fromJson(profile.toString(), IndividualInfo::class.java)
                val updates = linkedMapOf<String, Any>()
                viewModel.listener?.updateItems(updates)
            } catch (e: DataReadException) {
                viewModel.listener?.let {
                    listener -> MessageHelper.showErrorMessage(e, listener, true)
                }

            } catch (re: ResponseException) {
                viewModel.listener?.setFlag("", false)

            } catch (ce: ContentException) {
                viewModel.listener?.setFlag("", false)

            } catch (e: DataWriteException) {
                // Only write errors pass their own message on to the listener. Response and
                // content errors send an empty text.
                viewModel.listener?.setFlag(e.message.toString(), true)

            }
        }
    }
}
