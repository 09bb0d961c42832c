package app.util

import android.app.Activity
import java.text.SimpleDateFormat
import java.util.Locale

/** Today as yyyy/MM/dd (the common utils' getCurrentDate). */
fun getCurrentDate(): String? = com.obladex.hcmv3.common.utils.getCurrentDate()

/** A yyyy/MM/dd date as MM/dd/yyyy, the form the worksheet requests send; null if it does not parse. */
fun formatDate(date: String): String? = try {
    SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse(date)?.let { DateHelper.getMonthDayYearFormat().format(it) }
} catch (e: java.text.ParseException) {
    null
}

/** The status toast shown on this activity. */
fun Activity.showStatusToast(message: String, type: String, color: Int) = showStatusToast(this, message, type, color)
