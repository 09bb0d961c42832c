/*
 * Drives a worksheet request screen with several cooperating parts. Month and year navigation
 * rebuilds a strip of day labels for dayListRecyclerAdapter and loads the time sheet items for a
 * date. Dialogs add or edit an entry, pick its category, enter its hours and confirm a deletion.
 * Every server action is wrapped in authSettings.checkAuthorizationService, with a listener object
 * that holds this ViewModel. The add dialog shares categorytext, hrtext and selectedCategoryId
 * with its category and hours sub-dialogs, and mmDDyyyy holds the date that saves are sent for.
 * init must run before the navigation handlers, because they index monthList.
 */
package com.obladex.hcmv3.worksheet.ui.model

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.SpannableString
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.ui.CustomToastListener
import com.obladex.hcmv3.common.utils.getCurrentDate
import com.obladex.hcmv3.common.utils.getDateFormatMMddyyyy
import com.obladex.hcmv3.common.utils.getMMDDYYYY
import com.obladex.hcmv3.common.utils.getBackCardViewRoundCornerDrawablePlain
import com.obladex.hcmv3.common.utils.getButtonBackDrawablePlainLowCornerRed
import com.obladex.hcmv3.worksheet.R
import com.obladex.hcmv3.worksheet.data.repositories.WorkSheetRepository
import com.obladex.hcmv3.worksheet.ui.adapter.DayListRecyclerAdapter
import com.obladex.hcmv3.worksheet.ui.adapter.WorkSheetRequestRecycleAdapter
import com.obladex.hcmv3.worksheet.utils.TimeEditText

import java.text.DateFormatSymbols
import java.text.ParseException
import java.util.Calendar

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the Context passed to it and uses it for adapters, resources and dialog colours, so its
 * lifetime is tied to that Context.
 */
class WorkSheetRequestViewModel(
    val repository: WorkSheetRepository,
    val authSettings: AuthSettings,
    val context: Context,
    private val authDataHandler: AuthDataHandler
) :
    ViewModel() {

    /**
     * The category id sent by saveTimeSheetItems. It is set when the add dialog opens (the model's
     * id when editing, otherwise the first category's), changed by the category picker, and reset
     * to the first category after each successful add or save.
     */
    private var selectedCategoryId: Int = 0
    val dayListRecyclerAdapter = DayListRecyclerAdapter(context)
    val workSheetRequestRecycleAdapter = WorkSheetRequestRecycleAdapter(context)
    val workSheetRequestUIModel = WorkSheetRequestUIModel()
    /**
     * Filled by addMonths with exactly twelve labels and indexed by month, which follows
     * Calendar.MONTH numbering (0 to 11). Each extra addMonths call appends twelve more, but
     * lookups only read indices 0 to 11.
     */
    private val monthList = ArrayList<String>()
    /**
     * Rebuilt from scratch by every addDateList call; each entry is a two-line weekday and
     * day-number label.
     */
    private val dateList = ArrayList<String>()
    /**
     * Shared calendar that addDateList moves around; init reads the current month from it before
     * addDateList first moves it.
     */
    private val cal: Calendar = Calendar.getInstance()
    /**
     * Date in the form produced by getMMDDYYYY; init sets it to today. The save payload's date
     * field and the not-after-today check in the add and save handlers both read it.
     */
    var mmDDyyyy: String? = null
    /**
     * Categories whose list order is used by index: element 0 is the default for a new entry, and
     * picker positions map straight onto it.
     */
    internal val timeSheetRequestCategoryList = ArrayList<TimeSheetRequestCategoryModel>()
    /**
     * Zero-based month index; init overwrites the initial value with the calendar's current month.
     */
    var month = 1
    /**
     * Dereferenced with !! in the dialog validations, so it must be assigned before an add or save
     * button is pressed.
     */
    var customToastListener: CustomToastListener? = null
    var apiResultListener: ApiResultListener? = null
    /**
     * Point at the text views of the most recently opened add dialog, so the category and hours
     * sub-dialogs can write their choices back into it.
     */
    var categorytext: TextView? = null
    var hrtext: TextView? = null
    var listOfWorkSheetRequest = ArrayList<WorkSheetRequestModel>()

    /**
     * Click handlers for the screen: year and month arrows pass "-" or "+" to the shared handlers,
     * and submit forwards to submitTimeSheetItems.
     */
    fun onYearBackButtonClick(view: View) {
        handleWorkSheetYear("-")
    }

    fun onYearForwardButtonClick(view: View) {
        handleWorkSheetYear("+")
    }

    fun onMonthBackButtonClick(view: View) {
        handleWorkSheetMonth("-")
    }

    fun onMonthForwardButtonClick(view: View) {
        handleWorkSheetMonth("+")
    }

    fun onAddNewBtnClick(view: View) {
        // A new entry dialog reads timeSheetRequestCategoryList[0], so the dialog is only opened
        // once categories are loaded; otherwise the click does nothing.
        if (timeSheetRequestCategoryList.size > 0) {
            showAddNewDialog(view, null, false)
        }
    }

    fun onSubmitBtnClick(view: View) {
        submitTimeSheetItems()
    }

    /**
     * Each request method hands a listener holding this ViewModel to the authorization check
     * rather than calling the repository directly.
     */
    fun getTimeSheetCategories() {
        authSettings.checkAuthorizationService(GetTimeSheetCategoriesListener(this))
    }

    fun getTimeSheetItems(date: String) {
        authSettings.checkAuthorizationService(GetTimeSheetItemsListener(this, date))
    }

    /**
     * Builds the request body for one entry. When status is true the existing model's itemId is
     * sent, updating that item, and model must then be non-null. Otherwise itemId 0 is sent for a
     * new item. hoursString is the "HH:MM" text from hrtext, for example "02:30".
     */
    fun saveTimeSheetItems(
        status: Boolean,
        model: WorkSheetRequestModel?,
        description: String,
        hoursString: String
    ) {
        var saveData: JsonObject? = null
        val jObjPost = JSONObject()
        try {
            // With status false the model is never dereferenced, which is why the add handler can
            // pass a null model.
            if (status)
                jObjPost.putOpt("itemId", model!!.itemId)
            else
                jObjPost.putOpt("itemId", 0)
            // employeeCode and headerId are sent as 0 and requestStatus as "P", whatever entry is
            // being saved.
            jObjPost.putOpt("employeeCode", 0)
            jObjPost.putOpt("date", mmDDyyyy)
            jObjPost.putOpt("headerId", 0)
            jObjPost.putOpt("categoryId", selectedCategoryId)
            jObjPost.putOpt("description", description)
            jObjPost.putOpt("hoursSpent", hoursString)
            jObjPost.putOpt("requestStatus", "P")
            jObjPost.putOpt("approverComment", "")
            // The org.json object is turned into a Gson JsonObject by printing it to text and
            // parsing it back.
            val jsonParser = JsonParser()
            val element: JsonElement = jsonParser.parse(jObjPost.toString())
            saveData = element as JsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // If building the body threw, saveData is still null here and that null is passed on to
        // the listener.
        authSettings.checkAuthorizationService(SaveTimeSheetItemsListener(this, saveData))
    }

    fun deleteTimeSheetItems(model: WorkSheetRequestModel?) {
        authSettings.checkAuthorizationService(DeleteTimeSheetItemsListener(this, model))
    }

    fun submitTimeSheetItems() {
        authSettings.checkAuthorizationService(SubmitTimeSheetItemsListener(this))
    }

    /**
     * Parses the year label, steps it by one, and rebuilds the day list for the current month of
     * that year; addDateList(false) also fetches items for that month's first day.
     */
    private fun handleWorkSheetYear(type: String) {
        var yYear = workSheetRequestUIModel.year.toInt()
        if (type == "-") {
            workSheetRequestUIModel.year = "${--yYear}"
        } else {
            workSheetRequestUIModel.year = "${++yYear}"
        }
        addDateList(false)
    }

    /**
     * Copies the first twelve entries of the month string array into monthList in order, so index
     * 0 is the first label.
     */
    fun addMonths() {
        val monthTexts = context.resources.getStringArray(R.array.work_sheet_months)
        monthList.add(monthTexts[0])
        monthList.add(monthTexts[1])
        monthList.add(monthTexts[2])
        monthList.add(monthTexts[3])
        monthList.add(monthTexts[4])
        monthList.add(monthTexts[5])
        monthList.add(monthTexts[6])
        monthList.add(monthTexts[7])
        monthList.add(monthTexts[8])
        monthList.add(monthTexts[9])
        monthList.add(monthTexts[10])
        monthList.add(monthTexts[11])
    }

    /**
     * The month index is clamped to 0..11 with no year rollover. For example, pressing back on
     * index 0 keeps it at 0 and only redraws and refetches that month.
     */
    private fun handleWorkSheetMonth(type: String) {
        if (type == "-") {
            if (month > 0) {
                month--
            }
            workSheetRequestUIModel.month = monthList[month]
        } else if (type == "+") {
            if (month < 11) {
                month++
            }
            workSheetRequestUIModel.month = monthList[month]
        }
        addDateList(false)
    }

    /**
     * With state true (used by init), today's day is highlighted and nothing is fetched. With
     * state false, day 1 is highlighted and items for day 1 are fetched. Year and month are taken
     * from workSheetRequestUIModel.year and month.
     */
    fun addDateList(state: Boolean
    ) {
        dateList.clear()
        cal.set(Calendar.YEAR, workSheetRequestUIModel.year.toInt())
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, 1)
        // Walks day by day until the calendar rolls into the next month, so a 30-day month yields
        // 30 entries, with index 0 being day 1.
        while (month == cal.get(Calendar.MONTH)) {
            val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
            // shortWeekdays is indexed directly by Calendar.DAY_OF_WEEK, whose values 1 to 7 match
            // that array's positions.
            val weekday = DateFormatSymbols().shortWeekdays[dayOfWeek]

            // trimIndent removes the common indentation and the blank first and last lines,
            // leaving the weekday, a line break and the day number.
            val date = """
                $weekday
                ${cal.get(Calendar.DAY_OF_MONTH)}
                """.trimIndent()
            dateList.add(date)
            cal.add(Calendar.DATE, 1)
        }
        if (state) {
            val calTemp = Calendar.getInstance()
            // A fresh Calendar supplies today's day of month, so on the 15th the adapter gets
            // index 14. This only matches the list when the shown month is the current one, as it
            // is in init.
            dayListRecyclerAdapter.setDaysList(dateList, context,calTemp.get(Calendar.DAY_OF_MONTH)-1)
        } else {
            // After the loop, cal is on day 1 of the following month; it is moved back to day 1 of
            // the shown month, so index 0 is passed here.
            cal.add(Calendar.MONTH, -1)
            dayListRecyclerAdapter.setDaysList(dateList, context,cal.get(Calendar.DAY_OF_MONTH)-1)
            // For December the loop ends in January of the next year, and the one-month step back
            // returns to December of the shown year, so the fetch uses the first day of the shown
            // month.
            getTimeSheetItems(getDateFormatMMddyyyy()!!.format(cal.time))
        }
    }

    /**
     * With status true the dialog edits the given model and shows the save button. With status
     * false it starts a blank entry at "00:00" with the first category and shows the add button.
     * Colours come from authDataHandler's custom colour strings through Color.parseColor.
     */
    fun showAddNewDialog(view: View, model: WorkSheetRequestModel?, status: Boolean) {
        val addNewDialog = Dialog(view.context, R.style.MyDialog)
        addNewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        addNewDialog.setContentView(R.layout.dialog_add_new)
        addNewDialog.setCancelable(true)
        val commentText = addNewDialog.findViewById<View>(R.id.comment) as EditText
        val add = addNewDialog.findViewById<View>(R.id.addNew) as ImageView
        val cancel = addNewDialog.findViewById<View>(R.id.cancel) as Button
        val save = addNewDialog.findViewById<View>(R.id.save) as Button
        val back = addNewDialog.findViewById<View>(R.id.back) as LinearLayout
        val categoryLayout = addNewDialog.findViewById<View>(R.id.categoryLayout) as RelativeLayout
        val hoursLayout = addNewDialog.findViewById<View>(R.id.hoursLayout) as RelativeLayout
        categorytext = addNewDialog.findViewById<View>(R.id.category) as TextView
        hrtext = addNewDialog.findViewById<View>(R.id.hoursSpent) as TextView

        commentText.setTextColor(Color.parseColor(authDataHandler.customColor1))
        categorytext!!.setTextColor(Color.parseColor(authDataHandler.customColor1))
        hrtext!!.setTextColor(Color.parseColor(authDataHandler.customColor1))

        add.background = getButtonBackDrawablePlainLowCornerRed(
            Color.parseColor(authDataHandler.customColor1)
        )
        save.background = getButtonBackDrawablePlainLowCornerRed(
            Color.parseColor(authDataHandler.customColor1)
        )
        cancel.background = getButtonBackDrawablePlainLowCornerRed(
            Color.parseColor(authDataHandler.customColor2)
        )
        back.background = getBackCardViewRoundCornerDrawablePlain(
            Color.parseColor(authDataHandler.customColor9),
            Color.parseColor(authDataHandler.customColor1)
        )

        categoryLayout.background = getBackCardViewRoundCornerDrawablePlain(
            ContextCompat.getColor(
                context,
                com.obladex.hcmv3.auth.R.color.text_color_white
            ), ContextCompat.getColor(context, com.obladex.hcmv3.auth.R.color.text_color_gray)
        )

        hoursLayout.background = getBackCardViewRoundCornerDrawablePlain(
            ContextCompat.getColor(
                context,
                com.obladex.hcmv3.auth.R.color.text_color_white
            ), ContextCompat.getColor(context, com.obladex.hcmv3.auth.R.color.text_color_gray)
        )

        commentText.background = getBackCardViewRoundCornerDrawablePlain(
            ContextCompat.getColor(
                context,
                com.obladex.hcmv3.auth.R.color.text_color_white
            ), ContextCompat.getColor(context, com.obladex.hcmv3.auth.R.color.text_color_gray)
        )
        // Editing copies the model's hours, category name, description and category id into the
        // dialog and shared state.
        if (status) {
            hrtext!!.text = model!!.hoursSpent
            categorytext!!.text = model.categoryName
            commentText.setText(model.description)
            selectedCategoryId = model.categoryId
            add.visibility = (View.GONE)
            save.visibility = (View.VISIBLE)
        } else {
            hrtext!!.text = "00:00"
            categorytext!!.text = timeSheetRequestCategoryList[0].categoryName
            selectedCategoryId = timeSheetRequestCategoryList[0].categoryId
            add.visibility = (View.VISIBLE)
            save.visibility = (View.GONE)
        }
        // Both sub-dialogs write back through categorytext and hrtext, which now point at this
        // dialog's views.
        categoryLayout.setOnClickListener { showCategoryDialog(view) }
        hoursLayout.setOnClickListener { showEditTimeDialog(view) }
        add.setOnClickListener    {
            // Validation order is hours, then description, then date. "00:00" counts as no hours,
            // and only a completely empty description is rejected.
            if (hrtext!!.text.toString().equals("00:00", true)) {
                customToastListener!!.onDisplayMessage(
                    "e",
                    context.resources.getString(R.string.work_sheet_hr_validation)
                )
            } else if (commentText.text.toString().equals("", true)) {
                customToastListener!!.onDisplayMessage(
                    "e",
                    context.resources.getString(R.string.work_sheet_description_validation)
                )
            } else {

                // Today and mmDDyyyy are parsed with the same format so the comparison is between
                // whole dates; a date equal to today passes, and only a later date is refused.
                val today = getMMDDYYYY(getCurrentDate()!!)!!
                val dfrom = getDateFormatMMddyyyy()!!.parse(mmDDyyyy)
                val dtoday = getDateFormatMMddyyyy()!!.parse(today)
                if (!dfrom.after(dtoday)) {
                    saveTimeSheetItems(false, model, commentText.text.toString(), hrtext!!.text.toString())
                    // After a successful add the fields reset to a blank entry but the dialog
                    // stays open, so several entries can be added for the same date.
                    hrtext!!.text = "00:00"
                    categorytext!!.text = timeSheetRequestCategoryList[0].categoryName
                    selectedCategoryId = timeSheetRequestCategoryList[0].categoryId
                    commentText.setText("")
                }else{
                    customToastListener!!.onDisplayMessage(
                        "e",
                        context.resources.getString(R.string.work_sheet_date_validation)
                    )
                }
            }
        }
        // Same checks as the add button, but it updates the edited model (status true) and closes
        // the dialog afterwards.
        save.setOnClickListener    {
            if (hrtext!!.text.toString().equals("00:00", true)) {
                customToastListener!!.onDisplayMessage(
                    "e",
                    context.resources.getString(R.string.work_sheet_hr_validation)
                )
            } else if (commentText.text.toString().equals("", true)) {
                customToastListener!!.onDisplayMessage(
                    "e",
                    context.resources.getString(R.string.work_sheet_description_validation)
                )
            } else {

                val today = getMMDDYYYY(getCurrentDate()!!)!!
                val dfrom = getDateFormatMMddyyyy()!!.parse(mmDDyyyy)
                val dtoday = getDateFormatMMddyyyy()!!.parse(today)
                if (!dfrom.after(dtoday)) {
                    saveTimeSheetItems(true, model, commentText.text.toString(), hrtext!!.text.toString())
                    hrtext!!.text = "00:00"
                    categorytext!!.text = timeSheetRequestCategoryList[0].categoryName
                    selectedCategoryId = timeSheetRequestCategoryList[0].categoryId
                    commentText.setText("")
                    addNewDialog.dismiss()
            }else{
                customToastListener!!.onDisplayMessage(
                    "e",
                    context.resources.getString(R.string.work_sheet_date_validation)
                )
            }

        }}
        cancel.setOnClickListener(
            CancelAddNewDialogListener(
                addNewDialog
            )
        )
        // The window background and status bar are styled after show(); statusBarColor needs API
        // 21, hence the version check.
        addNewDialog.show()
        addNewDialog.window!!.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context, R.color.dia_bg_shadow
                )
            )
        )
        if (Build.VERSION.SDK_INT >= 21) {
            addNewDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            addNewDialog.window!!.statusBarColor = ContextCompat.getColor(
                context, R.color.transparent_color
            )
        }
    }

    /**
     * Lets the user enter a duration and writes it into the add dialog's hours text; it must be
     * opened from an add dialog, since hrtext is dereferenced with !!.
     */
    private fun showEditTimeDialog(view: View) {
        val editDialog = Dialog(view.context, R.style.MyDialog)
        editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        editDialog.setContentView(R.layout.dialog_time_sheet_edit_time)
        editDialog.setCancelable(true)
        val txtHours: TimeEditText = editDialog.findViewById(R.id.txtHours)
        val btnSave: Button = editDialog.findViewById(R.id.save)
        val btnCancel: Button = editDialog.findViewById(R.id.cancel)
        val timeBack = editDialog.findViewById<View>(R.id.timeBack) as LinearLayout
        val title = editDialog.findViewById<View>(R.id.title) as TextView
        title.setTextColor(Color.parseColor(authDataHandler.customColor1))
        txtHours.setTextColor(Color.parseColor(authDataHandler.customColor1))
        timeBack.background = getBackCardViewRoundCornerDrawablePlain(
            Color.parseColor(authDataHandler.customColor9),
            Color.parseColor(authDataHandler.customColor1)
        )
        btnSave.background = getButtonBackDrawablePlainLowCornerRed(
            Color.parseColor(authDataHandler.customColor1)
        )
        btnCancel.background = getButtonBackDrawablePlainLowCornerRed(
            Color.parseColor(authDataHandler.customColor2)
        )

        // Hours and minutes are zero-padded to two digits, so hour 2 and minutes 5 become "02:05",
        // the same shape as the "00:00" default the validation compares against.
        btnSave.setOnClickListener    {
            val normalNew: String = SpannableString(
                String.format(
                    "%02d:%02d",
                    txtHours.hour,
                    txtHours.minutes
                )
            ).toString()
            hrtext!!.text = normalNew
            editDialog.dismiss()
        }
        btnCancel.setOnClickListener(CancelEditTimeDialogListener(editDialog))
        editDialog.show()
        editDialog.window!!.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context, R.color.dia_bg_shadow
                )
            )
        )
        if (Build.VERSION.SDK_INT >= 21) {
            editDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            editDialog.window!!.statusBarColor = ContextCompat.getColor(
                context, R.color.transparent_color
            )
        }
    }

    /**
     * Shows the loaded categories in a NumberPicker and stores the chosen one in categorytext and
     * selectedCategoryId.
     */
    private fun showCategoryDialog(view: View) {
        // Names are copied in list order, so picker position i is both arrayPicker[i] and
        // timeSheetRequestCategoryList[i].
        val arrayPicker = arrayOfNulls<String>(timeSheetRequestCategoryList.size)
        for (i in timeSheetRequestCategoryList.indices) {
            arrayPicker[i] = timeSheetRequestCategoryList[i].categoryName
        }
        val d = Dialog(view.context, R.style.MyDialog)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setContentView(R.layout.dialog_selector)
        val b1 = d.findViewById<View>(R.id.button1) as Button
        val np = d.findViewById<View>(R.id.numberPicker1) as NumberPicker
        val back = d.findViewById<View>(R.id.back) as RelativeLayout

        b1.setText(view.context.resources.getString(R.string.work_sheet_set))
        b1.background = getBackCardViewRoundCornerDrawablePlain(
            Color.parseColor(authDataHandler.customColor1),
            Color.parseColor(authDataHandler.customColor1)
        )

        back.background = getBackCardViewRoundCornerDrawablePlain(
            Color.parseColor(authDataHandler.customColor9),
            Color.parseColor(authDataHandler.customColor1)
        )

        setDividerColor(np, Color.parseColor(authDataHandler.customColor1))
        // The picker range 0..size-1 matches the displayed names one to one, so np.value can index
        // both arrays.
        np.minValue = 0
        np.maxValue = timeSheetRequestCategoryList.size - 1
        np.displayedValues = arrayPicker
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so a
        // value is only chosen by scrolling; wrap is off so the ends do not cycle.
        np.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        np.wrapSelectorWheel = false
        b1.setOnClickListener    {
            val pos: Int = np.value
            val selecPicker = arrayPicker[pos]
            categorytext!!.text = selecPicker
            selectedCategoryId = timeSheetRequestCategoryList[pos].categoryId
            d.dismiss()
        }

        d.show()
        d.window!!.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context, com.obladex.hcmv3.common.R.color.dia_bg_shadow
                )
            )
        )
        if (Build.VERSION.SDK_INT >= 21) {
            d.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            d.window!!.statusBarColor = ContextCompat.getColor(
                context, com.obladex.hcmv3.common.R.color.transparent_color
            )
        }
    }

    /**
     * Asks for confirmation before deleting one entry; only the yes button sends the delete
     * request.
     */
    internal fun showDeleteWSConfirmDialog(view: View, model: WorkSheetRequestModel?) {
        val d = Dialog(view.context, R.style.MyDialog)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setTitle("type Picker")
        d.setContentView(R.layout.dialog_confirm_yes_no)
        val contentText = d.findViewById<View>(R.id.txtDiaYesNo) as TextView
        val set = d.findViewById<View>(R.id.btnDiaYes) as Button
        val cancel = d.findViewById<View>(R.id.btnDiaNo) as Button
        val back = d.findViewById<View>(R.id.layout_dialog_root) as LinearLayout
        contentText.text = context.getString(R.string.work_sheet_delete_validation)
        contentText.setTextColor(Color.parseColor(authDataHandler.customColor1))
        set.background = getButtonBackDrawablePlainLowCornerRed(
            Color.parseColor(authDataHandler.customColor1)
        )
        cancel.background = getButtonBackDrawablePlainLowCornerRed(
            Color.parseColor(authDataHandler.customColor2)
        )
        back.background = getBackCardViewRoundCornerDrawablePlain(
            Color.parseColor(authDataHandler.customColor9),
            Color.parseColor(authDataHandler.customColor1)
        )
        // The delete request is sent before the dialog closes; its result is handled by
        // DeleteTimeSheetItemsListener, not here.
        set.setOnClickListener    {
            deleteTimeSheetItems(model)
            d.dismiss()
        }
        cancel.setOnClickListener(
            CancelDeleteDialogListener(
                d
            )
        )

        d.show()
        d.window!!.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context, R.color.dia_bg_shadow
                )
            )
        )
        if (Build.VERSION.SDK_INT >= 21) {
            d.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            d.window!!.statusBarColor = ContextCompat.getColor(
                context, R.color.transparent_color
            )
        }
    }

    // NumberPicker has no public setter for its divider, so the private field is set by reflection
    private fun setDividerColor(picker: NumberPicker, color: Int) {
        // Scans NumberPicker's own declared fields by name and stops at the first match; if no
        // field has that name, the picker is left unchanged.
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            if (pf.name  == "mSelectionDivider") {
                pf.isAccessible = true
                try {
                    val colorDrawable = ColorDrawable(color)
                    pf[picker] = colorDrawable
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
                break
            }
        }
    }

    /**
     * Order matters here. Months must be loaded before monthList is indexed, month is read from
     * cal before addDateList moves cal, and mmDDyyyy is set before today's items are requested.
     * The category request is only started here, so the category list may still be empty when the
     * screen first shows.
     */
    fun init() {
        getTimeSheetCategories()
        addMonths()
        month =  cal.get(Calendar.MONTH)
        workSheetRequestUIModel.month = monthList[month]
        // Highlights today in the day strip without fetching; today's items are fetched below
        // instead of the first day's.
        addDateList(true)
        mmDDyyyy = getMMDDYYYY(getCurrentDate()!!)!!
        getTimeSheetItems(mmDDyyyy!!)
    }

}
