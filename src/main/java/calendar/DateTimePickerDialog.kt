/*
 * Wraps a title-less Dialog in which a ViewSwitcher holds a date picker and a time picker,
 * switched by two tab buttons, plus OK and Cancel. The Dialog is built once in init and reused by
 * every show(). show() looks up the views, wires the clicks and seeds both pickers from
 * selectedDate, or from the current time if none is set, so it must run before any onClick. OK
 * writes the picked values back into selectedDate and hands it to the listener; Cancel only
 * dismisses.
 */
package calendar

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.ViewSwitcher
import androidx.appcompat.widget.AppCompatButton
import app.util.DateHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Custom dialog for picking a date and a time
 */
class DateTimePickerDialog(
        context: Context?,
        listener: OnDateTimeSetListener?
) : View.OnClickListener {
    /**
     * Date and time the dialog starts from; updated when OK is pressed
     */
    var selectedDate: Calendar? = null

    /**
     * Its content view and dismiss listener are set once in init.
     */
    private val dialog: Dialog
    /**
     * These view fields stay null until show() runs, and onClick dereferences them with !!.
     */
    private var viewSwitcher: ViewSwitcher? = null

    private var datePicker: DatePicker? = null
    private var timePicker: TimePicker? = null
    private var dateTabButton: AppCompatButton? = null
    private var timeTabButton: AppCompatButton? = null
    /**
     * Seeded from selectedDate in show() and replaced with the time picker's values on OK.
     */
    private var hour = 0
        private set
    private var minute = 0
        private set
    /**
     * Read only in show(), so a change takes effect the next time the dialog is shown.
     */
    var is24Hour: Boolean = true

    /**
     * Listener to be notified when a date and time has been picked/set using this dialog
     */
    interface OnDateTimeSetListener {
        /**
         * Called when a Date and time has been picked/set using this dialog
         *
         * @param date Calendar holding the picked date and time
         * @param hour  Hour of the day picked [00 - 23]
         * @param minute Minute of the day picked [00 - 59]
         */
        fun onDateTimeSet(date: Calendar, hour: Int, minute: Int)
    }

    /**
     * Listener that is notified when OK is pressed
     */
    private val listener: OnDateTimeSetListener? = listener

    init {
        // A null context throws NullPointerException here even though the parameter type allows
        // null.
        dialog = Dialog(context!!, R.style.Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // inflate dialog view
        dialog.setContentView(R.layout.alert_datetime)

        // Dialog runs this listener after every dismissal, including those from OK and Cancel.
        dialog.setOnDismissListener(DismissListener(this))
    }

    /**
     * Shows the dialog if it is not showing yet, starting from [selectedDate]
     */
    fun show() {
        // This guard stops a second call, made while the dialog is showing, from re-seeding the
        // pickers and losing the user's edits.
        if (!dialog.isShowing) {
            // check if there is no selected date
            if (selectedDate == null) selectedDate = Calendar.getInstance()

            // HOUR_OF_DAY is in the range 0 to 23, which is what TimePicker.setHour expects
            // whatever the is24Hour setting.
            hour = selectedDate!![Calendar.HOUR_OF_DAY]
            minute = selectedDate!![Calendar.MINUTE]
            dialog.show()

            // find buttons
            dateTabButton = dialog.findViewById<View>(R.id.button1) as AppCompatButton?
            timeTabButton = dialog.findViewById<View>(R.id.button2) as AppCompatButton?
            val okButton = dialog.findViewById<View>(R.id.bt_ok)
            val cancelButton = dialog.findViewById<View>(R.id.bt_cancel)

            // find viewswitcher and pickers
            viewSwitcher = dialog.findViewById<View>(R.id.viewSwitcher) as ViewSwitcher?
            datePicker = dialog.findViewById<View>(R.id.datePicker) as DatePicker?
            timePicker = dialog.findViewById<View>(R.id.timePicker) as TimePicker?

            // add onclicklisteners to buttons
            dateTabButton!!.setOnClickListener(this)
            timeTabButton!!.setOnClickListener(this)
            okButton.setOnClickListener(this)
            cancelButton.setOnClickListener(this)

            // initialize time picker
            timePicker!!.setIs24HourView(is24Hour)
            timePicker!!.setHour(hour)
            timePicker!!.setMinute(minute)

            // initialize datepicker
            val year = selectedDate!![Calendar.YEAR]
            // Calendar months are 0-based (0 is January), the same base that DatePicker.updateDate
            // uses, so no conversion is needed.
            val month = selectedDate!![Calendar.MONTH]
            val day = selectedDate!![Calendar.DAY_OF_MONTH]

            datePicker!!.updateDate(year, month, day)

            // setup the initial 'tab'
            dateTabButton!!.performClick()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The tab for the visible picker is disabled, so the enabled button always points to
            // the other view; showPrevious runs only when the date picker is not already in front.
            R.id.button1 -> {
                timeTabButton!!.isEnabled = true
                dateTabButton!!.isEnabled = false

                if (viewSwitcher!!.currentView != datePicker) {
                    viewSwitcher!!.showPrevious()
                }
            }

            R.id.button2 -> {
                timeTabButton!!.isEnabled = false
                dateTabButton!!.isEnabled = true

                // showNext runs only from the date view, so repeated taps on the time tab cannot
                // cycle back to the date picker.
                if (viewSwitcher!!.currentView == datePicker) {
                    viewSwitcher!!.showNext()
                }
            }

            R.id.bt_ok -> {
                val dateTimeSetlistener = listener
                val pickerDialog = dialog

                // Without a listener nothing is stored: selectedDate keeps its previous value and
                // the dialog just closes.
                if (dateTimeSetlistener != null) {
                    val month = datePicker!!.month
                    val year = datePicker!!.year
                    val day = datePicker!!.dayOfMonth

                    // The time picker's hour is always 0 to 23, even in 12-hour view; set(year,
                    // month, day, hour, minute) leaves seconds and milliseconds as they were in
                    // selectedDate.
                    hour = timePicker!!.hour
                    minute = timePicker!!.minute

                    // store the picked date and time
                    selectedDate!!.set(year, month, day, hour, minute)
                    val pickDate = selectedDate!!.time
                    val yr = selectedDate!![Calendar.YEAR]
                    val mon = selectedDate!![Calendar.MONTH]
                    val month1 = Calendar.getInstance()
                    month1[Calendar.MONTH] = mon
                    val shortMonth =
                            SimpleDateFormat(
                                            "MMMM",
                                            Locale.ENGLISH
                                    )
                                    .also { sdf -> sdf.calendar = month1 }
                                    .format(month1.time)

                    val mo = selectedDate!![Calendar.MONTH]
                    val monthn = Calendar.getInstance()
                    monthn[Calendar.MONTH] = mo
                    val monthAbbrev = DateHelper.getMonthAbbrevFormat()
                            .also { sdf -> sdf.calendar = monthn }
                            .format(monthn.time)

                    val monthIndex = selectedDate!![Calendar.MONTH]
                    val d = selectedDate!![Calendar.DAY_OF_MONTH]
                    val dayOfWeek = selectedDate!![Calendar.DAY_OF_WEEK]

                    val calendar = Calendar.getInstance()
                    calendar[Calendar.DAY_OF_WEEK] = dayOfWeek
                    val dayOfWeekfull =
                            SimpleDateFormat(
                                            "EEEE",
                                            Locale.ENGLISH
                                    )
                                    .also { sdf -> sdf.calendar = calendar }
                                    .format(calendar.time)

                    val dayOfWeekn = selectedDate!![Calendar.DAY_OF_WEEK]

                    val calendarn = Calendar.getInstance()
                    calendarn[Calendar.DAY_OF_WEEK] = dayOfWeekn

                    val dayOfWeekfulln =
                            SimpleDateFormat(
                                            "EE",
                                            Locale.ENGLISH
                                    )
                                    .also { sdf -> sdf.calendar = calendarn }
                                    .format(calendarn.time)

                    val hr = selectedDate!![Calendar.HOUR_OF_DAY]
                    val hrn = selectedDate!![Calendar.HOUR_OF_DAY]
                    val minn = selectedDate!![Calendar.MINUTE]
                    val secc = selectedDate!![Calendar.SECOND]
                    val amOrPm = selectedDate!![Calendar.AM_PM]

                    // The listener receives the same Calendar object that selectedDate holds, so
                    // any change it makes also moves the dialog's next starting point.
                    dateTimeSetlistener.onDateTimeSet(selectedDate!!, hr, minn)
                }

                // The isShowing check avoids dismissing a dialog that is already closed.
                if (pickerDialog.isShowing) {
                    pickerDialog.dismiss()
                }
            }

            // Cancel leaves selectedDate untouched, so the next show() starts from the last value
            // confirmed with OK.
            R.id.bt_cancel -> {
                val pickerDialog = dialog

                if (pickerDialog.isShowing) {
                    pickerDialog.dismiss()
                }
            }
        }
    }
}
