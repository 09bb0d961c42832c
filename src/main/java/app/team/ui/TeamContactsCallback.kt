/*
 * Loads team members for TeamContactSearchViewModel once the session step calls back. On success
 * it calls refresh on the listener and then, on the main dispatcher, fetches through the view
 * model's repository. Each array element is turned into a TeamContactModel with Gson, and the same
 * objects fill both contacts and allContacts. It then points contactAdapter at contacts and sets
 * the two emptyState flags from the count. Failures reach the screen only through setFlag on the
 * listener.
 */
package app.team.ui

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.team.ui.model.TeamContactModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException

class TeamContactsCallback(val viewModel: TeamContactSearchViewModel) :
    StateCallback {
    override fun onStateSuccess() {
        // Runs before the fetch starts, on the caller's thread, while the result is reported later
        // from the coroutine.
        viewModel.listener?.refresh()
        val task: suspend () -> Unit = {
            try {
                val defultArrayResponse: DefultArrayResponse = viewModel.repository.getTeamMembers()

                val allIds = LinkedHashMap<String, Any>()
                // Both lists are cleared before parsing, so a JSONException partway through leaves
                // them holding only the elements read before it, and the adapter is not updated on
                // that path.
                viewModel.contacts.clear()
                viewModel.allContacts.clear()
                val jsonArray = JSONArray(defultArrayResponse.data.toString())
                val length = jsonArray.length()
                var i = 0
                while (i < length) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    // Each element is turned back into text and mapped by Gson onto
                    // TeamContactModel fields.
                    val contact = Gson().fromJson(
                        jsonObject.toString(),
                        TeamContactModel::class.java
                    ) as TeamContactModel

                    viewModel.contacts.add(contact)
                    viewModel.allContacts.add(contact)
                    i++
                }
                run {
                    viewModel.contactAdapter.contacts = viewModel.contacts
                    viewModel.contactAdapter.context = viewModel.context!!
                    viewModel.contactAdapter.notifyDataSetChanged()

                    val sz = viewModel.contacts.size
                    // The flags are kept opposite: three contacts give hasContacts true and
                    // isEmpty false, and none gives the reverse.
                    if (sz > 0) {
                        viewModel.emptyState.hasContacts = true
                        viewModel.emptyState.notifyPropertyChanged(87)
                        viewModel.emptyState.isEmpty = false
                        viewModel.emptyState.notifyPropertyChanged(315)
                    } else {
                        viewModel.emptyState.hasContacts = false
                        viewModel.emptyState.notifyPropertyChanged(87)
                        viewModel.emptyState.isEmpty = true
                        viewModel.emptyState.notifyPropertyChanged(315)
                    }

                    if (viewModel.listener != null) viewModel.listener!!.updateItems(allIds)
                }
            } catch (e: DataReadException) {
                if (viewModel.listener != null) viewModel.listener!!.setFlag("", false)
            } catch (r: ResponseException) {
                if (viewModel.listener != null) viewModel.listener!!.setFlag("", false)
            } catch (c: ContentException) {
                if (viewModel.listener != null) viewModel.listener!!.setFlag("", false)
            } catch (r: DataWriteException) {
                if (viewModel.listener != null) viewModel.listener!!.setFlag("", false)
            } catch (j: JSONException) {
                if (viewModel.listener != null) viewModel.listener!!.setFlag("", false)
            }
        }
        CoroutineScope(Dispatchers.Main).launch { task() }
    }

    override fun onStateFailure() {
        if (viewModel.listener != null) viewModel.listener!!.setFlag(viewModel.context!!.getString(
            R.string.error), true)
    }

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }
}
