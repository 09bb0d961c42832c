/*
 * Shows the details of one training program passed in the launching intent and keeps its
 * notification bell in step with server responses. onCreate must run first: it reads the intent
 * extras into the view model, tints views from colors read through authDataHandler, fills a
 * schedule list and an attendee list from JSON strings, and sets fields on viewModel.timerState.
 * For a scheduled program, onCreate also starts a countdown. The view model calls back through
 * ProfileActionCallback: refresh shows a loading dialog, and setFlag, setItems and updateItems
 * dismiss it. updateItems also sets viewModel.loading, which decides whether back or up navigation
 * returns a result.
 */
package com.obladex.hcmv3.learning.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.list.ScanDetailBindingBase
import app.callbacks.ProfileActionCallback
import app.util.ColorVariant
import app.util.DateHelper
import app.util.LoadingDialog
import app.util.bottomLeftRounded
import app.util.bottomRightRounded
import app.util.gradientTopBottom
import app.util.pillOutlined
import app.util.showStatusToast
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.attendance.BatchInfo
import app.attendance.DetailedCountDownTimer
import app.attendance.ProgramData
import app.attendance.ProgramDetailsViewModel
import app.attendance.QrPayload
import app.attendance.SimpleCountDownTimer
import app.attendance.ProgramDetailsViewModelFactory
import org.json.JSONArray
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Registered as viewModel.callback in onCreate, so the view model calls setFlag, setItems,
 * updateItems and refresh on this activity.
 */
class TrainingProgramsDetailsActivity : BaseActivity(), ProfileActionCallback {

    override val di: DI by closestDI()
    /**
     * Resolved lazily from the Kodein container found by closestDI; its first access is when the
     * view model is created in onCreate.
     */
    private val factory: ProgramDetailsViewModelFactory by instance()
    lateinit var viewModel: ProgramDetailsViewModel
    lateinit var binding: ScanDetailBindingBase
    /**
     * Created only by refresh, so every other method checks isInitialized before it touches the
     * dialog.
     */
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_training_programs_details)
        viewModel = ViewModelProvider(this, factory)[ProgramDetailsViewModel::class.java]
        binding.itemModel = viewModel
        binding.setViewModel(viewModel.timerState)
        viewModel.callback = this
        // The cast throws if the "programData" extra is missing or has another type, so a caller
        // must always supply a ProgramData.
        viewModel.filter = intent.getSerializableExtra("programData") as ProgramData
        // May be null or another value; then none of the Scheduled or Completed branches below
        // run, and those views keep their layout defaults.
        viewModel.message = intent.getStringExtra("programType")
        val programData: ProgramData = viewModel.filter!!
        binding.countText.text = programData.trainingName
        binding.countText.isSelected = true
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(com.obladex.hcmv3.R.drawable.tint_drawable_arrow_back)
        // The three colors scale the alpha of the theme or secondary color to 10% or 5%;
        // Color.parseColor throws IllegalArgumentException if a stored color string cannot be
        // parsed.
        val appThemeMedLow =
            ColorVariant.scaleAlpha(
                Color.parseColor(authDataHandler.getThemeColor()), 0.1f)
        val appThemeVeryLow =
            ColorVariant.scaleAlpha(
                Color.parseColor(authDataHandler.getThemeColor()), 0.05f)
        val appThemeLowMin =
            ColorVariant.scaleAlpha(
                Color.parseColor(authDataHandler.getSecondaryColor()), 0.1f)
        binding.bottomLayout.setBackground(
            gradientTopBottom(
                appThemeMedLow, ContextCompat.getColor(this, R.color.ui_cmn_white)))
        // For scheduled class
        if (viewModel.message == "Scheduled") {
            val fieldData = resources.getString(R.string.upcoming)
            binding.summaryText.text = fieldData
            binding.resultText.setTextColor(Color.parseColor(authDataHandler.getThemeColor()))
            // The bell image and tint show the program's current notification flag; updateItems
            // later flips both together.
            if (programData.notificationEnabled) {
                binding.menuIcon.setImageResource(R.drawable.ic_bell_on)
                ImageViewCompat.setImageTintList(
                    binding.menuIcon,
                    ColorStateList.valueOf(Color.parseColor(authDataHandler.getAccentColor())))
            } else {
                binding.menuIcon.setImageResource(R.drawable.ic_bell_off)
                ImageViewCompat.setImageTintList(
                    binding.menuIcon,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(this, R.color.training_core_text_tertiary)))
            }
            // For completed class
        } else if (viewModel.message == "Completed") {
            val fieldData = resources.getString(R.string.completed)
            binding.summaryText.text = fieldData
            binding.resultText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        }
        binding.labelText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.actionText.setTextColor(Color.parseColor(authDataHandler.getThemeColor()))
        binding.shareText.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.shareText.setBackground(pillOutlined(appThemeLowMin, appThemeLowMin))
        binding.headerLayout.setBackground(bottomLeftRounded(appThemeMedLow))
        binding.footerLayout.setBackground(bottomRightRounded(appThemeVeryLow))
        binding.detailsLayout.setBackgroundColor(appThemeVeryLow)
        ImageViewCompat.setImageTintList(
            binding.expandIcon,
            ColorStateList.valueOf(Color.parseColor(authDataHandler.getAccentColor())))
        // The schedule rows scroll vertically and the attendee entries scroll horizontally; both
        // adapters live in the view model.
        binding.detailList.layoutManager = LinearLayoutManager(this)
        binding.detailList.adapter = viewModel.localStore
        binding.itemList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.itemList.adapter = viewModel.preferences

        // timerState.notificationEnabled starts true and is set false only for Completed programs
        // and expired scheduled ones further down.
        viewModel.notifyEnabled = programData.notificationEnabled
        viewModel.timerState.notificationEnabled = true
        // Numeric arguments of notifyPropertyChanged are data binding property ids
        if (viewModel.message == "Scheduled") {
            viewModel.timerState.canAttend = true
            viewModel.timerState.notifyPropertyChanged(245)
            viewModel.timerState.expanded = true
            viewModel.timerState.notifyPropertyChanged(271)
            // This text can be replaced by class_expired further down if the scheduled date or
            // time has already passed.
            viewModel.timerState.endTime = viewModel.context.resources.getString(R.string.on_until_class_ends)
        } else if (viewModel.message == "Completed") {
            viewModel.timerState.canAttend = false
            viewModel.timerState.notifyPropertyChanged(245)
            viewModel.timerState.expanded = false
            viewModel.timerState.notifyPropertyChanged(271)
            viewModel.timerState.endTime = viewModel.context.resources.getString(R.string.class_ended)
            viewModel.timerState.notificationEnabled = false
        }
        // scheduleJson must be a JSON array whose objects all have string fields trainingDate,
        // startTime and endTime. A missing field throws JSONException. Rows replace the previous
        // contents of viewModel.items.
        val schedule = JSONArray(programData.scheduleJson)
        viewModel.items.clear()
        for (i in 0 until schedule.length()) {
            val `object` = schedule.getJSONObject(i)
            val trainingDate = `object`.getString("trainingDate")
            val startTime = `object`.getString("startTime")
            val endTime = `object`.getString("endTime")
            viewModel.items.add(QrPayload(trainingDate, startTime, endTime))
        }
        viewModel.localStore.items = viewModel.items
        viewModel.localStore.context = viewModel.context
        viewModel.localStore.notifyDataSetChanged()

        // Attendees must be a JSON array of objects with string fields profileImg and name;
        // getString throws JSONException for a missing field.
        val employees = JSONArray(programData.employeesJson)
        viewModel.employees.clear()
        // More than six attendees produce exactly six entries: the first four people, then two
        // BatchInfo(2, …) entries added at indexes 4 and 5. For example, 10 attendees give 4 real
        // entries plus 2 of those, each carrying the total 10. With six or fewer, every attendee
        // is added. Objects past index 3 are never read in the first case.
        if (employees.length() > 6) {
            for (i in 0 until employees.length()) {
                if (i < 4) {
                    val `object` = employees.getJSONObject(i)
                    val PROFILE = `object`.getString("profileImg")
                    val employeeName = `object`.getString("name")

                    viewModel
                        .employees
                        .add(BatchInfo(1, employees.length(), PROFILE, employeeName))
                }
                if (i == 4)
                    viewModel.employees.add(BatchInfo(2, employees.length(), "", ""))

                if (i == 5)
                    viewModel.employees.add(BatchInfo(2, employees.length(), "", ""))
            }
        } else {
            for (i in 0 until employees.length()) {
                val `object` = employees.getJSONObject(i)
                val PROFILE = `object`.getString("profileImg")
                val employeeName = `object`.getString("name")

                viewModel
                    .employees
                    .add(BatchInfo(1, employees.length(), PROFILE, employeeName))
            }
        }

        viewModel.preferences.items = viewModel.employees
        viewModel.preferences.context = viewModel.context
        viewModel.preferences.notifyDataSetChanged()

        // False only when the attendee array was empty.
        viewModel
            .timerState
            .attended = viewModel.employees.size > 0
        viewModel.timerState.notifyPropertyChanged(129)
        viewModel.timerState.trainingName = programData.trainingName
        viewModel.timerState.notifyPropertyChanged(518)
        viewModel.timerState.instituteName = programData.instituteName
        viewModel.timerState.notifyPropertyChanged(85)
        // programData.date is parsed below with the MM/dd/yyyy pattern. endDate receives its month
        // abbreviation, and startTime receives its day of month.
        viewModel.timerState.endDate =
                DateHelper.toMonthAbbrev(DateHelper.monthDayYearToIso(programData.date))
        viewModel.timerState.notifyPropertyChanged(230)
        viewModel.timerState.startTime =
                DateHelper.toDayOfMonth(DateHelper.monthDayYearToIso(programData.date))
        viewModel.timerState.notifyPropertyChanged(229)
        // address holds the institute name, while the composed street lines go into startDate
        // below.
        viewModel.timerState.address = programData.instituteName
        viewModel.timerState.notifyPropertyChanged(22)
        // The address is built from the non-empty lines, each followed by a newline except
        // addressLine3. For example, "A", "", "C" gives "A\nC", while "A", "B", "" gives "A\nB\n".
        var location = ""
        if (programData.addressLine1 != "") {
            location = location + programData.addressLine1 + "\n"
            if (programData.addressLine2 != "") {
                location = location + programData.addressLine2 + "\n"
                if (programData.addressLine3 != "") {
                    location = location + programData.addressLine3
                }
            } else if (programData.addressLine3 != "") {
                location = location + programData.addressLine3
            }
        } else if (programData.addressLine2 != "") {
            location = location + programData.addressLine2 + "\n"
            if (programData.addressLine3 != "") {
                location = location + programData.addressLine3
            }
        } else if (programData.addressLine3 != "") {
            location = location + programData.addressLine3
        }
        // No address lines at all shows "-" instead of an empty field.
        if (location == "") {
            viewModel.timerState.startDate = "-"
            viewModel.timerState.notifyPropertyChanged(222)
        } else {
            viewModel.timerState.startDate = location
            viewModel.timerState.notifyPropertyChanged(222)
        }

        if (viewModel.message == "Scheduled") {
            val sdf = DateHelper.getMonthDayYearFormat()
            val date: Date = sdf.parse(programData.date)!!
            // The date is labelled relative to today. If the date plus one day falls today, the
            // date was yesterday; if the date minus one day falls today, it is tomorrow. Any other
            // date clears and hides the label.
            if (DateUtils.isToday(date.getTime())) {
                viewModel.timerState.batchName = viewModel.context.resources.getString(R.string.batch_today)
            } else if (DateUtils.isToday(date.getTime() + DateUtils.DAY_IN_MILLIS)) {
                viewModel.timerState.batchName = viewModel.context.resources.getString(R.string.batch_yesterday)
            } else if (DateUtils.isToday(date.getTime() - DateUtils.DAY_IN_MILLIS)) {
                viewModel.timerState.batchName = viewModel.context.resources.getString(R.string.batch_tomorrow)
            } else {
                viewModel.timerState.batchName = ""
                viewModel.timerState.visible = false
                viewModel.timerState.notifyPropertyChanged(426)
            }

            // Both times are parsed from bare HH:mm:ss strings, so time1 and time2 share the same
            // calendar date and compare by time of day only.
            val sdf1 = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
            val time1: Date = sdf1.parse(programData.time)!!

            val currentSdf = DateHelper.getMonthDayYearFormat()
            // Today's date is formatted and then parsed with the same pattern as date1, so
            // date1.after(currentDate) compares the two dates on equal terms.
            val currentDate: Date = currentSdf.parse(DateHelper.getTodayMonthDayYear()!!)!!

            val dateSdf = DateHelper.getMonthDayYearFormat()
            val date1: Date = dateSdf.parse(programData.date)!!

            val sdf2 = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
            val time2: Date = sdf2.parse(DateHelper.getNowTime()!!)!!

            // Today with a start time still ahead starts the detailed countdown, and today with
            // the start time passed marks the class expired. A later date starts the simple
            // countdown, and an earlier date marks it expired.
            if (DateUtils.isToday(date1.getTime()) || date1.after(currentDate)) {
                if (DateUtils.isToday(date1.getTime())) {
                    if (time1.after(time2)) {
                        val dateString = programData.date + " " + programData.time
                        val sdfe = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)
                        val eventDate: Date? = sdfe.parse(dateString)
                        val currentDt = Date()

                        // No timer starts if the event moment has passed. The difference is in
                        // milliseconds, despite the variable name: an event 90 seconds away gives
                        // 90000.
                        if (!currentDt.after(eventDate)) {
                            val diffInSeconds: Long = eventDate!!.time - currentDt.time
                            DetailedCountDownTimer(diffInSeconds, viewModel, currentDt, eventDate).start()
                        }
                    } else {
                        viewModel.timerState.endTime = viewModel.context.resources.getString(R.string.class_expired)
                        viewModel.timerState.notificationEnabled = false
                    }
                } else {
                    val dateString = programData.date + " " + programData.time
                    val sdfe = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)
                    val eventDate: Date? = sdfe.parse(dateString)
                    val currentDt = Date()

                    if (!currentDt.after(eventDate)) {
                        val diffInSeconds: Long = eventDate!!.time - currentDt.time
                        SimpleCountDownTimer(diffInSeconds, viewModel, currentDt, eventDate).start()
                    }
                }
            } else {
                viewModel.timerState.endTime = viewModel.context.resources.getString(R.string.class_expired)
                viewModel.timerState.notificationEnabled = false
            }
        } else if (viewModel.message == "Completed") {
            viewModel.timerState.batchName = ""
            viewModel.timerState.visible = false
            viewModel.timerState.notifyPropertyChanged(426)
        }
    }

    /**
     * A result is set only when a scheduled program got a setNotify response here, which sets
     * viewModel.loading. Otherwise the caller receives the activity's default RESULT_CANCELED.
     */
    override fun onBackPressed() {
    if (viewModel.message == "Scheduled") {
        if (viewModel.loading) {
            setResult(Activity.RESULT_OK, Intent().putExtra("result", "1010"))
        }
    }
    finish()
}

/**
 * The toolbar up arrow follows the same result rule as back navigation. Other menu items go to the
 * superclass.
 */
override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val id = item.itemId
    if (id == android.R.id.home) {
        if (viewModel.message == "Scheduled") {
            if (viewModel.loading) {
                setResult(Activity.RESULT_OK, Intent().putExtra("result", "1010"))
            }
        }
        finish()
        return true
    }
    return super.onOptionsItemSelected(item)
}

/**
 * A true flag shows the message as a warning toast. The dialog is dismissed in either case, unless
 * it was never created or the activity is finishing.
 */
override fun setFlag(message: String, flag: Boolean) {
    if (flag) {
        showStatusToast(this@TrainingProgramsDetailsActivity, message, "w", Color.parseColor(authDataHandler.getAccentColor()))
    }
    if (this::loadingDialog.isInitialized) {
        if (!isFinishing) loadingDialog.dismiss()
    }
}

/**
 * The map is not read; this callback only ends the loading dialog.
 */
override fun setItems(items: Map<*, *>) {
    if (this::loadingDialog.isInitialized) {
        if (!isFinishing) loadingDialog.dismiss()
    }
}

/**
 * Only responses whose "api" entry equals "setNotify" change state. The toast text depends on
 * "status" being the string "true", but the bell flips from the stored flag whatever the status
 * says.
 */
override fun updateItems(items: Map<*, *>) {
    if (items["api"] == "setNotify") {
        // Marks that the notification setting changed, which makes back and up navigation return
        // the result.
        viewModel.loading = true
        if (items["status"] == "true") {
            showStatusToast(this, resources.getString(R.string.notification_enabled), "s", Color.parseColor(authDataHandler.getAccentColor()))
        } else {
            showStatusToast(this, resources.getString(R.string.notification_disabled), "s", Color.parseColor(authDataHandler.getAccentColor()))
        }
        // This is the same object held in viewModel.filter, so the flipped flag stays with the
        // view model for later toggles.
        val programData: ProgramData = viewModel.filter!!
        if (programData.notificationEnabled) {
            programData.notificationEnabled = false
            binding.menuIcon.setImageResource(R.drawable.ic_bell_off)
            ImageViewCompat.setImageTintList(binding.menuIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.training_core_text_tertiary)))
        } else {
            programData.notificationEnabled = true
            binding.menuIcon.setImageResource(R.drawable.ic_bell_on)
            ImageViewCompat.setImageTintList(binding.menuIcon, ColorStateList.valueOf(Color.parseColor(authDataHandler.getAccentColor())))
        }
    }
    if (this::loadingDialog.isInitialized) {
        if (!isFinishing) loadingDialog.dismiss()
    }
}

/**
 * The dialog is dismissed before the superclass teardown so its window does not outlive the
 * activity.
 */
override fun onDestroy() {
    if (this::loadingDialog.isInitialized) loadingDialog.dismiss()
    super.onDestroy()
}

/**
 * The first call while not finishing creates and shows the dialog, then calls show once more.
 * Later calls only show it again. If the activity is already finishing, the inner isFinishing
 * check keeps the else branch from touching an uncreated dialog.
 */
override fun refresh() {
    if (!this::loadingDialog.isInitialized && !isFinishing) {
        loadingDialog = LoadingDialog.Creator.createAndShow(this)
        if (!isFinishing) loadingDialog.show()
    } else {
        if (!isFinishing) loadingDialog.show()
    }
}
}
