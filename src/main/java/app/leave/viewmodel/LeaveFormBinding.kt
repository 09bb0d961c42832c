/*
 * Holds the observable state of the leave form for Android data binding. Each property marked
 * Bindable with a custom setter stores its value and then calls notifyPropertyChanged with a
 * literal integer property id. That id decides which bound expressions refresh. fromDateDisplay,
 * toDateDisplay, dateText and durationText are bindable but have plain setters, so callers must
 * notify for them. EndDateSetListener and StartDateSetListener do this after assigning. The fields
 * below selectedPosition, except isRefreshing, carry no binding annotation and send no
 * notification.
 */
package app.leave.viewmodel

import android.graphics.drawable.StateListDrawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.DateHelper

class LeaveFormBinding : BaseObservable() {

    @get:Bindable
    var requestable: Boolean? = null
        set(RequestableLeave) {
            field = RequestableLeave
            // Passes a fixed id rather than a generated field reference, so the literal must stay
            // equal to the id the layout binds to this property. The other notifying setters
            // follow the same pattern.
            notifyPropertyChanged(16)
        }

    @get:Bindable
    var showDuration: Boolean? = null
        set(haveDuration) {
            field = haveDuration
            notifyPropertyChanged(100)
        }

    /**
     * Filled once, at construction, from DateHelper.getCurrentYear() and kept as a String; it
     * changes only when assigned.
     */
    @get:Bindable
    var year=DateHelper. getCurrentYear().toString()
        set(value) {
            field = value
            notifyPropertyChanged(568)
        }

    @get:Bindable
    var backgroundDrawable: StateListDrawable? = null
        set(backgroundDrawable) {
            field = backgroundDrawable
            notifyPropertyChanged(443)
        }

    @get:Bindable
    var selectedDrawable: StateListDrawable? = null
        set(selectedDrawable) {
            field = selectedDrawable
            notifyPropertyChanged(449)
        }

    @get:Bindable
    var hasAttachment: Boolean? = null
        set(HasAttachment) {
            field = HasAttachment
            notifyPropertyChanged(101)
        }

    @get:Bindable
    var isPending: Boolean? = null
        set(pendinglist) {
            field = pendinglist
            notifyPropertyChanged(108)
        }

    /**
     * Nullable Booleans here keep null apart from false; a binding sees null until a value is
     * first assigned.
     */
    @get:Bindable
    var isApproved: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(226)
        }

    @get:Bindable
    var isCancelable: Boolean? = null
        set(HasRejected) {
            field = HasRejected
            notifyPropertyChanged(178)
        }

    @get:Bindable
    var leaveTypeName: String? = null
        set(leaveTypeName) {
            field = leaveTypeName
            notifyPropertyChanged(164)
        }

    @get:Bindable
    var isFullDay: Boolean? = null
        set(fullday) {
            field = fullday
            notifyPropertyChanged(163)
        }

    @get:Bindable
    var reason: String? = null
        set(reason) {
            field = reason
            notifyPropertyChanged(167)
        }

    @get:Bindable
    var fromHalfDay: Boolean? = null
        set(fromHalfDay) {
            field = fromHalfDay
            notifyPropertyChanged(180)
        }

    @get:Bindable
    var toHalfDay: Boolean? = null
        set(toHalfDay) {
            field = toHalfDay
            notifyPropertyChanged(212)
        }

    /**
     * Assigning this alone doesn't refresh bound views; StartDateSetListener calls
     * notifyPropertyChanged on the form after setting it.
     */
    @get:Bindable
    var fromDateDisplay: String? = null

    /**
     * Same as fromDateDisplay: no notification on assignment, so the caller must notify after
     * setting it.
     */
    @get:Bindable
    var toDateDisplay: String? = null



    @get:Bindable
    var dateRange: String? = null
        set(dateRange) {
            field = dateRange
            notifyPropertyChanged(509)
        }

    /**
     * Bindable without a notifying setter, so a new value only reaches the layout when something
     * else triggers a notification.
     */
    @get:Bindable
    var durationText: String? = null

    @get:Bindable
    var halfDay: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(513)
        }

    @get:Bindable
    var startTime: String? = null
        set(startTime) {
            field = startTime
            notifyPropertyChanged(181)
        }

    @get:Bindable
    var endTime: String? = null
        set(endTime) {
            field = endTime
            notifyPropertyChanged(183)
        }

    /**
     * EndDateSetListener sets this and then notifies explicitly, since the setter is plain.
     */
    @get:Bindable
    var dateText: String? = null



    @get:Bindable
    var durationTime: String? = null
        set(duration) {
            field = duration
            notifyPropertyChanged(238)
        }

    @get:Bindable
    var fromDateText: String?=null
        set(FromText) {
            field = FromText
            notifyPropertyChanged(512)
        }


    @get:Bindable
    var durationLabel: String? = null
        set(durationLabel) {
            field = durationLabel
            notifyPropertyChanged(224)
        }

/**
 * Plain index that starts at 0; it is not bindable and notifies nothing.
 */
var  selectedPosition=0

    var isDetailedView: Boolean? = null

    var endDate: String? = null
    var isEditable: Boolean? = null
    var isDraft: Boolean? = null
    var isRequired: Boolean? = null

    /**
     * Among the trailing fields, only this one is bindable and notifies on assignment.
     */
    @get:Bindable
    var isRefreshing: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(213)
        }

    var shortText: String? = null

    var submitDate: String? = null
    var createdOn: String? = null
    var modifiedOn: String? = null

    var employeeName: String? = null
    var approver: String? = null
    var comments: String? = null
    var leaveId: String? = null
    var requestId: String? = null

    var attachmentName: String? = null
}
