package app.comments.dialog

import androidx.databinding.BaseObservable
import app.prefs.AppPreferences
import app.state.StateCallback
import com.obladex.hcmv3.worksheet.data.repositories.WorkSheetRepository
import java.io.Serializable
import java.util.Calendar

/**
 * One worksheet entry as the list and the item dialog show it: projectId is the entry's header
 * (above 0 once submitted), workDuration its category id, startTime its description, endTime the
 * hours spent (hh:mm), remarks the request status (P, H, C, R) and status the category name.
 */
class TimeSheetItemRequest(
    val itemId: Int,
    val projectId: Int,
    val workDuration: Int,
    val date: String,
    val startTime: String,
    val endTime: String,
    val remarks: String,
    val status: String
) : Serializable

/** A worksheet category the item dialog offers. */
class CategoryItem(val categoryName: String, val categoryId: Int) : Serializable

/**
 * The worksheet screen's bound state: errorMessage is the month shown, requestId the year and
 * isApproved whether the day has no entries (the empty hint).
 */
class TimeSheetRequestState : BaseObservable() {
    @JvmField var errorMessage: String? = null
    @JvmField var requestId: String? = Calendar.getInstance().get(Calendar.YEAR).toString()
    @JvmField var isApproved: Boolean? = null

    var month: String?
        get() = errorMessage
        set(value) { errorMessage = value }
    var selectedMonthName: String?
        get() = errorMessage
        set(value) { errorMessage = value }
    var year: String
        get() = requestId ?: ""
        set(value) { requestId = value }
    var empty: Boolean
        get() = isApproved == true
        set(value) { isApproved = value }

    fun notifyFieldChanged(fieldId: Int) = notifyPropertyChanged(fieldId)
}

/** The view model's name for its bound state. */
typealias WorkSheetState = TimeSheetRequestState

/** Keeps the callback a screen registers for a later load. */
class CallbackRegistry {
    var callback: StateCallback? = null

    fun register(callback: StateCallback) {
        this.callback = callback
    }
}

/** The worksheet dialog's cancel button and field backgrounds. */
val AppPreferences.cancelColor: String get() = getCustomColor2()
val AppPreferences.fieldColor: String get() = getCustomColor9()

suspend fun WorkSheetRepository.submitItems(date: String) = submitTimeSheetItems(date)
