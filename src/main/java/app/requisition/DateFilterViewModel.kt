package app.requisition

import androidx.lifecycle.ViewModel
import app.util.FormatSelector

/**
 * Holds the date holder and text together with the given FormatSelector.
 */
class DateFilterViewModel(val dateFormatAdapter: FormatSelector) : ViewModel() {
    val dateHolder = RecruitmentRequisitionDetail()
    var dateText: String? = null
    /** The requisition's JSON text as RecruitmentRequisitionDetailActivity names it. */
    var date: String?
        get() = dateText
        set(value) { dateText = value }
}
