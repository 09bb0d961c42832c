/*
 * Builds one pager page per ProgramData entry, each showing a training's name, batch, institute,
 * address, schedule rows, attendee avatars and a live countdown to its start. instantiateItem
 * inflates the page, colours it from the AuthDataHandler theme strings, and parses the entry's
 * scheduleJson and employeesJson into two nested RecyclerView adapters. It labels the date
 * relative to today, then starts one of the two CountDownTimer subclasses for an upcoming event
 * and stores it in runningTimers under that page's view. destroyItem later removes the page and
 * cancels its timer, so timers exist only while their page is attached.
 */
package app.list2

import app.R
import app.attendance.BatchInfo
import app.attendance.ProgramData
import app.attendance.QrPayload
import app.prefs.AuthDataHandler
import app.util.ColorVariant
import app.util.bottomLeftRounded
import app.util.bottomRightRounded
import app.util.DateHelper.Companion.getMonthDayYearFormat
import app.util.DateHelper.Companion.getNowTime
import app.util.DateHelper.Companion.getTodayMonthDayYear
import app.util.DateHelper.Companion.monthDayYearToIso
import app.util.pillOutlined
import app.util.DateHelper.Companion.toDayOfMonth
import app.util.DateHelper.Companion.toMonthAbbrev

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

import android.os.CountDownTimer

/**
 * The items list is stored as passed in, not copied, so the caller's list and this adapter share
 * it; after changing it, call notifyDataSetChanged so the pager recounts pages.
 */
@Suppress("NAME_SHADOWING")
class TrainingScheduleAdapter(dialogContext: Context, listOfScheduled: ArrayList<ProgramData>):
    PagerAdapter(), DIAware {


    /**
     * Kodein resolves dependencies from the DI container closest to dialogContext; authDataHandler
     * is delegated, so it is looked up on first use, which happens inside instantiateItem.
     */
    override val di by closestDI(dialogContext)

    val authDataHandler: AuthDataHandler by instance()
    @JvmField val items: ArrayList<ProgramData>

    @JvmField val context: Context

    private val layoutInflater: LayoutInflater

    /**
     * Maps each attached page view to the timer updating its widgets; an entry is added only when
     * a countdown starts and removed in destroyItem.
     */
    private val runningTimers = HashMap<View, CountDownTimer>()

    init {
        context = dialogContext
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        items = listOfScheduled
    }

    /** Held per adapter instance, so setting it on one adapter does not affect any other. */
    @JvmField var listener: ItemListener? = null

    /**
     * instantiateItem returns the inflated view itself as the page key, so identity comparison is
     * enough to match them.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Cancelling here matters: a CountDownTimer keeps ticking after its page is removed and would
     * keep writing into detached views; remove returns null for pages that never started a timer,
     * so the safe call skips them.
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
        runningTimers.remove(view)?.cancel()
    }
    @SuppressLint("MissingPermission", "SetTextI18n")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View =
            layoutInflater.inflate(R.layout.list_item_ongoing_program, container, false)
        // Tints are derived by scaling the alpha of the stored colour strings (theme at 0.1 and
        // 0.05, accent at 0.1); Color.parseColor throws IllegalArgumentException if a stored
        // string is not a parseable colour.
        val headerBackgroundColor = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getThemeColor()), 0.1f)
        val leftBackgroundColor = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getThemeColor()),0.05f)
        val rightBackgroundColor = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getAccentColor()),0.1f)
        val copyTextCopy = view.findViewById<View>(R.id.copyTextCopy) as ImageView
        val alarmOnOff = view.findViewById<View>(R.id.alarmOnOff) as ImageView
        val timeLeftInEvent = view.findViewById<View>(R.id.timeLeftInEvent) as TextView
        val countDown = view.findViewById<View>(R.id.countDown) as TextView
        val satus = view.findViewById<View>(R.id.satus) as TextView
        val attendedtxt = view.findViewById<View>(R.id.attendedtxt) as TextView
        val programName = view.findViewById<View>(R.id.programName) as TextView
        val todayDate2 = view.findViewById<View>(R.id.todayDate2) as TextView
        val programDescription = view.findViewById<View>(R.id.programDescription) as TextView
        val programLocation = view.findViewById<View>(R.id.programLocation) as TextView
        val trainingDetail = view.findViewById<View>(R.id.trainingDetail) as TextView
        val mMonth = view.findViewById<View>(R.id.mMonth) as TextView
        val mDay = view.findViewById<View>(R.id.mDay) as TextView
        val innerRecycler = view.findViewById<View>(R.id.innerRecycler) as RecyclerView
        val attendeeRecycler = view.findViewById<View>(R.id.attendeeRecycler) as RecyclerView
        val headerLeft = view.findViewById<View>(R.id.headerLeft) as RelativeLayout
        val headerRight = view.findViewById<View>(R.id.headerRight) as RelativeLayout
        val headerBackground = view.findViewById<View>(R.id.headerBackground) as RelativeLayout

        programName.setTextColor(Color.parseColor(authDataHandler.getPrimaryTextColor()))
        satus.setTextColor(Color.parseColor(authDataHandler.getSecondaryTextColor()))
        countDown.setTextColor(Color.parseColor(authDataHandler.getThemeColor()))
        todayDate2.setTextColor(Color.parseColor(authDataHandler.getAccentColor()))
        todayDate2.background = pillOutlined(rightBackgroundColor, rightBackgroundColor)
        headerLeft.background = bottomLeftRounded(headerBackgroundColor)
        headerRight.background = bottomRightRounded(leftBackgroundColor)
        headerBackground.setBackgroundColor(leftBackgroundColor)
        ImageViewCompat.setImageTintList(copyTextCopy, ColorStateList.valueOf(Color.parseColor(authDataHandler.getPrimaryTextColor())))
        // The alarm icon and its tint reflect the entry's notificationEnabled flag: primary text
        // colour when on, warm_grey when off.
        if (items[position].notificationEnabled)
        {
            alarmOnOff.setImageResource(R.drawable.ic_alarm_on)
            ImageViewCompat.setImageTintList(alarmOnOff, ColorStateList.valueOf(Color.parseColor(authDataHandler.getPrimaryTextColor())))
        }
        else {
            alarmOnOff.setImageResource(R.drawable.ic_alarm_off)
            ImageViewCompat.setImageTintList(alarmOnOff, ColorStateList.valueOf(ContextCompat.getColor(
                context,
                R.color.warm_grey
            )))

        }

        val rvBRandomList = ArrayList<QrPayload?>()
        val mTrainingAdapter: DetailListAdapter = DetailListAdapter(context)
        innerRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        innerRecycler.adapter = mTrainingAdapter
        // scheduleJson must be a JSON array of objects that each have trainingDate, startTime and
        // endTime strings; a missing key makes getString throw JSONException and the page fails to
        // build.
        val  rvTraining = JSONArray(items[position].scheduleJson)
        for (i in 0 until rvTraining.length()) {
            val rvTrainObject =  rvTraining.getJSONObject(i)
            val trainingDate=rvTrainObject.getString("trainingDate")
            val startTime= rvTrainObject.getString("startTime")
            val endTime = rvTrainObject.getString("endTime")
            val randomUsers = QrPayload(trainingDate, startTime, endTime)
            rvBRandomList.add(randomUsers)
        }
        // The list is handed over after the adapter is already attached, so notifyDataSetChanged
        // is what makes the rows appear.
        mTrainingAdapter.items=rvBRandomList
        mTrainingAdapter.context= context
        mTrainingAdapter.notifyDataSetChanged()

        val rvBRandomList2 = ArrayList<BatchInfo?>()
        val imageAdapter: ImageListAdapter = ImageListAdapter(context)
        attendeeRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        attendeeRecycler.adapter = imageAdapter
        val  rvAttendee = JSONArray(items[position].employeesJson)

        // More than six attendees: show the first four and two placeholder entries
        if(rvAttendee.length() > 6)
        {
            // With, say, 10 attendees this produces six entries: indices 0 to 3 from the JSON
            // objects and two BatchInfo(2, ...) entries at indices 4 and 5, each carrying the
            // total count 10; indices 6 to 9 add nothing.
            for (i in 0 until rvAttendee.length()) {
                if( i<4)
                {
                    val rvAttendeeObject =  rvAttendee.getJSONObject(i)
                    val profileImg=rvAttendeeObject.getString("profileImg")
                    val phNo=
                        rvAttendeeObject.getString("name")
                    val randomUsers = rvAttendee.length()
                        .let { BatchInfo(1, it, profileImg, phNo) }
                    rvBRandomList2.add(randomUsers)

                }
                if( i==4)
                {
                    val randomUsers = rvAttendee.length()
                        .let { BatchInfo(2, it, "", "") }
                    rvBRandomList2.add(randomUsers)
                }
                if( i==5)
                {

                    val randomUsers = rvAttendee.length().let { BatchInfo(2, it, "", "") }
                    rvBRandomList2.add(randomUsers)
                }


            }
        }else{
            // At six or fewer attendees, every object becomes a BatchInfo(1, ...) entry with its
            // profileImg and name, again paired with the total count.
            for (i in 0 until rvAttendee.length())
            {

                    val rvAttendeeObject =  rvAttendee.getJSONObject(i)
                    val profileImg=rvAttendeeObject.getString("profileImg")
                    val phNo=
                        rvAttendeeObject.getString("name")
                    val randomUsers =
                        rvAttendee.length().let { BatchInfo(1, it, profileImg, phNo) }
                    rvBRandomList2.add(randomUsers)



            }
        }


        imageAdapter.items=rvBRandomList2
        imageAdapter.context= context
        imageAdapter.notifyDataSetChanged()
        // The attendee heading is hidden when employeesJson is an empty array.
        if(rvBRandomList2.size > 0)
        {
            attendedtxt.visibility = View.VISIBLE
        }else{
            attendedtxt.visibility = View.GONE
        }

        var procgramName= items[position].trainingName
        programName.text=procgramName
        programDescription.text=items[position].batchName
        programLocation.text=items[position].instituteName
        // The stored date is converted through monthDayYearToIso before being split into month
        // abbreviation and day of month.
        mMonth.text=toMonthAbbrev(monthDayYearToIso(items[position].date))
        mDay.text=toDayOfMonth(monthDayYearToIso(items[position].date))

        // Non-empty address lines are joined with newlines in order; for example, lines "A", "",
        // "C" give "A\nC", while "A", "B", "" give "A\nB\n" with a trailing newline.
        if (items[position].addressLine1!="") {
            trainingDetail.text =buildString {  append("")
                append(items[position].addressLine1).append("\n")
                if (items[position].addressLine2!="") {
                    append("")
                    append(items[position].addressLine2).append("\n")
                    if (items[position].addressLine3!="") {
                        append("")
                        append(items[position].addressLine3)
                    }
                }else{
                    if (items[position].addressLine3!="") {
                        append("")
                        append(items[position].addressLine3)
                    }
                }

            }
        }else{
            if (items[position].addressLine2!="") {
                trainingDetail.text =buildString {  append("")
                    append(items[position].addressLine2).append("\n")
                    if (items[position].addressLine3!="") {
                        append("")
                        append(items[position].addressLine3)
                    }
                }
            }else{
                if (items[position].addressLine3!="") {
                    trainingDetail.text =buildString {  append("")
                        append(items[position].addressLine3)
                    }
                }else{
                    trainingDetail.text =""
                }
            }
        }
        // When all three address lines are empty, the detail shows "-" instead of a blank line.
        if(trainingDetail.text.equals("")) {
            trainingDetail.text =  "-"
        }
        var datee = items[position].date
        val format = getMonthDayYearFormat()
        // A date string that does not match the format makes parse throw ParseException.
        val date = format.parse(datee)
        // The date is also tested shifted by one day (86400000 ms) in each direction; if none of
        // the three checks matches today, the label is cleared and hidden.
        if (DateUtils.isToday(date.time)) {

                todayDate2.text = context.getString(R.string.training_today)
        } else {

            if (DateUtils.isToday(date.time + 86400000L)) {
                todayDate2.text = context.getString(R.string.training_tomorrow)
            } else if (DateUtils.isToday(date.time - 86400000L)) {
                todayDate2.text = context.getString(R.string.training_yesterday)
            }else {
                todayDate2.text=""
                todayDate2.visibility = View.GONE
            }
        }



        // Only the time of day is parsed here, so eventTime and nowtime below share the same base
        // date and comparing them compares clock times alone.
        val sdf2 = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        val eventTime = sdf2.parse(items[position].time)

        val format2 = getMonthDayYearFormat()
        val mtodayDate = getTodayMonthDayYear()
        // today's date string is parsed back with the same format as the event date, so both are
        // compared at the same precision.
        val todayDate = format2.parse(mtodayDate)

        val format3 = getMonthDayYearFormat()
        val eventDate = format3.parse(items[position].date)

        val sdf3 = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        val mTodayTime = getNowTime()
        val nowtime = sdf3.parse(mTodayTime)
        // An event date that is neither today nor later than today counts as past: the page shows
        // the over text and drops both the countdown and the alarm toggle.
        if (!DateUtils.isToday(eventDate.time) && !eventDate.after(todayDate)) {
            timeLeftInEvent.text=context.resources.getString(R.string.training_event_over)
            countDown.visibility = View.GONE
            alarmOnOff.visibility = View.GONE
        } else {
            if (DateUtils.isToday(eventDate.time)) {
                // New date is today
                if (eventTime.after(nowtime)) {
                    // The full instant is rebuilt from date and time, which requires date to be
                    // MM/dd/yyyy and time to be HH:mm:ss for this parse to succeed.
                    alarmOnOff.visibility = View.VISIBLE
                    val dateString = items[position].date + " " + items[position].time

                    val mydate =
                        SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH).parse(
                            dateString
                        )
                    val datenow = Date()

                    // If the start moment has already passed, no timer is created and the
                    // countdown text is left as inflated.
                    if (datenow.after(mydate)) {
                    } else {
                        // For example, an event at 18:00 viewed at 15:30 gives 9,000,000 ms, which
                        // the same-day timer shows as 02 hours and 30 minutes.
                        val millis = mydate.time - datenow.time
                        // start() returns the timer itself, so it can be stored for destroyItem to
                        // cancel.
                        runningTimers[view] = DateCountdownTimer(
                            millis,
                            this,
                            alarmOnOff,
                            countDown,
                            timeLeftInEvent,
                            datenow,
                            mydate
                        ).start()
                    }
                } else {
                    // Today's event whose start time is not after the current time is shown as
                    // over.
                    timeLeftInEvent.text=context.resources.getString(R.string.training_event_over)
                    countDown.visibility = View.GONE
                    alarmOnOff.visibility = View.GONE
                }
            } else {
                alarmOnOff.visibility = View.VISIBLE
                val dateString = items[position].date + " " + items[position].time
                val mydate =
                    SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH).parse(
                        dateString
                    )
                val datenow = Date()

                if (datenow.after(mydate)) {
                } else {
                    val millis = mydate.time - datenow.time
                    // Events on a later day use the deadline timer, whose last-day display always
                    // shows both hours and minutes.
                    runningTimers[view] = DeadlineCountdownTimer(
                        millis,
                        this,
                        alarmOnOff,
                        countDown,
                        timeLeftInEvent,
                        datenow,
                        mydate
                    ).start()
                }

            }
        }
        // Both listeners are given this adapter and the page's position, tying them to this page's
        // entry.
        copyTextCopy.setOnClickListener(ScanItemClickListener(this, position, 0))


        alarmOnOff.setOnClickListener(AlarmToggleClickListener(this, position, alarmOnOff, 0))
        container.addView(view)

        return view
    }

    /**
     * Callback for picking a ProgramData entry; the adapter only holds it in listener.
     */
    interface ItemListener {
        fun onItemSelected(member: ProgramData?)
    }

    /**
     * Drives the countdown for an event later today, ticking every 1000 ms; datenow and mydate are
     * fixed at creation and feed only the month-and-day text.
     */
    class DateCountdownTimer(millisInFuture: Long,
                             val adapter: TrainingScheduleAdapter,
                             val alarmOnOff: ImageView,
                             val countDown: TextView,
                             val satus: TextView,
                             val datenow: Date,
                             val mydate: Date
    ) :
        CountDownTimer(millisInFuture, 1000) {

        /**
         * The remaining time is split by integer division and modulo: 90,061,000 ms gives 1 day, 1
         * hour, 1 minute and 1 second; seconds are computed but not displayed.
         */
        override fun onTick(millisUntilFinished: Long) {
            // You can compute the millisUntilFinished on hours/minutes/seconds
            val seconds = millisUntilFinished / 1000L % 60
            val minutes = millisUntilFinished / (1000L * 60) % 60
            val hours = millisUntilFinished / (1000L * 3600) % 24
            val days = millisUntilFinished / (1000L * 86400)

            if(days == 0L)
            {
                // With under one hour left only minutes show; once under one minute remains,
                // minutes is 0, so the page already reads as over and hides the countdown and
                // alarm before onFinish.
                if(hours ==0L)
                {
                    countDown.text =   String.format("%02d", minutes)+" "+adapter.context.resources.getString(R.string.training_minutes_left)
                    if(minutes == 0L)
                    {
                        satus.text=adapter.context.resources.getString(R.string.training_event_over)
                        countDown.visibility = View.GONE
                        alarmOnOff.visibility = View.GONE
                    }else{
                        countDown.text =   String.format("%02d", minutes)+" "+adapter.context.resources.getString(R.string.training_minutes_left)
 
                    }
                }else{
                    countDown.text =   String.format("%02d", hours)+" "+adapter.context.resources.getString(R.string.training_hours_left)+" & "+
                            String.format("%02d", minutes)+" "+adapter.context.resources.getString(R.string.training_minutes_left)

                }

            }else{
                // Beyond 31 days the text becomes months and days, computed from calendar fields
                // of datenow and mydate rather than from millisUntilFinished, so it stays the same
                // on every tick while days exceeds 31.
                if(days > 31)
                {
                    val cal: Calendar = Calendar.getInstance()
                    val cal2: Calendar = Calendar.getInstance()
                    cal.time = datenow
                    cal2.time = mydate
                    println(cal.getActualMaximum(Calendar.DAY_OF_MONTH))
                    // When the start day of month is later than the target's, a month is borrowed:
                    // increment takes the length of the starting month, is added into dayDiff, and
                    // then becomes 1 so the month count drops by one.
                    var increment =
                        if (cal[Calendar.DAY_OF_MONTH] > cal2[Calendar.DAY_OF_MONTH]) cal.getActualMaximum(
                            Calendar.DAY_OF_MONTH
                        ) else 0
                    println("increment$increment")
                    val dayDiff: Int
                    if (increment != 0) {
                        dayDiff =
                            increment + cal2[Calendar.DAY_OF_MONTH] - cal[Calendar.DAY_OF_MONTH]
                        increment = 1
                    } else {
                        dayDiff = cal2[Calendar.DAY_OF_MONTH] - cal[Calendar.DAY_OF_MONTH]
                    }
                    val mon = if (cal[Calendar.MONTH] + increment > cal2[Calendar.MONTH])
                        cal2[Calendar.MONTH] + 12 else cal2[Calendar.MONTH]

                    val yearDiff = cal2[Calendar.YEAR] - cal[Calendar.YEAR]
                    // Example: from Jan 20 to Mar 10 of one year, increment is 31, dayDiff is 31 +
                    // 10 - 20 = 21, increment becomes 1, mon is 2 and monthDiff is 2 - 1 = 1,
                    // shown as 1 month and 21 days.
                    val monthDiff = mon - (cal[Calendar.MONTH] + increment) + 12 * (yearDiff - (mon - cal2[Calendar.MONTH]) / 12)

                    // A zero day remainder shows the months alone.
                    if(dayDiff ==0)
                    {
                        countDown.text =   "$monthDiff "+adapter.context.resources.getString(R.string.training_months_left)

                    }else{

                        countDown.text =   "$monthDiff "+adapter.context.resources.getString(R.string.training_months_left)+" & "+
                                "$dayDiff "+adapter.context.resources.getString(R.string.training_days_left)

                    }

                }else{

                    // Between 1 and 31 whole days, only the day count is shown, padded to two
                    // digits.
                    countDown.text = String.format("%02d", days)+" "+adapter.context.resources.getString(R.string.training_days_left)
                }
            }
        }
        /**
         * Runs when the countdown reaches zero, switching the page to the over state the same way
         * instantiateItem does for past events.
         */
        override fun onFinish() {
            satus.text= adapter.context.resources.getString(R.string.training_event_over)
            countDown.visibility=View.GONE
            alarmOnOff.visibility=View.GONE
        }

    }
    /**
     * Drives the countdown for an event on a later day; it matches DateCountdownTimer except that
     * on the final day it always shows hours and minutes and never hides the countdown early.
     */
    class DeadlineCountdownTimer(millisInFuture: Long,
                             val adapter: TrainingScheduleAdapter,
                             val alarmOnOff: ImageView,
                             val countDown: TextView,
                             val satus: TextView,
                             val datenow: Date,
                             val mydate: Date
    ) :
        CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // You can compute the millisUntilFinished on hours/minutes/seconds
            val seconds = millisUntilFinished / 1000L % 60
            val minutes = millisUntilFinished / (1000L * 60) % 60
            val hours = millisUntilFinished / (1000L * 3600) % 24
            val days = millisUntilFinished / (1000L * 86400)

            // On the final day the text stays hours and minutes even as they reach zero; only
            // onFinish switches to the over text.
            if(days == 0L)
            {
              
                    countDown.text =   String.format("%02d", hours)+" "+adapter.context.resources.getString(R.string.training_hours_left)+" & "+
                            String.format("%02d", minutes)+" "+adapter.context.resources.getString(R.string.training_minutes_left)

            }else{
                if(days > 31)
                {
                    val cal: Calendar = Calendar.getInstance()
                    val cal2: Calendar = Calendar.getInstance()
                    cal.time = datenow
                    cal2.time = mydate
                    println(cal.getActualMaximum(Calendar.DAY_OF_MONTH))
                    // The borrowing step works as in DateCountdownTimer; for example, Nov 5 of one
                    // year to Feb 15 of the next gives increment 0, dayDiff 10, mon 13 and
                    // yearDiff 1.
                    var increment =
                        if (cal[Calendar.DAY_OF_MONTH] > cal2[Calendar.DAY_OF_MONTH]) cal.getActualMaximum(
                            Calendar.DAY_OF_MONTH
                        ) else 0
                    println("increment$increment")
                    val dayDiff: Int
                    if (increment != 0) {
                        dayDiff =
                            increment + cal2[Calendar.DAY_OF_MONTH] - cal[Calendar.DAY_OF_MONTH]
                        increment = 1
                    } else {
                        dayDiff = cal2[Calendar.DAY_OF_MONTH] - cal[Calendar.DAY_OF_MONTH]
                    }
                    val mon = if (cal[Calendar.MONTH] + increment > cal2[Calendar.MONTH])
                        cal2[Calendar.MONTH] + 12 else cal2[Calendar.MONTH]

                    val yearDiff = cal2[Calendar.YEAR] - cal[Calendar.YEAR]
                    // Continuing that example, monthDiff is 13 - 10 + 12 × (1 - 12 / 12) = 3,
                    // shown as 3 months and 10 days.
                    val monthDiff = mon - (cal[Calendar.MONTH] + increment) + 12 * (yearDiff - (mon - cal2[Calendar.MONTH]) / 12)

                    if(dayDiff ==0)
                    {
                        countDown.text =   "$monthDiff "+adapter.context.resources.getString(R.string.training_months_left)

                    }else{

                        countDown.text =   "$monthDiff "+adapter.context.resources.getString(R.string.training_months_left)+" & "+
                                "$dayDiff "+adapter.context.resources.getString(R.string.training_days_left)

                    }

                }else{

                    // Under 32 whole days, only the remaining days are shown, padded to two
                    // digits.
                    countDown.text = String.format("%02d", days)+" "+adapter.context.resources.getString(R.string.training_days_left)
                }
            }
        }
        /**
         * At zero the page shows the over text and hides the countdown and alarm toggle.
         */
        override fun onFinish() {
            satus.text= adapter.context.resources.getString(R.string.training_event_over)
            countDown.visibility=View.GONE
            alarmOnOff.visibility=View.GONE
        }

    }
}
