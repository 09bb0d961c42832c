package app.requisition

import androidx.databinding.BaseObservable

/**
 * The prior-overtime approval form (PriorOTRequestDetailViewModel.formState). FormActivityBinding binds its
 * fields under the names below; PriorOTRequestDetailActivity fills them under the names of the values they show.
 */
class PriorOTRequestDetailRow : BaseObservable() {
    @JvmField var title: String? = null
    @JvmField var subtitle: String? = null
    @JvmField var date: String? = null
    @JvmField var startTime: String? = null
    @JvmField var startValue: String? = null
    @JvmField var detail: String? = null
    @JvmField var description: String? = null
    @JvmField var endTime: String? = null
    @JvmField var endValue: String? = null
    @JvmField var label: String? = null
    @JvmField var summary: String? = null
    @JvmField var note: String? = null
    @JvmField var showApprover: Boolean? = null

    var overtimeFrom: String? get() = startTime; set(value) { startTime = value }
    var toDate: String? get() = detail; set(value) { detail = value }
    var overtimeTo: String? get() = endTime; set(value) { endTime = value }
    var dateDisplay: String? get() = startValue; set(value) { startValue = value }
    var overtimeFromDisplay: String? get() = description; set(value) { description = value }
    var toDateDisplay: String? get() = endValue; set(value) { endValue = value }
    var overtimeToDisplay: String? get() = label; set(value) { label = value }
    var hourString: String? get() = summary; set(value) { summary = value }
    var notes: String? get() = note; set(value) { note = value }
    var approved: Boolean get() = showApprover == true; set(value) { showApprover = value }
    /** The request's dates as the time pickers (StartTimeListener, EndTimeListener) read them. */
    var startDate: String? get() = date; set(value) { date = value }
    var endDate: String? get() = detail; set(value) { detail = value }
    fun notifyChange(fieldId: Int) = notifyPropertyChanged(fieldId)

    /** The approved times and hours the approver edits start as the requested ones shown above. */
    var approvedFromTime: String? get() = description; set(value) { description = value }
    var approvedToTime: String? get() = label; set(value) { label = value }
    var approvedHourString: String? get() = summary; set(value) { summary = value }
    var approverRemarks: String? get() = subtitle; set(value) { subtitle = value }
}

/** The form state under the name PriorOTRequestDetailViewModel builds it. */
typealias ApprovalFormState = PriorOTRequestDetailRow

/** The prior-overtime row the screen receives, as its view model names it. */
typealias RequestDetail = ReimbursementRecord
