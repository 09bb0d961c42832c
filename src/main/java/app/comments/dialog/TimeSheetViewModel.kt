/*
 * Drives a worksheet screen. It builds one weekday/day label per day of the chosen month for a
 * calendar adapter, loads the time-sheet items for a selected date into a list adapter, and saves
 * new or edited items. The zero-based month index `chat` and the year text in `bindings` are the
 * shared state: changeMonth and changeYear edit them, then call updateCalendar, which sets
 * selectedDate and reloads that date's items. Both repository calls run only inside
 * refreshAccessToken's success callback, on a main-thread coroutine, and they report trouble
 * through the optional `view` callback. showItemDialog builds the add/edit form and keeps
 * categoryId, categoryView and hoursView on this object so its click listeners can read and change
 * them.
 */
package app.comments.dialog

import com.google.gson.JsonObject
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.launch
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.DateHelper
import app.util.ResponseException
import app.util.roundedButtonStates
import app.util.topCornersThickOutlined

import app.calendar.CalendarAdapter
import app.calendar.WorkSheetAdapter
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.state.StateCallback
import app.support.WindowStyler
import androidx.core.content.ContextCompat
import com.google.gson.JsonParser
import app.adapter2.MessageHelper
import text.util.StringUtils
import com.obladex.hcmv3.worksheet.data.repositories.WorkSheetRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse

import java.text.DateFormatSymbols
import java.text.ParseException
import java.util.Calendar
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the adapters, the bound screen state and the lists they display; the adapters and the
 * Calendar are created once and reused for every month.
 */
class TimeSheetViewModel(
    val repository: WorkSheetRepository,
    val context: Context,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModel() {
    val calendarAdapter = CalendarAdapter(context)
    val itemAdapter = WorkSheetAdapter(context)
    val bindings = WorkSheetState()
    val monthNames = ArrayList<String>()
    val dayLabels = ArrayList<String>()
    val items = ArrayList<TimeSheetItemRequest>()
    val categories = ArrayList<CategoryItem?>()
    /**
     * Zero-based month index in Calendar.MONTH terms (0 is January, 11 is December); changeMonth
     * keeps it within 0..11 and it starts at 1.
     */
    var chat = 1
    /**
     * Scratch calendar that updateCalendar overwrites on each call; after a walk it is left
     * wherever that walk stopped.
     */
    val calendar: Calendar =
        Calendar.getInstance(Locale.ENGLISH)

    /**
     * Date string in DateHelper.getMonthDayYearFormat, set by updateCalendar(false);
     * saveTimeSheetItems sends it and reloads the list with it.
     */
    var selectedDate: String? = null

    var view: ProfileActionCallback? = null
    var callback: PairCallback? = null
    /**
     * Category of the item in the open dialog: showItemDialog seeds it and saveTimeSheetItems
     * sends it.
     */
    var categoryId = 0
    /**
     * Dialog text views kept here so the picker listeners, which receive this view model, can
     * write the chosen category and hours.
     */
    var categoryView: TextView? = null
    var hoursView: TextView? = null

    /**
     * With isNextOrPrev true it only rebuilds the labels and selects today's day-of-month
     * position; with false it also selects the month's first day and loads that day's items.
     */
    fun updateCalendar(isNextOrPrev: Boolean) {
        dayLabels.clear()
        calendar[Calendar.YEAR] =
            bindings.year.toInt()
        calendar[Calendar.MONTH] = chat
        // Starting at day 1 keeps the walk inside the month; a leftover day such as 31 set against
        // a 30-day month would roll into the next month under the lenient calendar.
        calendar[Calendar.DAY_OF_MONTH] = 1

        // One "weekday / day of month" label for every day of the selected month
        while (chat == calendar[Calendar.MONTH]) {
            // shortWeekdays is indexed by DAY_OF_WEEK, 1 for Sunday through 7 for Saturday, so
            // index 0 is never used; a 30-day month yields 30 labels and leaves the calendar on
            // the next month's 1st.
            dayLabels.add(
                StringUtils.trimIndentation(
                    "\n                "+DateFormatSymbols(
                    Locale.ENGLISH).shortWeekdays[
                        calendar[Calendar.DAY_OF_WEEK]] +"\n                "+
                        calendar[Calendar.DAY_OF_MONTH] +"\n                "));
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        if (isNextOrPrev) {
            // The adapter position is zero-based, so the 5th of the month becomes position 4.
            val position = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1
            calendarAdapter.dates = dayLabels
            calendarAdapter.context = context
            calendarAdapter.selectedPosition = position
            calendarAdapter.notifyDatesChanged()
        } else {
            calendar.add(Calendar.MONTH, -1) // back from the walk's 1st of the next month to the chosen month's 1st
            val day = calendar[Calendar.DAY_OF_MONTH]
            calendarAdapter.dates = dayLabels
            calendarAdapter.context = context
            // After the step back the calendar sits on day 1, so the first label, position 0, is
            // selected.
            calendarAdapter.selectedPosition = day - 1
            calendarAdapter.notifyDatesChanged()
            // Storing the formatted date before loading lets a later save post under the same day
            // the list shows.
            val formattedDate = DateHelper.getMonthDayYearFormat()
                .format(calendar.time)
            selectedDate = formattedDate
            getTimeSheetItems(formattedDate)
        }
    }

    /**
     * Refreshes the token first; on success it fetches the date's items, replaces the list, pushes
     * it to the adapter and sets the bound empty flag, while a failed refresh shows the connection
     * message with flag true.
     */
    fun getTimeSheetItems(selectedDate: String) {
        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateSuccess() {
                CoroutineScope(Dispatchers.Main).launch {
                                try {
                                    val response =
                                        repository.getTimeSheetItemsList(
                                            selectedDate
                                        )
                                    val responseMessage =
                                        response as DefultArrayResponse?
                                    val data = responseMessage!!.data
                                    // The response data goes through toString so org.json can walk
                                    // it as an array of item objects.
                                    val array =
                                        JSONArray(data.toString())
                                    // Clearing first means each load replaces the list rather than
                                    // appending to the last day's items.
                                    items.clear()

                                    for (i in 0 until array.length()) {
                                        val itemJson = array.getJSONObject(i)
                                        val date = itemJson.getString("date")
                                        val itemId = itemJson.getInt("itemId")
                                        val headerId = itemJson.getInt("headerId")
                                        val categoryId = itemJson.getInt("categoryId")
                                        val description = itemJson.getString("description")
                                        val hoursSpent = itemJson.getString("hoursSpent")
                                        val stage = itemJson.getString("requestStatus")
                                        val categoryName = itemJson.getString("categoryName")
                                        // Constructor order is itemId, headerId, categoryId, date,
                                        // description, hoursSpent, requestStatus, categoryName.
                                        items.add(
                                            TimeSheetItemRequest(
                                                itemId,
                                                headerId,
                                                categoryId,
                                                date,
                                                description,
                                                hoursSpent,
                                                stage,
                                                categoryName
                                            )
                                        )
                                        itemAdapter.setData(
                                            context,
                                            items
                                        )
                                    }
                                    itemAdapter.setData(context, items)
                                    // Notifying BR.empty lets bound views switch to the empty
                                    // state when no items came back.
                                    val isEmpty = items.size <= 0
                                    bindings.empty = isEmpty
                                    bindings.notifyFieldChanged(BR.empty)
                                } catch (e: DataWriteException) {
                                    // Write and content errors wipe the list and show the empty
                                    // state, while read and response errors below leave the
                                    // previous list on screen; all four call setFlag with an empty
                                    // message and false.
                                    items.clear()
                                    itemAdapter.setData(context, items)
                                    bindings.empty = true
                                    bindings.notifyFieldChanged(BR.empty)
                                    if (view != null) view!!.setFlag("", false)
                                } catch (e: DataReadException) {
                                    if (view != null) view!!.setFlag("", false)
                                } catch (e: ResponseException) {
                                    if (view != null) view!!.setFlag("", false)
                                } catch (e: ContentException) {
                                    items.clear()
                                    itemAdapter.setData(context, items)
                                    bindings.empty = true
                                    bindings.notifyFieldChanged(BR.empty)
                                    if (view != null) view!!.setFlag("", false)
                                }
                            }
            }

            override fun onStateFailure() {
                if (view != null) view!!.setFlag(context.getString(R.string.msg_check_connection_details), true)
            }

            override fun onStateSignout() {
                // A signed-out session logs the user out instead of loading.
                authSettings.logout()
                // logout() is not expected to return
                throw NullPointerException()
            }
        })
    }

    /**
     * "-" steps back and "+" steps forward, clamped to 0..11 with no wrap into another year, so
     * "-" at 0 stays at 0; monthNames needs an entry for every index reached, and any other string
     * changes nothing but still reloads.
     */
    fun changeMonth(append: String) {
        if (append == "-") {
            if (chat > 0) chat--
            bindings.month = monthNames[chat]
            bindings.notifyFieldChanged(BR.month)
        } else if (append == "+") {
            if (chat < 11) chat++
            bindings.month = monthNames[chat]
            bindings.notifyFieldChanged(BR.month)
        }
        // Passing false reselects the month's first day and loads its items.
        updateCalendar(false)
    }

    /**
     * Any value other than "-" counts as a step forward; the year text must parse as an Int or
     * toInt throws NumberFormatException.
     */
    fun changeYear(append: String) {
        var year = bindings.year.toInt()
        if (append == "-") {
            year--
            bindings.year = "" + year
            bindings.notifyFieldChanged(BR.year)
        } else {
            year++
            bindings.year = "" + year
            bindings.notifyFieldChanged(BR.year)
        }
        updateCalendar(false)
    }

    /**
     * flag true treats the call as an edit that keeps timeSheetRequest's itemId; false sends
     * itemId 0 for a new item, and both post employeeCode and headerId 0, status "P" and an empty
     * approver comment.
     */
    fun saveTimeSheetItems(
        flag: Boolean,
        timeSheetRequest: TimeSheetItemRequest?,
        text: String?,
        hours: String?
    ) {
        var singleTimeSheetItem: JsonObject? = null
        val itemRequest = JSONObject()
        try {
            if (flag) itemRequest.putOpt("itemId", timeSheetRequest!!.itemId) else itemRequest.putOpt(
                "itemId",
                0
            )
            itemRequest.putOpt("employeeCode", 0)
            itemRequest.putOpt("date", selectedDate)
            itemRequest.putOpt("headerId", 0)
            itemRequest.putOpt("categoryId", categoryId)
            // JSONObject.putOpt skips a key whose value is null, so a null text, hours or
            // selectedDate leaves that key out of the body.
            itemRequest.putOpt("description", text)
            itemRequest.putOpt("hoursSpent", hours)
            itemRequest.putOpt("requestStatus", "P")
            itemRequest.putOpt("approverComment", "")

            val data = itemRequest.toString()
            // The org.json body is reparsed into a Gson JsonObject, the type the repository's save
            // call takes.
            singleTimeSheetItem = JsonParser.parseString(data).asJsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        authSettings.refreshAccessToken(object : StateCallback {
            override fun onStateFailure() {
                if (view != null) view!!.setFlag(context.getString(R.string.msg_check_connection_details), true)
            }

            override fun onStateSuccess() {
                // The view is refreshed before the request starts, then told about completion
                // after the save succeeds.
                if (view != null) view!!.refresh()
                CoroutineScope(Dispatchers.Main).launch {
                        try {
                            repository.saveTimeSheetItems(singleTimeSheetItem!!)
                            val updateData = LinkedHashMap<String, String>()
                            // The "api" entry tells the view which call finished; the list is then
                            // reloaded for the same selectedDate.
                            updateData["api"] = "saveTimeSheetItems"
                            if (view != null) view!!.updateItems(updateData)
                            getTimeSheetItems(selectedDate!!)
                        } catch (e: DataWriteException) {
                            // Write errors go to MessageHelper for display, while the other errors
                            // only clear the flag.
                            if (view != null) MessageHelper.showErrorMessage(e, view!!, true)
                        } catch (e: DataReadException) {
                            if (view != null) view!!.setFlag("", false)
                        } catch (e: ResponseException) {
                            if (view != null) view!!.setFlag("", false)
                        } catch (e: ContentException) {
                            if (view != null) view!!.setFlag("", false)
                        }
                    }
            }

            override fun onStateSignout() {
                authSettings.logout()
                // logout() is not expected to return
                throw NullPointerException()
            }
        })
    }

    /**
     * Builds the add/edit dialog, colours it from the preferences and resources, fills the fields
     * for the chosen mode and wires the listeners that save, pick values or dismiss.
     */
    fun showItemDialog(v: View, timeSheetRequest: TimeSheetItemRequest?, isEdit: Boolean) {
        val dialog = Dialog(v.context, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.view_add_timesheet_item)
        dialog.setCancelable(true)
        val description = dialog.findViewById<EditText>(R.id.et_item_description)
        val add_tv = dialog.findViewById<ImageView>(R.id.Add_iv)
        val cancel_tv = dialog.findViewById<Button>(R.id.cancel_btn)
        val save_tv = dialog.findViewById<Button>(R.id.save_btn)
        val descriptionField = dialog.findViewById<LinearLayout>(R.id.et_item_description_field)
        val categoryLayout = dialog.findViewById<RelativeLayout>(R.id.category_picker_ll)
        val hoursFieldLayout = dialog.findViewById<RelativeLayout>(R.id.hours_field_layout)
        categoryView =
            dialog.findViewById(R.id.category_et_field)
        hoursView =
            dialog.findViewById(R.id.hours_et_field)

        // The preference colours are strings passed to Color.parseColor, which throws
        // IllegalArgumentException for text it can't parse.
        description.setTextColor(Color.parseColor(authDataHandler.themeColor))
        categoryView!!.setTextColor(Color.parseColor(authDataHandler.themeColor))
        hoursView!!.setTextColor(Color.parseColor(authDataHandler.themeColor))

        add_tv.setBackground(roundedButtonStates(Color.parseColor(authDataHandler.themeColor)))
        save_tv.setBackground(roundedButtonStates(Color.parseColor(authDataHandler.themeColor)))
        cancel_tv.setBackground(roundedButtonStates(Color.parseColor(authDataHandler.cancelColor)))

        descriptionField.setBackground(
            topCornersThickOutlined(
                Color.parseColor(authDataHandler.fieldColor), Color.parseColor(
                    authDataHandler.themeColor
                )
            )
        )
        // These three backgrounds use fixed white and app_color resources rather than the
        // preference colours.
        categoryLayout.setBackground(
            topCornersThickOutlined(
                ContextCompat.getColor(
                    context,
                    R.color.white
                ), ContextCompat.getColor(
                    context,
                    R.color.app_color
                )
            )
        )
        hoursFieldLayout.setBackground(
            topCornersThickOutlined(
                ContextCompat.getColor(
                    context,
                    R.color.white
                ), ContextCompat.getColor(
                    context,
                    R.color.app_color
                )
            )
        )
        description.setBackground(
            topCornersThickOutlined(
                ContextCompat.getColor(
                    context,
                    R.color.white
                ), ContextCompat.getColor(
                    context,
                    R.color.app_color
                )
            )
        )
        // Edit mode fills hours from endTime, the category text from status, the description from
        // startTime and categoryId from workDuration, and shows only the save button, whose
        // listener also gets the dialog.
        if (isEdit) {
            hoursView!!.text = timeSheetRequest!!.endTime
            categoryView!!.text = timeSheetRequest.status
            description.setText(timeSheetRequest.startTime)
            categoryId = timeSheetRequest.workDuration

            add_tv.visibility = View.GONE
            save_tv.visibility = View.VISIBLE
        } else {
            // Add mode starts at "00:00" with the first category, so categories must hold a
            // non-null first entry before the dialog opens.
            hoursView!!.text = "00:00"
            categoryView!!.text = categories[0]!!.categoryName
            categoryId = categories[0]!!.categoryId
            add_tv.visibility = View.VISIBLE
            save_tv.visibility = View.GONE
        }
        // The listeners receive this view model so they can update categoryId and the held text
        // views.
        categoryLayout.setOnClickListener(CategoryPickerClickListener(this, v))
        hoursFieldLayout.setOnClickListener(DialogClickListener(this, v, 0))
        add_tv.setOnClickListener(SaveCommentClickListener(this, description, timeSheetRequest))
        save_tv.setOnClickListener(
            SaveAndCloseCommentClickListener(
                this,
                description,
                timeSheetRequest,
                dialog
            )
        )
        cancel_tv.setOnClickListener(DismissAddDialogClickListener(dialog, 0))
        // The window is styled after show(), and the status bar colour is set on what
        // applyDialogStyle returns.
        dialog.show()
        val window = dialog.window!!
        WindowStyler.applyDialogStyle(
            window,
            ColorDrawable(
                ContextCompat.getColor(
                    context, R.color.black_overlay
                )
            ),
            dialog,
            Int.MIN_VALUE
        ).statusBarColor = ContextCompat.getColor(
            context, R.color.status_bar
        )
    }

    // The names the worksheet screen, its binding and its callbacks use.
    var selectedMonth: Int
        get() = chat
        set(value) { chat = value }
    /** Holds the callback that loads the categories; loadCategories runs it after a token refresh. */
    val callbackRegistry = CallbackRegistry()

    /**
     * Runs the registered callback through a token refresh; with no callback registered nothing
     * happens.
     */
    fun loadCategories(refresh: Boolean) {
        callbackRegistry.callback?.let { authSettings.refreshAccessToken(it) }
    }

    /**
     * Both names delegate to getTimeSheetItems unchanged.
     */
    fun loadTimeSheetItems(date: String) = getTimeSheetItems(date)
    fun fetchTimeSheetItems(date: String) = getTimeSheetItems(date)
    /**
     * Alias that opens the same dialog as showItemDialog.
     */
    fun gotoAddItem(v: View, item: TimeSheetItemRequest?, isEdit: Boolean) = showItemDialog(v, item, isEdit)
}
