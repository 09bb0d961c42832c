/*
 * Loads reimbursement types, currencies and the claim rows of the chosen type from the scan
 * repository, and pushes them into list and drop-down adapters and a bindable UI state object.
 * getReimbursementTypes starts the chain: it fills the type list, picks selectedType, then calls
 * fetchCurrencies, which picks selectedCurrency and calls fetchReimbursementItems. Each repository
 * call waits for authSettings.refreshAccessToken to succeed and then runs in a coroutine on the
 * main dispatcher. A signout logs the session out, and a refresh failure sends the server-error
 * string to view. fetchReimbursementItems reads selectedType and selectedCurrency with !!, so both
 * must be set before it is called.
 */
package claim.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.adapter3.ReimbursementListAdapter
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import app.prefs.AppPreferences
import app.state.StateCallback
import app.ui.adapters2.ClaimDropDownAdapter
import app.util.ContentException
import app.util.CustomDropDownAdapter
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import scan.repository.ScanRepository

class ReimbursementSummaryViewModel(
    val context: Context,
    val authSettings: AuthSessionManager,
    val repository: ScanRepository,
    val authDataHandler: AppPreferences
) : ViewModel() {

    /**
     * List adapter that receives items after every fetch, and again after the error paths empty
     * the list.
     */
    val cacheStore = ReimbursementListAdapter(context)
    /**
     * SupervisorJob keeps one failed child from cancelling the others. Only getReimbursementTypes
     * launches here; fetchCurrencies and fetchReimbursementItems build their own CoroutineScope,
     * so onCleared does not cancel those.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Rows of the selected type. The list is cleared and refilled on each fetch, then handed to
     * cacheStore.
     */
    private val items = ArrayList<ReimbursementDetails>()
    @JvmField
    var totalAmount: Double = 0.0
    @JvmField
    var responseJson: JSONObject? = null
    var isFetching = false
    @JvmField
    var hasMixedReimbursements = false
    /**
     * Bindable state: each field is assigned first, then notifyPropertyChanged is called with that
     * field's binding id.
     */
    val uiState = TravelRequestBindings()
    var view: ProfileActionCallback? = null
    var navigator: ValueCallback? = null
    /**
     * Kept index for index with reimbursementTypes, so a spinner position in typeAdapter also
     * indexes reimbursementTypes.
     */
    val categoryNames = ArrayList<String>()
    val typeNames = ArrayList<String>()
    val categoryAdapter = CustomDropDownAdapter(context, categoryNames)
    val typeAdapter = CustomDropDownAdapter(context, typeNames)
    @JvmField
    val attachmentsList = ArrayList<Position>()
    @JvmField
    public val attachments = ArrayList<ItemRecord>()
    val currencySymbols = ArrayList<String>()
    val currencyAdapter = ClaimDropDownAdapter(context, currencySymbols)
    val taxNames = ArrayList<String>()
    val taxAdapter = CustomDropDownAdapter(context, taxNames)
    /**
     * Returns the same instance as taxAdapter, so anything that updates one updates the other.
     */
    val familyMemberAdapter get() = taxAdapter
    /**
     * Returns the same instance as currencyAdapter.
     */
    val travelRequestAdapter get() = currencyAdapter
    @JvmField
    var selectedTax: ItemIndex? = null
    @JvmField
    var selectedAttachment: Position? = null
    @JvmField
    val reimbursementTypes = ArrayList<Reimbursement>()
    @JvmField
    val taxes = ArrayList<ItemIndex>()
    val currencies = ArrayList<ResultEntry>()
    @JvmField
    var selectedCurrency: ResultEntry? = null
    var isCurrencyReady = false
    @JvmField
    var isTypeReady = false
    @JvmField
    var selectedType: Reimbursement? = null
    /**
     * Read by getReimbursementTypes. 0 selects the first type, a positive value is looked up by
     * id, and a negative value also falls back to the first type.
     */
    public var savedTypeId: Int = 0
    @JvmField
    public var searchQuery = ""
    /**
     * Set to false the first time fetchReimbursementItems gets a successful token refresh; nothing
     * here sets it back to true.
     */
    @JvmField
    var isFirstLoad: Boolean = true
    @JvmField
    public var attachmentPicker: ItemRecord? = null

    /**
     * Entry point of the loading chain. It refreshes the token, parses the type array, selects a
     * type, then starts the currency fetch and two further refreshed calls.
     */
    public fun getReimbursementTypes() {
        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSuccess() {
                scope.launch {
                    try {
                        val response = repository.getItemByType()
                        // The response payload is turned back into text and parsed as a JSON array
                        // of type objects.
                        val data = JSONArray(response.data.toString())

                        // Both lists are cleared together so their indices stay aligned.
                        reimbursementTypes.clear()
                        typeNames.clear()

                        for (i in 0 until data.length()) {
                            val item = data.getJSONObject(i)
                            val allocationEnable = item.getBoolean("allocationEnable")
                            val reimbursementId = item.getInt("reimbursementId")
                            val reimbursementName = item.getString("reimbursementName")
                            val enableTax = item.getBoolean("enableTax")
                            val amountType = item.getString("amountType")
                            reimbursementTypes.add(
                                Reimbursement(
                                    reimbursementId,
                                    reimbursementName,
                                    amountType,
                                    allocationEnable,
                                    enableTax
                                )
                            )
                            typeNames.add(reimbursementName)
                        }

                        // The adapter is refreshed before a selection is made, so statusCode
                        // points into the list that is actually shown.
                        typeAdapter.updateItems(context, typeNames)
                        // Preselect the saved type when one is known, otherwise the first one
                        if(savedTypeId == 0){
                            // With an empty array this indexing throws IndexOutOfBoundsException.
                            // The catch below reports it, and currencies and items are then not
                            // fetched.
                            selectedType = reimbursementTypes[0]
                            uiState.statusCode = 0
                            uiState.notifyPropertyChanged(232)
                        }else if (savedTypeId > 0) {
                            // Linear search by id. For example, savedTypeId 7 with type ids [3, 7,
                            // 9] gives index 1. With no match the index stays 0, and with
                            // duplicate ids the last match wins because the loop never breaks.
                            var selectedindex = 0
                            for (i in reimbursementTypes.indices) {
                                if(reimbursementTypes[i].id == savedTypeId) {
                                    selectedindex = i
                                }
                            }
                            selectedType = reimbursementTypes[selectedindex]
                            // statusCode carries the selected position, which the view uses to set
                            // the spinner.
                            uiState.statusCode = selectedindex
                            uiState.notifyPropertyChanged(232)
                        }else{
                            selectedType = reimbursementTypes[0]
                            uiState.statusCode = 0
                            uiState.notifyPropertyChanged(232)
                        }

                        // This runs only after selectedType is assigned, since fetchCurrencies leads
                        // to fetchReimbursementItems, which requires it.
                        fetchCurrencies()
                        // These two refreshes start as soon as fetchCurrencies returns, without
                        // waiting for its coroutine. The currency, drop-down and type requests can
                        // therefore finish in any order.
                        authSettings.refreshAccessToken(object : StateCallback {
                            override fun onStateSuccess() {
                                getDropDownList(null, true)
                            }

                            override fun onStateSignout() {
                                authSettings.logout()
                                throw NullPointerException()
                            }

                            override fun onStateFailure() {
                                view?.let { it.setFlag(context.getString(R.string.general_server_error), true) }
                            }
                        })

                        authSettings.refreshAccessToken(object : StateCallback {
                            override fun onStateSuccess() {
                                getTypes()
                            }

                            override fun onStateSignout() {
                                authSettings.logout()
                                throw NullPointerException()
                            }

                            override fun onStateFailure() {
                                view?.let { it.setFlag(context.getString(R.string.general_server_error), true) }
                            }
                       })
                    } catch (e: IndexOutOfBoundsException) {
                        view?.setFlag("", false)
                    } catch (e: DataReadException) {
                        view?.setFlag("", false)
                    } catch (e: ResponseException) {
                        view?.setFlag("", false)
                    } catch (e: ContentException) {
                        view?.setFlag("", false)
                    } catch(e: DataWriteException){
                        view?.setFlag("", false)
                    }
                }
            }

            override fun onStateSignout() {
                authSettings.logout()
                throw NullPointerException()
            }

            override fun onStateFailure() {
                view?.let { it.setFlag(context.getString(R.string.general_server_error), true) }
            }
        })
    }

    /**
     * Fetches the currency list and selects the default one. If several rows are flagged default
     * the last one wins, and if none is flagged the first is used. For example, flags [false,
     * true, true] give index 2.
     */
    public fun fetchCurrencies(){
        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSuccess() {
                // This coroutine runs in its own scope, so clearing the ViewModel does not cancel
                // it.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val response = repository.getCurrencies()
                        val data = JSONArray(response.data.toString())

                        currencies.clear()
                        var defaultIndex = 0
                        for (i in 0 until data.length()) {
                            val item = data.getJSONObject(i)
                            val isDefaultCurrency = item.getBoolean("isDefaultCurrency")
                            currencies.add(
                                ResultEntry(
                                    code = item.getInt("currencyCode"),
                                    name = item.getString("currencySymbol"),
                                    exrate = item.getDouble("exchangeRate"),
                                    isSelected = isDefaultCurrency
                                )
                            )
                            if(isDefaultCurrency){
                                defaultIndex = i
                            }
                        }

                        // An empty currency array throws IndexOutOfBoundsException here, so
                        // fetchReimbursementItems is skipped and the flag is shown instead.
                        selectedCurrency = currencies[defaultIndex]
                        // selectedCurrency has to be assigned first, because every row copies its
                        // name.
                        fetchReimbursementItems()
                    } catch (e: IndexOutOfBoundsException) {
                        view?.setFlag("", false)
                    } catch (e: DataReadException) {
                        view?.setFlag("", false)
                    } catch (e: ResponseException) {
                        view?.setFlag("", false)
                    } catch (e: ContentException) {
                        view?.setFlag("", false)
                    } catch(e: DataWriteException){
                        view?.setFlag("", false)
                    }
                }
            }

            override fun onStateSignout() {
                authSettings.logout()
                throw NullPointerException()
            }

            override fun onStateFailure() {
                view?.let { it.setFlag(context.getString(R.string.general_server_error), true) }
            }
        })
    }

    /**
     * Fetches the rows for selectedType, rebuilds items and totalAmount, and sets the list state
     * flags. It calls view.updateItems when it succeeds.
     */
    public fun fetchReimbursementItems() {
        hasMixedReimbursements = false
        var firstReimbursementId = 0
        // This throws at call time if no type has been selected yet.
        val type = selectedType!!
        // The inverse of the type's allocationEnable is sent. For example, a type with
        // allocationEnable true requests with false.
        val allocationState = !type.allocationEnable

        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSuccess() {
                if (isFirstLoad) {
                    isFirstLoad = false
                }
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // The id and allocationState both come from the type captured at call
                        // time, before the refresh finished.
                        val response = repository.fetchReimbursementItems(type.id, allocationState)
                        // The total is reset only after the response arrives, so a failed request
                        // leaves the previous total in place.
                        totalAmount = 0.0
                        val data = JSONArray(response.data.toString())
                        // purpose holds the row count as text, for example "3" for three rows.
                        uiState.purpose = data.length().toString()
                        uiState.notifyPropertyChanged(89)

                        items.clear()
                        for (i in 0 until data.length()) {
                            val item = data.getJSONObject(i)
                            val reimburshmentOtherId = item.getInt("reimburshmentOtherId")
                            item.getInt("requestId")
                            val details = ReimbursementDetails(
                                reimburshmentOtherId = reimburshmentOtherId,
                                amount = item.getDouble("amount"),
                                totalAmount = item.getDouble("totalAmount"),
                                exchangeRate = item.getDouble("exchangeRate"),
                                reimbursementId = item.getInt("reimbursementId"),
                                currencyCode = item.getInt("currencyCode"),
                                currencyName = "Other",
                                receiptDate = item.getString("receiptDate"),
                                receiptNo = item.getString("receiptNo"),
                                billAmount = item.getDouble("billAmount"),
                                currencySymbol = item.getString("currencySymbol"),
                                selectedCurrencySymbol = selectedCurrency!!.name,
                                enableTax = item.getBoolean("enableTax"),
                                taxNo = item.getString("taxNo"),
                                taxRate = item.getDouble("taxRate"),
                                taxAmount = item.getDouble("taxAmount"),
                                attachedDocument = item.getString("attachedDocument"),
                                comment = item.getString("comment"),
                                reimbursementName = item.getString("reimbursementName"),
                                legislativeCode = item.getString("legislativeCode"),
                                reimbursementLocationId = "",
                                country = ""
                            )
                            // The total sums each row's totalAmount field, not amount or
                            // billAmount. For example, rows of 120.5 and 79.5 give 200.0. It is
                            // reset once a response has arrived, or on a read error.
                            totalAmount += item.getDouble("totalAmount")
                            items.add(details)
                            // Flag the list when items belong to different reimbursement types
                            if (i == 0) {
                                // For example, ids [5, 5, 8] record 5 at i = 0, and the flag
                                // becomes true at i = 2.
                                firstReimbursementId = item.getInt("reimbursementId")
                            } else {
                                if (firstReimbursementId != item.getInt("reimbursementId")) {
                                    hasMixedReimbursements = true
                                }
                            }
                        }

                        // The adapter gets the whole rebuilt list at once, after the loop.
                        cacheStore.updateItems(context, items)

                        if (items.size >= 0) {
                            uiState.isEmpty = false
                            uiState.notifyPropertyChanged(316)
                            uiState.urgent = true
                            uiState.notifyPropertyChanged(354)
                            uiState.editable = false
                            uiState.notifyPropertyChanged(2)
                            uiState.advanceRequired = true
                            uiState.approved = true
                            uiState.notifyPropertyChanged(307)
                            uiState.submitted = true
                            uiState.notifyPropertyChanged(31)
                            uiState.isListVisible = true
                            uiState.notifyPropertyChanged(79)
                        } else {
                            uiState.isEmpty = true
                            uiState.notifyPropertyChanged(316)
                            uiState.urgent = false
                            uiState.notifyPropertyChanged(354)
                            uiState.editable = true
                            uiState.notifyPropertyChanged(2)
                            uiState.advanceRequired = false
                            uiState.approved = false
                            uiState.notifyPropertyChanged(307)
                            uiState.submitted = false
                            uiState.notifyPropertyChanged(31)
                            uiState.isListVisible = false
                            uiState.notifyPropertyChanged(79)
                        }
                        // The view is told the load has finished through a map holding a single
                        // "api" entry.
                        val requestParams = linkedMapOf<String, String>()
                        requestParams["api"] = "getReimbursementRequests"
                        (view)?.updateItems(requestParams)
                    } catch (e: DataReadException) {
                        hasMixedReimbursements = false
                        totalAmount = 0.0
                        items.clear()
                        cacheStore.updateItems(context, items)
                        uiState.purpose = "0"
                        uiState.notifyPropertyChanged(89)
                        uiState.isEmpty = true
                        uiState.notifyPropertyChanged(316)
                        uiState.urgent = false
                        uiState.notifyPropertyChanged(354)
                        uiState.editable = true
                        uiState.notifyPropertyChanged(2)
                        uiState.advanceRequired = false
                        uiState.approved = false
                        uiState.notifyPropertyChanged(307)
                        uiState.submitted = false
                        uiState.notifyPropertyChanged(31)
                        uiState.isListVisible = false
                        uiState.notifyPropertyChanged(79)
                        view?.setFlag("", false)
                    } catch (e: ResponseException) {
                        view?.setFlag("", false)
                    } catch (e: ContentException) {
                        view?.setFlag("", false)
                    } catch (e: DataWriteException) {
                        hasMixedReimbursements = false
                        items.clear()
                        cacheStore.updateItems(context, items)
                        uiState.purpose = "0"
                        uiState.notifyPropertyChanged(89)
                        uiState.isEmpty = true
                        uiState.notifyPropertyChanged(316)
                        uiState.urgent = false
                        uiState.notifyPropertyChanged(354)
                        uiState.editable = true
                        uiState.notifyPropertyChanged(2)
                        uiState.advanceRequired = false
                        uiState.approved = false
                        uiState.notifyPropertyChanged(307)
                        uiState.submitted = false
                        uiState.notifyPropertyChanged(31)
                        uiState.isListVisible = false
                        uiState.notifyPropertyChanged(79)
                        view?.setFlag("", false)
                    }
                }
            }

            // On signout the session is logged out before anything else happens in this callback.
            override fun onStateSignout() {
                authSettings.logout()
                throw NullPointerException()
            }

            // A refresh failure shows the server-error text with true, while caught exceptions
            // send an empty message with false.
            override fun onStateFailure() {
                view?.let { it.setFlag(context.getString(R.string.general_server_error), true) }
            }
        })
    }

    /** Loads the type's drop-down lists (family members, currencies) once the token is fresh. */
    fun getDropDownList(searchText: String?, firstLoad: Boolean) = ReimbursementFormCallback3(this).onStateSuccess()

    /** Checks whether the selected type has documents, once the token is fresh. */
    fun getTypes() = ReimbursementDocumentState(this).onStateSuccess()

    /**
     * Cancels only the coroutines launched in scope; refresh callbacks that arrive later can still
     * start new work.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
