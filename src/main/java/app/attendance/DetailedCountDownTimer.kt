/*
 * Counts down once a second and writes a readable remaining-time label into the shared view
 * model's timerState.schedule, switching units by how much time is left. Each tick splits the
 * remaining milliseconds into whole days, hours and minutes. Under a day it shows hours and
 * minutes, or only minutes. Up to 31 days it shows days, and beyond that it shows calendar months
 * and days taken from dteFrom and dteUpto. The last minute and onFinish both mark the end in
 * timerState.
 */
package app.attendance

import android.annotation.SuppressLint
import android.os.CountDownTimer
import java.util.Calendar
import com.obladex.hcmv3.R
import java.util.Date

/**
 * The tick interval is fixed at 1000 ms, and millisInFuture sets the total span handed to
 * CountDownTimer.
 */
class DetailedCountDownTimer(millisInFuture: Long, val viewModel: ProgramDetailsViewModel, val dteFrom: Date, val dteUpto: Date) : CountDownTimer(millisInFuture, 1000) {
    /**
     * CountDownTimer calls this once the span is over; it sets the same end state as the
     * last-minute branch.
     */
    override fun onFinish() {
        viewModel.timerState.endTime = viewModel.context.resources.getString(R.string.time_ended)
        viewModel.timerState.notificationEnabled = false
    }
    @SuppressLint("DefaultLocale")
    override fun onTick(millisUntilFinished: Long) {
        val secondInMillis: Long = 1000
        val minuteInMillis = secondInMillis * 60
        val hourInMillis = minuteInMillis * 60
        val dayInMillis = hourInMillis * 24
        var millisUntilFinished = millisUntilFinished

        // Each division takes whole units and the following %= keeps the remainder, so seconds are
        // dropped; e.g. 90,061,000 ms gives 1 day, 1 hour and 1 minute.
        val elapsedDays = millisUntilFinished / dayInMillis
        millisUntilFinished %= dayInMillis
        val elapsedHours = millisUntilFinished / hourInMillis
        millisUntilFinished %= hourInMillis
        val elapsedMinutes = millisUntilFinished / minuteInMillis
        millisUntilFinished %= minuteInMillis
        if (elapsedDays==0L){
            if (elapsedHours==0L){
                val minuteString = String.format("%02d", elapsedMinutes)
                val minuteDisplay = "$minuteString ${viewModel.context.resources.getString(R.string.mins)}"
                val timerText = minuteDisplay
                viewModel.timerState.schedule = timerText

                // Below one minute, e.g. 59,000 ms, the label still reads 00 with the mins string,
                // and the timer is flagged ended before onFinish runs.
                if (elapsedMinutes==0L){
                    viewModel.timerState.endTime = viewModel.context.resources.getString(R.string.time_ended)
                    viewModel.timerState.notificationEnabled = false
                }else {
                    val minuteString = String.format("%02d", elapsedMinutes)
                    val minuteDisplay = "$minuteString ${viewModel.context.resources.getString(R.string.mins)}"
                    val timerText: String = minuteDisplay
                    viewModel.timerState.schedule = timerText
                }
            }else {
                // From one hour up, e.g. 5,400,000 ms gives 01 and 30, joined by the hrs string,
                // an ampersand and the mins string.
                val hourString = String.format("%02d", elapsedHours)
                val hourDisplay = viewModel.context.resources.getString(R.string.hrs)
                val minuteString = String.format("%02d", elapsedMinutes)
                val minuteDisplay = viewModel.context.resources.getString(R.string.mins)
                val display = "$hourString $hourDisplay & $minuteString"
                val timerText: String = "$display $minuteDisplay"
                viewModel.timerState.schedule = timerText
            }
        }else{
            // The 31-day test uses the remaining time, but the text below depends only on the two
            // dates, so it stays the same on every tick.
            if (elapsedDays>31){
                // more than a month left: show the calendar months and days between the two dates
                val fromCalendar: Calendar = Calendar.getInstance()
                val uptoCalendar: Calendar = Calendar.getInstance()
                fromCalendar.setTime(dteFrom)
                uptoCalendar.setTime(dteUpto)
                val maxDays: Int = fromCalendar.getActualMaximum(Calendar.DATE)
                System.out.println(maxDays)
                val increment: Int
                // When the start day of the month is later than the end day, the day count borrows
                // the whole length of the start date's month, e.g. Jan 20 to Mar 5 borrows 31.
                increment = if (fromCalendar.get(Calendar.DATE) > uptoCalendar.get(Calendar.DATE)) {
                    fromCalendar.getActualMaximum(Calendar.DATE)
                } else {
                    0
                }
                println("increment$increment")
                // month diff
                val monthDiff: Int
                // first holds the month carried over when the days wrapped, later the year difference
                var year: Int
                // day diff
                val dayDiff: Int = if (increment != 0) {
                    year = 1
                    uptoCalendar.get(Calendar.DATE) + increment - fromCalendar.get(Calendar.DATE)
                } else {
                    year = 0
                    uptoCalendar.get(Calendar.DATE) - fromCalendar.get(Calendar.DATE)
                }
                // Calendar.MONTH is zero-based. Each whole year between the dates adds 12, e.g.
                // Nov (10) to Feb (1) of the next year with no carry gives 12 + 1 - 10 = 3.
                monthDiff = (uptoCalendar.get(Calendar.YEAR) - fromCalendar.get(Calendar.YEAR)) * 12 +
                    uptoCalendar.get(Calendar.MONTH) - (fromCalendar.get(Calendar.MONTH) + year)
                year = uptoCalendar.get(Calendar.YEAR) - fromCalendar.get(Calendar.YEAR)
                // Traced for Jan 20 to Mar 5 of one year: dayDiff is 5 + 31 - 20 = 16 and
                // monthDiff is 0 * 12 + 2 - (0 + 1) = 1. An equal day of the month gives dayDiff
                // 0, so only months show.
                if (dayDiff==0) {
                    val monthDisplay = "$monthDiff ${viewModel.context.resources.getString(R.string.months)}"
                    val timerText = monthDisplay
                    viewModel.timerState.schedule = timerText
                }else{
                    val monthDisplay = viewModel.context.resources.getString(R.string.months)
                    val dayDisplay = viewModel.context.resources.getString(R.string.days)
                    val display = "$monthDiff $monthDisplay & $dayDiff"
                    val timerText = "$display $dayDisplay"
                    viewModel.timerState.schedule = timerText
                }

            }else {

                // For 1 to 31 days only whole days show, padded to two digits; e.g. 1 day and 1
                // hour reads 01 with the days string.
                val daysString = String.format("%02d", elapsedDays)
                val daysDisplay = viewModel.context.resources.getString(R.string.days)
                val timerText = "$daysString $daysDisplay"
                viewModel.timerState.schedule = timerText
            }
        }

    }
}
