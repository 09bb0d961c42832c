/*
 * Counts down once a second like the detailed timer and writes a remaining-time label into
 * timerState.schedule, but with fewer cases. Under a day it always shows hours and minutes. Up to
 * 31 days it shows whole days, and beyond that calendar months and days taken from dteFrom and
 * dteUpto. Only onFinish marks the end, setting the ended text and turning notifications off.
 */
package app.attendance

import android.annotation.SuppressLint
import android.os.CountDownTimer
import java.util.Calendar
import com.obladex.hcmv3.R
import java.util.Date

class SimpleCountDownTimer(millisInFuture: Long, val viewModel: ProgramDetailsViewModel, val dteFrom: Date, val dteUpto: Date) : CountDownTimer(millisInFuture, 1000) {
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

        // Whole units are taken off by division and remainder, so seconds are dropped; e.g.
        // 3,660,000 ms gives 0 days, 1 hour and 1 minute.
        val elapsedDays = millisUntilFinished / dayInMillis
        millisUntilFinished %= dayInMillis
        val elapsedHours = millisUntilFinished / hourInMillis
        millisUntilFinished %= hourInMillis
        val elapsedMinutes = millisUntilFinished / minuteInMillis
        millisUntilFinished %= minuteInMillis
        // There is no end check here: with 30,000 ms left the label reads 00 and the hrs string,
        // then & 00 and the mins string, until onFinish runs.
        if (elapsedDays==0L){
            val hourString = String.format("%02d", elapsedHours)
            val hourDisplay = viewModel.context.resources.getString(R.string.hrs)
            val minuteString = String.format("%02d", elapsedMinutes)
            val minuteDisplay = viewModel.context.resources.getString(R.string.mins)
            val display = "$hourString $hourDisplay & $minuteString"
            val timerText: String = "$display $minuteDisplay"
            viewModel.timerState.schedule = timerText
        }else{
            // The month text depends only on the two dates, not on the remaining time, so it is
            // the same on every tick once more than 31 days remain.
            if (elapsedDays>31){
                // more than a month left: show the calendar months and days between the two dates
                val fromCalendar: Calendar = Calendar.getInstance()
                val uptoCalendar: Calendar = Calendar.getInstance()
                fromCalendar.setTime(dteFrom)
                uptoCalendar.setTime(dteUpto)
                val maxDays: Int = fromCalendar.getActualMaximum(Calendar.DATE)
                System.out.println(maxDays)
                val increment: Int
                // A later start day borrows the start month's length, e.g. Mar 30 to Jun 10:
                // increment is 31, dayDiff is 10 + 31 - 30 = 11, the carry is 1, so monthDiff is 5
                // - (2 + 1) = 2.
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
                // Adds 12 for each year between the dates to the zero-based end month, e.g.
                // Nov (10) to Feb (1) of the next year gives 3.
                monthDiff = (uptoCalendar.get(Calendar.YEAR) - fromCalendar.get(Calendar.YEAR)) * 12 +
                    uptoCalendar.get(Calendar.MONTH) - (fromCalendar.get(Calendar.MONTH) + year)
                year = uptoCalendar.get(Calendar.YEAR) - fromCalendar.get(Calendar.YEAR)
                // An equal day of the month leaves dayDiff at 0, so only months show.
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

                // From 1 to 31 days the text is the day count padded to two digits, followed by
                // the days string.
                val daysString = String.format("%02d", elapsedDays)
                val daysDisplay = viewModel.context.resources.getString(R.string.days)
                val timerText = "$daysString $daysDisplay"
                viewModel.timerState.schedule = timerText
            }
        }

    }
}
