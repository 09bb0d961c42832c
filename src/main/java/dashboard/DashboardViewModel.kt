/*
 * Drives a dashboard screen's startup. fetchAppSettings refreshes the access token and requests
 * initial details. Their app settings are written into AppPreferences, and their menu list is
 * mapped onto menuItems, always led by two fixed entries. After that, registerStateCallback
 * refreshes the token again and fetches counts, which menuAdapter receives together with
 * menuItems, so menuItems has to be filled before it runs. Results and errors reach the screen
 * only through the optional view callback, either as string maps passed to updateItems or setItems
 * or as setFlag calls. showMenuDialog stands apart and shows dialogItems in a rounded dialog.
 */
package dashboard

import com.google.gson.JsonObject
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.dashboard.DashboardRepository
import app.prefs.AppPreferences
import app.state.StateCallback
import app.support.WindowStyler
import app.ui.adapter2.LeaveWhoElseAdapter
import app.ui.adapter2.DashboardMenuAdapter
import androidx.core.content.ContextCompat
import com.google.gson.JsonParser
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import app.util.topCornersThickOutlined
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.model.MenuItemResponse
import java.text.ParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the dashboard's menu state and the adapters bound to it. context supplies resource strings
 * and builds the adapters, and authDataHandler is the preference store that the settings response
 * overwrites.
 */
class DashboardViewModel(
    val repository: DashboardRepository,
    val context: Context,
    val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModel() {

    /**
     * Screen callback. Every report in this class goes through a safe call, so results that arrive
     * while it is null are dropped.
     */
    var view: ProfileActionCallback? = null
        set(value) {
            // Plain assignment: attaching a view replays nothing, so results produced before it
            // was set are never delivered to it.
            field = value
        }

    /**
     * Read once in the initial-details handler: when true, the status map's api2 entry becomes 1;
     * no code here sets it.
     */
    var menuDataLoaded = false
    var noticeDataLoaded = false
    var notificationLoaded = false
    var fromCache = false

    /**
     * Menu entries in display order. Each initial-details response or error path rebuilds them,
     * and registerStateCallback hands them to menuAdapter.
     */
    val menuItems: ArrayList<IndexedLabel?> = ArrayList()
    /**
     * Built with the view model's context; its items change only through setMenuItems calls in
     * registerStateCallback.
     */
    val menuAdapter: DashboardMenuAdapter = DashboardMenuAdapter(context)
    var bannerItems: ArrayList<LocationRecord> = ArrayList()
    /**
     * Assigned in init, then bound to the recycler in showMenuDialog and given dialogItems there
     * each time a dialog opens.
     */
    lateinit var dialogAdapter: LeaveWhoElseAdapter
    /**
     * Read only by showMenuDialog, which passes the current list to dialogAdapter every time it
     * opens.
     */
    var dialogItems: ArrayList<ProfileEntry?> = ArrayList()
    /**
     * When false, noticeBoardDocuments in the initial-details response is never read, so no api4
     * or data entry is produced.
     */
    var noticeBoardEnabled: Boolean = true

    /**
     * True until the first initial-details response has been handled. The ContentException path
     * checks it to repeat fetchAppSettings only during the first load.
     */
    private var initialLoad: Boolean = true

    init {
        dialogAdapter = LeaveWhoElseAdapter(context)
    }

    /**
     * Ids of the two entries placed at the head of menuItems before any server menus, carrying the
     * task and notice board labels.
     */
    private val FIRST_MENU_ID = 10101
    private val SECOND_MENU_ID = 10102

    /**
     * Lets the error handlers tell whether the first initial-details response is still pending.
     */
    fun isInitialLoad(): Boolean = initialLoad

    /**
     * Sends the listed settings keys together with the stored device token. The network request
     * itself waits until the token refresh succeeds.
     */
    fun fetchAppSettings(json: String) {
        // An empty json keeps the token saved by an earlier call and sends that one instead. Any
        // other string replaces the stored value before the request is built.
        if (json != "") authDataHandler.storage.putString(
            authDataHandler.context.getResources().getString(R.string.device_token),
            json
        )

        // These names are the keyName values that InitialDataCallback's loop recognises. A key
        // added here has no effect unless that loop also gets a matching branch.
        val approvalrequest = JSONObject();
        val array = JSONArray()
        array.put("EnableHourlyLeave")
        array.put("GeoFenceRadius")
        array.put("EnableLocationCapture")
        array.put("EnableMultipleLocationCapture")
        array.put("EnableFaceCheckin")
        array.put("FakeGPSCheck")
        array.put("VisibleOtRateCount")
        array.put("EnableReceiptScanner")
        array.put("EnableSecondTimeLog")
        array.put("EnableSuggestion")
        array.put("EnableIdea")
        array.put("EnableTimeChange")
        array.put("EnableLeaveCoveringPerson")
        array.put("HideReimbursementTaxNoAndRate")
        array.put("EnableHourlyLeaveFixedHours")
        array.put("AUSDayShiftHours")
        array.put("EnableModifyHorlyLeaveAll")
        // Stays null if building the request throws; InitialDataCallback then receives null.
        var approvalResponse: JsonObject? = null;
        try {
            // employeeCode is always sent as 0, and deviceToken is read back from storage instead
            // of taken from json directly.
            approvalrequest.put("keys", array)
            approvalrequest.put("platform", "Android")
            approvalrequest.put("employeeCode", 0)
            approvalrequest.put(
                "deviceToken",
                authDataHandler.storage.getString(authDataHandler.context.getResources().getString(R.string.device_token))
            )
            // The org.json request is serialised and reparsed into a Gson JsonObject, the type
            // InitialDataCallback passes to getInitialDetails.
            approvalResponse = JsonParser.parseString(approvalrequest.toString()).asJsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // json travels along as the callback's key, so a ContentException on the first load can
        // repeat this whole call with the same token.
        authSettings.refreshAccessToken(InitialDataCallback(approvalResponse, json))
    }

    /**
     * Runs after a successful token refresh. It fetches initial details, persists the settings,
     * rebuilds menuItems and then starts the count request. The view receives a status map whose
     * api1 to api4 entries are 0 or 1 flags, plus data when notice documents exist.
     */
    inner class InitialDataCallback(private val approval: JsonObject?, private val key: String) : StateCallback {
        override fun onStateSuccess() {
            // The request and every preference write run in a coroutine on the main dispatcher, so
            // the view callbacks below are invoked on the main thread.
            CoroutineScope(Dispatchers.Main)
                .launch {
                    try {
                        val response: DefultObjectResponse? =
                            repository.getInitialDetails(this@InitialDataCallback.approval!!)

                        // data is turned back into text and reparsed with org.json. A null
                        // response becomes the text null, which fails to parse and ends in the
                        // JSONException handler.
                        var success: String? = response?.data.toString()
                        val jObj = JSONObject(success!!)
                        // Every status flag starts at 0 and becomes 1 only on its own path; the
                        // LinkedHashMap keeps insertion order for the view.
                        val tempStatusMap: LinkedHashMap<String, String> = linkedMapOf()
                        tempStatusMap.put("api1", "0")
                        tempStatusMap.put("api2", "0")
                        tempStatusMap.put("api3", "0")
                        tempStatusMap.put("api4", "0")

                        // The logo path is saved only when no logo is stored yet and the
                        // response's path is non-empty, and api1 marks that it was saved. In that
                        // case logoPath must be present, or a JSONException ends the handler.
                        if (authDataHandler.getLogoUrl().length == 0) {
                            val companyLogoPath = jObj.getString("logoPath")
                            if (companyLogoPath.length > 0) {
                                authDataHandler.storage.putString(
                                    authDataHandler.context.getResources().getString(R.string.company_logo_path),
                                    companyLogoPath
                                )
                                tempStatusMap.put("api1", "1")
                            }
                        }
                        // appSettings must be present; its absence throws before any setting is
                        // reset.
                        val jArr = jObj.getJSONArray("appSettings")

                        // Every setting is reset to a default before the loop, so a key missing
                        // from appSettings ends at its default, not at a value left from an
                        // earlier load. Flags default to off except the second time log, which
                        // defaults on. The radius, OT count and day-shift value default to 0.
                        var isHourlyLeaveEnabled = false
                        lateinit var hourlyLeaveRuleId: String
                        authDataHandler.setHourlyLeaveEnable(isHourlyLeaveEnabled)
                        authDataHandler.storage.putString(
                            authDataHandler.context.getResources().getString(R.string.geofence_radius),
                            "0"
                        )
                        authDataHandler.setLocationCaptureEnabled(false)
                        authDataHandler.setMultipleLocationCaptureEnabled(false)
                        authDataHandler.setEmpFaceAuthEnabledCompany(false)
                        authDataHandler.setFakeGpsCheckEnabled(false)
                        authDataHandler.storage.putInt(
                            0,
                            authDataHandler.context.getResources().getString(R.string.visible_ot_rate_count)
                        )
                        authDataHandler.setReceiptScannerEnabled(false)
                        authDataHandler.setSecondTimeLogEnabled(true)
                        authDataHandler.setIdeaEnabled(false)
                        authDataHandler.setSuggestionEnabled(false)
                        authDataHandler.setTimeChangeEnabled(false)
                        authDataHandler.setLeaveCoveringPersonEnabled(false)
                        authDataHandler.setHideReimbursementTaxNoAndRate(false)
                        authDataHandler.setHourlyLeaveFixedHoursEnabled(false)
                        authDataHandler.storage.putString(
                            authDataHandler.context.getResources().getString(R.string.aus_day_shift_off),
                            "0"
                        )
                        authDataHandler.setModifyHourlyLeaveAllEnabled(false)
                        val len: Int = jArr.length()
                        for (i in 0 until len) {
                            val jObj1: JSONObject = jArr.getJSONObject(i)
                            // A JSON null, an empty string and the literal text null all become 0.
                            // For example, GeoFenceRadius with value null stores 0, and for a flag
                            // any value other than 1, such as 2 or true, turns it off.
                            var value: String =
                                if (jObj1.isNull("value")) "0" else jObj1.getString("value")
                            if (value == "" || value == "null") value = "0"

                            // Only the hourly leave branch uses this code; an absent or null code
                            // gives an empty string.
                            var legCode: String =
                                if (jObj1.isNull("legislativeCode")) "" else jObj1.getString("legislativeCode")
                            if (legCode == "" || legCode == "null") legCode = ""

                            // Each entry matches at most one keyName and unknown names are
                            // skipped. A later entry with the same keyName overwrites an earlier
                            // one. An entry without keyName throws JSONException and ends the
                            // handler.
                            if (jObj1.getString("keyName") == "EnableHourlyLeave") {
                                isHourlyLeaveEnabled = value == "1"
                                authDataHandler.setHourlyLeaveEnable(isHourlyLeaveEnabled)
                                // The legislative code has no reset above, so when no
                                // EnableHourlyLeave entry arrives the previously stored code
                                // stays.
                                hourlyLeaveRuleId = legCode
                                authDataHandler.setHourlyLeaveLegislativeCode(hourlyLeaveRuleId)
                            } else if (jObj1.getString("keyName") == "GeoFenceRadius") {
                                val geoFenceRadius = value
                                authDataHandler.storage.putString(
                                    authDataHandler.context.getResources().getString(R.string.geofence_radius),
                                    geoFenceRadius
                                )
                            } else if (jObj1.getString("keyName") == "EnableLocationCapture") {
                                val locationCaptureEnabled = value == "1"
                                authDataHandler.setLocationCaptureEnabled(locationCaptureEnabled)
                            } else if (jObj1.getString("keyName") == "EnableMultipleLocationCapture") {
                                val multipleLocationCaptureEnabled = value == "1"
                                authDataHandler.setMultipleLocationCaptureEnabled(multipleLocationCaptureEnabled)
                            } else if (jObj1.getString("keyName") == "EnableFaceCheckin") {
                                val faceCheckinEnabled = value == "1"
                                authDataHandler.setEmpFaceAuthEnabledCompany(faceCheckinEnabled)
                            } else if (jObj1.getString("keyName") == "FakeGPSCheck") {
                                val fakeGPSCheckEnabled = value == "1"
                                authDataHandler.setFakeGpsCheckEnabled(fakeGPSCheckEnabled)
                            } else if (jObj1.getString("keyName") == "VisibleOtRateCount") {
                                // Parses the normalised value, so a null value yields 0 here.
                                val visibleOtCount: Int = Integer.parseInt(value)
                                authDataHandler.storage.putInt(
                                    visibleOtCount,
                                    authDataHandler.context.getResources().getString(R.string.visible_ot_rate_count)
                                )
                            } else if (jObj1.getString("keyName") == "EnableReceiptScanner") {
                                val receiptScannerEnabled = value == "1"
                                authDataHandler.setReceiptScannerEnabled(receiptScannerEnabled)
                            } else if (jObj1.getString("keyName") == "EnableSecondTimeLog") {
                                val secondTimeLogEnabled = value == "1"
                                authDataHandler.setSecondTimeLogEnabled(secondTimeLogEnabled)
                            } else if (jObj1.getString("keyName") == "EnableIdea") {
                                val enableIdea = value == "1"
                                authDataHandler.setIdeaEnabled(enableIdea)
                            } else if (jObj1.getString("keyName") == "EnableSuggestion") {
                                val enableSuggestion = value == "1"
                                authDataHandler.setSuggestionEnabled(enableSuggestion)
                            } else if (jObj1.getString("keyName") == "EnableTimeChange") {
                                val enableTimeChange = value == "1"
                                authDataHandler.setTimeChangeEnabled(enableTimeChange)
                            } else if (jObj1.getString("keyName") == "EnableLeaveCoveringPerson") {
                                val enableLeaveCoveringPerson = value == "1"
                                authDataHandler.setLeaveCoveringPersonEnabled(enableLeaveCoveringPerson)
                            } else if (jObj1.getString("keyName") == "HideReimbursementTaxNoAndRate") {
                                val hideReimbursementTaxNoAndRate = value == "1"
                                authDataHandler.setHideReimbursementTaxNoAndRate(hideReimbursementTaxNoAndRate)
                            } else if (jObj1.getString("keyName") == "EnableHourlyLeaveFixedHours") {
                                val enableHourlyLeaveFixedHours = value == "1"
                                authDataHandler.setHourlyLeaveFixedHoursEnabled(enableHourlyLeaveFixedHours)
                            } else if (jObj1.getString("keyName") == "AUSDayShiftHours") {
                                // Stored as text without parsing, so a value such as 7.5 is kept
                                // exactly as sent.
                                val ausDayShiftHours = value
                                authDataHandler.storage.putString(
                                    authDataHandler.context.getResources().getString(R.string.aus_day_shift_off),
                                    ausDayShiftHours
                                )
                            } else if (jObj1.getString("keyName") == "EnableModifyHorlyLeaveAll") {
                                val enableModifyHourlyLeaveAll = value == "1"
                                authDataHandler.setModifyHourlyLeaveAllEnabled(enableModifyHourlyLeaveAll)
                            }
                        }
                        if (menuDataLoaded) tempStatusMap.put("api2", "1")
                        // The menu is rebuilt from scratch: the two fixed entries first, then
                        // server menus in response order.
                        menuItems.clear()
                        var item: IndexedLabel = IndexedLabel(
                            FIRST_MENU_ID,
                            R.drawable.todo,
                            context.getResources().getString(R.string.menu_task)
                        )
                        menuItems.add(item)
                        item = IndexedLabel(
                            SECOND_MENU_ID,
                            R.drawable.msg,
                            context.getResources().getString(R.string.noticeboard)
                        )
                        menuItems.add(item)
                        // Each menus element must carry menuId and title or a JSONException ends
                        // the handler; only menuId chooses the icon and label.
                        val menuItemsList = ArrayList<MenuItemResponse>()
                        val jArrListMenu = jObj.getJSONArray("menus")
                        for (i in 0 until jArrListMenu.length()) {
                            val jsonObject = jArrListMenu.getJSONObject(i)
                            val menuId = jsonObject.getInt("menuId")
                            val title = jsonObject.getString("title")
                            val menuItem = MenuItemResponse(menuId, title)
                            menuItemsList.add(menuItem)
                        }
                        // Ids without a branch are dropped. For example, menus with ids 2, 6 and 1
                        // give menuItems 10101, 10102, 2, 1. A repeated id adds a repeated entry.
                        for (i in 0 until menuItemsList.size) {
                            when (menuItemsList[i].menuId) {
                                1 -> {
                                    item = IndexedLabel(
                                        menuItemsList[i].menuId,
                                        R.drawable.attendance,
                                        context.getResources().getString(R.string.menu_attendance)
                                    )
                                    menuItems.add(item)
                                }
                                2 -> {
                                    item = IndexedLabel(
                                        menuItemsList[i].menuId,
                                        R.drawable.payslip,
                                        context.getResources().getString(R.string.menu_journal)
                                    )
                                    menuItems.add(item)
                                }
                                3 -> {
                                    item = IndexedLabel(
                                        menuItemsList[i].menuId,
                                        R.drawable.hcmfolder,
                                        context.getResources().getString(R.string.documents)
                                    )
                                    menuItems.add(item)
                                }
                                4 -> {
                                    item = IndexedLabel(
                                        menuItemsList[i].menuId,
                                        R.drawable.ic_home_menu5,
                                        context.getResources().getString(R.string.menu_scans)
                                    )
                                    menuItems.add(item)
                                }
                                5 -> {
                                    item = IndexedLabel(
                                        menuItemsList[i].menuId,
                                        R.drawable.mobileleave,
                                        context.getResources().getString(R.string.task_sync_leave)
                                    )
                                    menuItems.add(item)
                                }
                                // The order of branches has no effect on the result; position in
                                // menuItems follows the response order alone.
                                27 -> {
                                    item = IndexedLabel(
                                        menuItemsList[i].menuId,
                                        R.drawable.hcmfiles,
                                        context.getResources()
                                            .getString(R.string.task_sync_shared_file)
                                    )
                                    menuItems.add(item)
                                }
                                7 -> {
                                    item = IndexedLabel(
                                        menuItemsList[i].menuId,
                                        R.drawable.camera,
                                        context.getResources().getString(R.string.menu_camera)
                                    )
                                    menuItems.add(item)
                                }
                                8 -> {
                                    item = IndexedLabel(
                                        menuItemsList[i].menuId,
                                        R.drawable.common_details,
                                        context.getResources().getString(R.string.menu_profile)
                                    )
                                    menuItems.add(item)
                                }
                                9 -> {
                                    item = IndexedLabel(
                                        menuItemsList[i].menuId,
                                        R.drawable.hcmtask,
                                        context.getResources().getString(R.string.menu_hcm_task)
                                    )
                                    menuItems.add(item)
                                }
                                10 -> {
                                    item = IndexedLabel(
                                        menuItemsList[i].menuId,
                                        R.drawable.msg,
                                        context.getResources().getString(R.string.menu_noticeboard)
                                    )
                                    menuItems.add(item)
                                }
                                16 -> {
                                    item = IndexedLabel(
                                        menuItemsList[i].menuId,
                                        R.drawable.jdmenu,
                                        context.getResources().getString(R.string.jdmenu)
                                    )
                                    menuItems.add(item)
                                }
                                17 -> {
                                    item = IndexedLabel(
                                        menuItemsList[i].menuId,
                                        R.drawable.merap_menu,
                                        context.getResources().getString(R.string.merap_menu)
                                    )
                                    menuItems.add(item)
                                }
                                18 -> {
                                    item = IndexedLabel(
                                        menuItemsList[i].menuId,
                                        R.drawable.mouse_click,
                                        context.getResources().getString(R.string.menu_item6)
                                    )
                                    menuItems.add(item)
                                }
                                19 -> {
                                    item = IndexedLabel(
                                        menuItemsList[i].menuId,
                                        R.drawable.android,
                                        context.getResources().getString(R.string.menu_item7)
                                    )
                                    menuItems.add(item)
                                }
                                20 -> {
                                    item = IndexedLabel(
                                        menuItemsList[i].menuId,
                                        R.drawable.ic_memo,
                                        context.getResources().getString(R.string.menu_sync_memo)
                                    )
                                    menuItems.add(item)
                                }
                            }
                        }
                        // api4 and data appear only when the gate is on and at least one document
                        // exists, with data carrying the array as a JSON string. With the gate on,
                        // a missing noticeBoardDocuments array throws JSONException.
                        if (noticeBoardEnabled) {
                            val jArr2: JSONArray = jObj.getJSONArray("noticeBoardDocuments")
                            if (jArr2.length() > 0) {
                                tempStatusMap.put("api4", "1")
                                tempStatusMap.put("data", jArr2.toString())
                            }
                        }

                        // Face data is cleared first, so an absent or null faceAuthorization
                        // leaves no id and an unregistered state. A personId that is empty or the
                        // text null is stored as an empty id.
                        var employeeFaceAuthId = ""
                        authDataHandler.setEmployeeFaceAuthId(employeeFaceAuthId)
                        var hasRegisteredFace = false
                        authDataHandler.setEmpFaceAuthRegistered(hasRegisteredFace)
                        if (!jObj.isNull("faceAuthorization")) {
                            val faceAuthorizationObj = jObj.getJSONObject("faceAuthorization")
                            // Once faceAuthorization is non-null, personId and hasRegistered must
                            // both be present. Otherwise the handler ends on the JSONException
                            // path with the face id already cleared.
                            employeeFaceAuthId = faceAuthorizationObj.getString("personId")
                            hasRegisteredFace = faceAuthorizationObj.getBoolean("hasRegistered")
                            if (employeeFaceAuthId == "" || employeeFaceAuthId == "null") {
                                authDataHandler.setEmployeeFaceAuthId("")
                            } else {
                                authDataHandler.setEmployeeFaceAuthId(employeeFaceAuthId)
                            }
                            if (hasRegisteredFace) {
                                authDataHandler.setEmpFaceAuthRegistered(true)
                            } else {
                                authDataHandler.setEmpFaceAuthRegistered(false)
                            }
                        } else {
                            employeeFaceAuthId = ""
                            authDataHandler.setEmployeeFaceAuthId(employeeFaceAuthId)
                            hasRegisteredFace = false
                            authDataHandler.setEmpFaceAuthRegistered(hasRegisteredFace)
                        }
                        // Registration rights default to off, and only a true
                        // faceAuthRightsAssigned turns them on.
                        var hasFaceRegistrationRights = false
                        authDataHandler.setEmpFaceAuthEnabled(hasFaceRegistrationRights)
                        if (!jObj.isNull("faceAuthRightsAssigned")) {
                            hasFaceRegistrationRights =
                                jObj.getBoolean("faceAuthRightsAssigned")
                            if (hasFaceRegistrationRights) {
                                authDataHandler.setEmpFaceAuthEnabled(true)
                            } else {
                                authDataHandler.setEmpFaceAuthEnabled(false)
                            }
                        }

                        // Counts are requested only after menuItems is rebuilt, because the count
                        // handler passes menuItems to menuAdapter. initialLoad is cleared before
                        // the view hears of success.
                        registerStateCallback()
                        initialLoad = false
                        view?.updateItems(tempStatusMap)
                    } catch (readException: DataReadException) {
                        val errResponse: String = readException.message.toString()
                        initialLoad = false
                        var errMessage: String = ""
                        try {
                            if (JSONObject(errResponse).getInt("errorValue") == 1) {
                                errMessage = JSONObject(errResponse).getString("message")
                                val tempStatusMap: LinkedHashMap<String, String> = linkedMapOf()
                                tempStatusMap.put("api3", "1")
                                tempStatusMap.put("type", "1")
                                tempStatusMap.put("message", errMessage)
                                view?.setItems(tempStatusMap)
                            } else if (JSONObject(errResponse).getInt("errorValue") == 2) {
                                errMessage = JSONObject(errResponse).getString("message")
                                val tempStatusMap: LinkedHashMap<String, String> = linkedMapOf()
                                tempStatusMap.put("api3", "1")
                                tempStatusMap.put("type", "2")
                                tempStatusMap.put("message", errMessage)
                                view?.setItems(tempStatusMap)
                                // Fallback menu: only the two fixed entries, so counts can still
                                // be shown for the task and notice board items.
                                menuItems.clear()
                                menuItems.add(
                                    IndexedLabel(
                                        FIRST_MENU_ID,
                                        R.drawable.todo,
                                        context.getResources().getString(R.string.menu_task)
                                    )
                                )
                                menuItems.add(
                                    IndexedLabel(
                                        SECOND_MENU_ID,
                                        R.drawable.msg,
                                        context.getResources().getString(R.string.noticeboard)
                                    )
                                )
                                registerStateCallback()
                            } else {
                                menuItems.clear()
                                menuItems.add(
                                    IndexedLabel(
                                        FIRST_MENU_ID,
                                        R.drawable.todo,
                                        context.getResources().getString(R.string.menu_task)
                                    )
                                )
                                menuItems.add(
                                    IndexedLabel(
                                        SECOND_MENU_ID,
                                        R.drawable.msg,
                                        context.getResources().getString(R.string.noticeboard)
                                    )
                                )
                                registerStateCallback()
                            }
                        } catch (e: JSONException) {
                        }
                    } catch (responseException: ResponseException) {
                        // Only clears the flag with an empty message; no menu or count update
                        // follows.
                        initialLoad = false
                        view?.setFlag("", false)
                    } catch (contentException: ContentException) {
                        // On the first load the whole settings request is repeated with the same
                        // key. initialLoad is cleared right after, so a later ContentException
                        // only shows its message. In both cases the message is shown with the flag
                        // set to true.
                        if (isInitialLoad()) {
                            fetchAppSettings(this@InitialDataCallback.key)
                            initialLoad = false
                        }
                        val errMessage: String = contentException.message.toString()
                        view?.setFlag(errMessage, true)
                    } catch (writeException: DataWriteException) {
                        // A write error still yields the two fixed entries with counts, then
                        // clears the flag with an empty message.
                        initialLoad = false
                        menuItems.clear()
                        menuItems.add(
                            IndexedLabel(
                                FIRST_MENU_ID,
                                R.drawable.todo,
                                context.getResources().getString(R.string.menu_task)
                            )
                        )
                        menuItems.add(
                            IndexedLabel(
                                SECOND_MENU_ID,
                                R.drawable.msg,
                                context.getResources().getString(R.string.noticeboard)
                            )
                        )
                        registerStateCallback()
                        view?.setFlag("", false)
                    } catch (jsonException: JSONException) {
                        // Covers malformed fields anywhere in the success path. Settings written
                        // before the failure stay persisted, and no counts are requested.
                        initialLoad = false
                        view?.setFlag("", false)
                    }
                }
        }

        /**
         * Sign-out and failure of this token refresh take no action for the initial-details
         * request.
         */
        override fun onStateSignout() {
        }

        override fun onStateFailure() {
        }
    }

    /**
     * Refreshes the token, then loads the to-do and notice board counts and hands them to
     * menuAdapter together with menuItems. On any of the five handled errors, the menu is still
     * shown with zero counts, but only when menuItems is non-empty. In that case the view gets
     * setItems instead of updateItems.
     */
    fun registerStateCallback() {
        // Unlike InitialDataCallback, a sign-out here logs the user out, and a failure shows the
        // server error message with the flag set to true.
        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSuccess() {
                CoroutineScope(Dispatchers.Main)
                    .launch {
                        try {
                            val response: DefultObjectResponse? =
                                repository.getNotificationsCount()

                            var responseObj = JSONObject(response?.data.toString())
                            var notificationCount = responseObj.getInt("notificationCount")
                            var toDoCount = responseObj.getInt("toDoCount")
                            var noticeBoardCount = responseObj.getInt("noticeBoardCount")
                            // The notice board count is passed before the to-do count in this
                            // call.
                            menuAdapter.setMenuItems(menuItems, noticeBoardCount, toDoCount)

                            // The map names the finished request instead of carrying the counts,
                            // which stay inside menuAdapter.
                            val tempStatusMap: LinkedHashMap<String, String> = linkedMapOf()
                            tempStatusMap.put("api", "getNotificationCount")
                            view?.updateItems(tempStatusMap)

                        } catch (readException: DataReadException) {
                            // The five handlers below behave alike and differ only in the
                            // exception they catch. With an empty menu, nothing reaches the
                            // adapter or the view.
                            if (menuItems.size > 0) {
                                menuAdapter.setMenuItems(menuItems, 0, 0)
                                val tempStatusMap: LinkedHashMap<String, String> = linkedMapOf()
                                tempStatusMap.put("api", "getNotificationCount")
                                view?.setItems(tempStatusMap)
                            }
                        } catch (responseException: ResponseException) {
                            if (menuItems.size > 0) {
                                menuAdapter.setMenuItems(menuItems, 0, 0)
                                val tempStatusMap: LinkedHashMap<String, String> = linkedMapOf()
                                tempStatusMap.put("api", "getNotificationCount")
                                view?.setItems(tempStatusMap)
                            }
                        } catch (contentException: ContentException) {
                            if (menuItems.size > 0) {
                                menuAdapter.setMenuItems(menuItems, 0, 0)
                                val tempStatusMap: LinkedHashMap<String, String> = linkedMapOf()
                                tempStatusMap.put("api", "getNotificationCount")
                                view?.setItems(tempStatusMap)
                            }
                        } catch (writeException: DataWriteException) {

                            if (menuItems.size > 0) {
                                menuAdapter.setMenuItems(menuItems, 0, 0)
                                val tempStatusMap: LinkedHashMap<String, String> = linkedMapOf()
                                tempStatusMap.put("api", "getNotificationCount")
                                view?.setItems(tempStatusMap)
                            }

                        } catch (jsonException: JSONException) {
                            if (menuItems.size > 0) {
                                menuAdapter.setMenuItems(menuItems, 0, 0)
                                val tempStatusMap: LinkedHashMap<String, String> = linkedMapOf()
                                tempStatusMap.put("api", "getNotificationCount")
                                view?.setItems(tempStatusMap)
                            }
                        }

                    }
            }

            override fun onStateSignout() {
                authSettings.logout()
            }

            override fun onStateFailure() {
                view?.setFlag(context.resources.getString(R.string.server_error_message), true)
            }
        })
    }

    /**
     * Shows dialogItems in a horizontal list inside a rounded dialog, or an empty message when
     * isEmployees is false. layCardView must be non-null, and only its context is used, for the
     * dialog and the layout manager.
     */
    fun showMenuDialog(layCardView: RelativeLayout?, isEmployees: Boolean) {
        val dialog =
            Dialog(layCardView!!.getContext(), R.style.RoundedCornersDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.getWindow()
        // The transparent window background lets the layout's own rounded drawable show its
        // corners.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.layout_corners_dialog)
        dialog.setCanceledOnTouchOutside(true)


        val emptyContent: TextView = dialog.findViewById<TextView>(R.id.empty_view) as TextView
        val recycler = dialog.findViewById<RecyclerView>(R.id.dialog_who_else) as RecyclerView
        val layout_dialog = dialog.findViewById<LinearLayout>(R.id.layout_dialog) as LinearLayout
        // Both stored values go through Color.parseColor, so each must be a colour string it
        // accepts, such as #RRGGBB, or an IllegalArgumentException is thrown before the dialog
        // shows.
        val leaveBackground = authDataHandler.getBackgroundColor()
        val lineColor = authDataHandler.getPrimaryColor()
        layout_dialog.setBackground(
            topCornersThickOutlined(
                Color.parseColor(leaveBackground),
                Color.parseColor(lineColor)
            )
        )

        val layoutManager = LinearLayoutManager(layCardView.getContext())
        // A horizontal layout manager lays the entries out side by side.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        recycler.setLayoutManager(layoutManager)
        recycler.adapter = dialogAdapter


        // The same dialogAdapter serves every dialog; its data is replaced with the current
        // dialogItems each time.
        dialogAdapter!!.setLeaveWhoElse(context, dialogItems)
        dialog!!.show()
        // Visibility is set after show. INVISIBLE keeps the list's space in the layout while the
        // empty message is shown.
        if (isEmployees) {
            recycler.setVisibility(View.VISIBLE)
            emptyContent!!.setVisibility(View.GONE)
        } else {
            recycler.setVisibility(View.INVISIBLE)
            emptyContent!!.setVisibility(View.VISIBLE)
        }
        val color = ContextCompat.getColor(layCardView.getContext(), R.color.colorWhite)
        // Styles the dialog window with a white background drawable and the system-bar flag. The
        // status bar colour on the returned value is then set to white, resolved from the view
        // model's context.
        WindowStyler.style(
            window,
            ColorDrawable(color),
            dialog!!,
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        ).statusBarColor =
            ContextCompat.getColor(context, R.color.colorWhite)

    }


}
