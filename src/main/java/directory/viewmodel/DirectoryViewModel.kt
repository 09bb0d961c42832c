/*
 * Drives a staff directory screen by keeping search filters, a paging offset and the contact list,
 * plus item lists, name lists and dropdown adapters for location, job category and three org
 * levels. Each load first asks the session manager for a valid access token, and the StateCallback
 * passed along runs the network call in a main-thread coroutine. Member pages are appended to or
 * replace contacts, pushed to the adapter and mirrored into uiState through explicit
 * notifications. Failures reach the screen through the view callback.
 */
package directory.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contact2.ContactListAdapter
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import app.directory.repository.DirectoryRepository
import app.prefs.AppPreferences
import app.state.StateCallback
import app.util.ContentException
import app.util.CustomDropDownAdapter
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.directory.ui.model.DirectoryContactModel
import com.obladex.hcmv3.directory.ui.model.DirectoryJobCategory
import com.obladex.hcmv3.directory.ui.model.DirectoryLocation
import com.obladex.hcmv3.directory.ui.model.DirectoryOrgLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class DirectoryViewModel(
    internal val repository: DirectoryRepository,
    internal val context: Context,
    @JvmField internal val authSettings: AuthSessionManager,
    authDataHandler: AppPreferences

) : ViewModel() {

    /**
     * Filter ids sent with each member request; 0 matches the default entry that
     * JobCategoryCallback puts at the head of the job category list.
     */
    @JvmField var locationId: Int = 0
    @JvmField var jobCategoryId: Int = 0
    @JvmField var orgLevel1Id: Int = 0
    @JvmField var orgLevel2Id: Int = 0
    @JvmField var orgLevel3Id: Int = 0

    var view: ProfileActionCallback? = null

    /**
     * Dereferenced with !! in loadMembers and after each successful fetch, so it must be set
     * before loadMembers is called.
     */
    var listView: ValueCallback? = null

    // REQUEST CURSOR
    @JvmField var listOffset = 0

    /**
     * Accumulates pages across appends; the same list object is handed to contactAdapter on every
     * update.
     */
    @JvmField val contacts = ArrayList<DirectoryContactModel>()


    val contactAdapter = ContactListAdapter(context)

    val uiState = DirectoryUiState()

    @JvmField var isFirstLoad = true
    @JvmField var searchText: String = ""


    /**
     * Each filter pairs an item list with a name list, and its adapter is built over the name list
     * rather than the items.
     */
    @JvmField val locations = ArrayList<DirectoryLocation>()
    val locationNames = ArrayList<String>()
    val locationAdapter = CustomDropDownAdapter(context, locationNames)


    @JvmField internal val jobCategories = ArrayList<DirectoryJobCategory>()
    internal val jobCategoryNames = ArrayList<String>()
    internal val jobCategoryAdapter = CustomDropDownAdapter(context, jobCategoryNames)

    @JvmField val orgLevel1List = ArrayList<DirectoryOrgLevel>()
    val orgLevel1Names = ArrayList<String>()
    val orgLevel1Adapter = CustomDropDownAdapter(context, orgLevel1Names)

    @JvmField val orgLevel2List = ArrayList<DirectoryOrgLevel>()
    val orgLevel2Names = ArrayList<String>()
    val orgLevel2Adapter = CustomDropDownAdapter(context, orgLevel2Names)

    @JvmField val orgLevel3List = ArrayList<DirectoryOrgLevel>()
    val orgLevel3Names = ArrayList<String>()
    val orgLevel3Adapter = CustomDropDownAdapter(context, orgLevel3Names)

    val stateHolder by lazy { MutableLiveData<Boolean>() }


    /**
     * clear replaces the list instead of appending; withRefresh false makes the callback call
     * view.refresh before fetching.
     */
    fun loadMembers(clear: Boolean, withRefresh: Boolean) {

        listView!!.onResult("stopScroll")
        authSettings.refreshAccessToken(MembersCallback(withRefresh, this, clear))
    }

    fun getJobCatagoryList() {
        authSettings.refreshAccessToken(JobCategoryCallback(this))
    }

    /**
     * CALLBACK AFTER GETTING VALID TOKEN
     */
    private class MembersCallback internal constructor(
        private val withRefresh: Boolean,
        private val viewModel: DirectoryViewModel,
        private val clearList: Boolean
    ) :
        StateCallback {
        /**
         * Logs out and then throws, so this never returns normally to the session manager.
         */
        override fun onStateSignout() {
            viewModel.authSettings.logout()
            throw NullPointerException()
        }

        override fun onStateFailure() {
            val view = viewModel.view
            if (view != null) {
                // Shows the no-internet text with the flag on; the catch blocks below turn it off
                // with an empty text.
                view.setFlag(viewModel.context.getString(R.string.message_no_internet), true)
            }
        }

        override fun onStateSuccess() {

            if (!withRefresh) {

                viewModel.view?.refresh()
            }

            // A fresh scope on the Main dispatcher, not tied to the ViewModel, so the fetch keeps
            // running after the ViewModel is cleared.
            CoroutineScope(Dispatchers.Main).launch {
                getMembers()
            }
        }

        private suspend fun getMembers() {
            try {

                val response = viewModel.repository.getDirectoryMembers(
                    viewModel.searchText,
                    viewModel.locationId,
                    viewModel.jobCategoryId,
                    viewModel.orgLevel1Id,
                    viewModel.orgLevel2Id,
                    viewModel.orgLevel3Id,
                    viewModel.listOffset

                ) as DefultObjectResponse

                // Clearing waits for a successful response, so on a ResponseException or
                // ContentException the old contacts stay in place.
                if (clearList) {
                    viewModel.contacts.clear()
                }

                // Expects data to be a JSON object whose staffDirectory array holds one contact
                // per element; each element is re-serialized and mapped by Gson.
                val jArray = JSONObject(response.data.toString()).getJSONArray("staffDirectory")


                var jObj: JSONObject
                for (i in 0 until jArray.length()) {
                    jObj = jArray.getJSONObject(i)
                    val contact = com.google.gson.Gson().fromJson(
                        jObj.toString(), DirectoryContactModel::class.java
                    ) as DirectoryContactModel

                    viewModel.contacts.add(contact)

                }

                viewModel.listView!!.onResult("stopScroll")
                val list = viewModel.contacts

                // The adapter always receives the whole accumulated list, not just the page just
                // fetched.
                viewModel.contactAdapter.updateContacts(viewModel.context, list)

                viewModel.isFirstLoad = false

                // Notify observers of the changed property ids
                if (list.size > 0) {
                    // hasItems and isEmpty are always written as opposites, each followed by notifyPropertyChanged
                    // with its own fixed id.
                    with(viewModel.uiState) {
                        hasItems = true
                        notifyPropertyChanged(87)
                        isEmpty = false
                        notifyPropertyChanged(315)
                    }
                } else {
                    with(viewModel.uiState) {
                        hasItems = false
                        notifyPropertyChanged(87)
                        isEmpty = true
                        notifyPropertyChanged(315)
                    }
                }


                // Uses the page size instead: profile details are requested from the view only
                // when this page returned rows.
                if (jArray.length() > 0) {
                    val param = LinkedHashMap<String, String>()
                    param["api"] = "getDMProfiles"
                    viewModel.view?.updateItems(param)

                }

            } catch (e: DataReadException) {

                // On an append, the offset steps back one page, e.g. 30 becomes 20; an offset of 0
                // stays 0.
                if (!clearList) {
                    if (viewModel.listOffset > 0) {
                        viewModel.listOffset -= 10
                    } else {
                        viewModel.listOffset = 0
                    }
                } else {
                    // On a clearing load the list is emptied and the screen shown in its empty
                    // state instead of keeping old rows.
                    viewModel.contacts.clear()
                    viewModel.contactAdapter.updateContacts(viewModel.context, viewModel.contacts)

                    viewModel.isFirstLoad = false

                    with(viewModel.uiState) {
                        hasItems = false
                        notifyPropertyChanged(87)
                        isEmpty = true
                        notifyPropertyChanged(315)
                    }
                }

                // Every failure path ends by turning the view flag off with an empty text.
                viewModel.view?.setFlag("", false)

            } catch (e: ResponseException) {

                // Only the flag is reset here; contacts, offset and isFirstLoad are left as they
                // were.
                viewModel.view?.setFlag("", false)

            } catch (e: ContentException) {

                viewModel.view?.setFlag("", false)

            } catch (e: DataWriteException) {

                if (!clearList) {
                    if (viewModel.listOffset > 0) {
                        viewModel.listOffset -= 10
                    } else {
                        viewModel.listOffset = 0
                    }
                } else {
                    viewModel.contacts.clear()
                    viewModel.contactAdapter.updateContacts(viewModel.context, viewModel.contacts)

                    viewModel.isFirstLoad = false
                    with(viewModel.uiState) {
                        hasItems = false
                        notifyPropertyChanged(87)
                        isEmpty = true
                        notifyPropertyChanged(315)
                    }
                }

                viewModel.view?.setFlag("", false)
            }

        }
    }
}
