/*
 * Handles state-check outcomes for ProfileViewModel. Sign-out logs out, failure shows the
 * connection error, and success loads the profile. On success, a coroutine on the main thread maps
 * the response data to a Profile with Gson and builds an image address from the preferences and
 * the profile's image path. It stores that address as profileId and then asks the reporter to
 * update. Every handled exception ends in setFlag with an empty message and false.
 */
package dashboard

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.google.gson.Gson
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.ui.model.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class ProfileCallback(private val viewModel: ProfileViewModel) : StateCallback{

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }
    override fun onStateFailure() {
        viewModel.reporter?.setFlag(viewModel.context.getString(R.string.connection_error), true)
    }

    override fun onStateSuccess() {
        viewModel.reporter?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            val map: LinkedHashMap<String, String> = linkedMapOf()
            try {
                val defaultObjectResponse: DefultObjectResponse = viewModel.repository.getProfile() as DefultObjectResponse
                val resp: JSONObject = JSONObject(defaultObjectResponse.data.toString())
                // Parsing into a JSONObject first makes malformed data fail with a JSONException
                // before Gson maps it.
                viewModel.profile = Gson().fromJson(resp.toString(), Profile::class.java) as Profile

                val appPreferences = viewModel.authDataHandler
                // The address joins the content provider, imageUrl, a slash, the schema code and a
                // fixed zf=3x query; no separator is inserted between the provider and imageUrl.
                val profileId = appPreferences.getContentProvider() + viewModel.getProfile.personalInfo.imageUrl + "/" + appPreferences.getDBSchemaCode() + "?zf=3x"
                viewModel.profileId = profileId

                // map is never filled, so updateItems always receives an empty map.
                viewModel.reporter?.updateItems(map)
            } catch (e: DataReadException) {
                viewModel.reporter?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.reporter?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.reporter?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.reporter?.setFlag("", false)
            } catch (e: JSONException) {
                viewModel.reporter?.setFlag("", false)
            }
        }
    }
}
