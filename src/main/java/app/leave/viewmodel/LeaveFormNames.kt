/*
 * Maps a second set of names onto existing properties and methods of LeaveFormBinding,
 * LeaveRequestViewModel and a few picker, adapter, formatter and callback types. Each member is a
 * one-line delegation: var names read and write one underlying property, val names only read one,
 * and the update functions each write one. None of these delegations calls notifyPropertyChanged.
 * LeaveSingleDaySetListener assigns toDateDisplay and fromDateDisplay and then notifies ids 17 and
 * 18 itself, so a caller writing through these names may need to notify in the same way.
 */
package app.leave.viewmodel

import adapters.CoveringPersonAdapter
import android.graphics.drawable.StateListDrawable
import android.widget.TextView
import app.callbacks.ValueCallback
import app.util.FormatSelector
import app.util.TimeConversion
import calendar.DateTimePickerDialog
import java.util.Calendar

// The names the leave form's binding (app.databinding2.FormFragmentBinding) gives the members of the
// view model, its form state and its lists. Each form name reads and writes the property that
// notifies the same binding id.

val LeaveType.id get() = leaveTypeCode
/**
 * id gives the numeric leaveTypeCode and code the string systemLeaveTypeCode, so the two names are
 * not interchangeable.
 */
val LeaveType.code get() = systemLeaveTypeCode
/**
 * The same name days reads value on a LeaveDayItem but hours on a LeaveTimeEntry.
 */
val LeaveDayItem.days get() = value
val LeaveTimeEntry.days get() = hours

/**
 * aHrDateText stands for toDateDisplay and dateHrText for fromDateDisplay, the two displays the
 * single-day listener sets and then notifies as 17 and 18.
 */
var LeaveFormBinding.aHrDateText: String?
    get() = toDateDisplay
    set(value) { toDateDisplay = value }
var LeaveFormBinding.dateHrText: String?
    get() = fromDateDisplay
    set(value) { fromDateDisplay = value }
var LeaveFormBinding.addressText: String?
    get() = createdOn
    set(value) { createdOn = value }
var LeaveFormBinding.subjectText: String?
    get() = employeeName
    set(value) { employeeName = value }
var LeaveFormBinding.detailsText: String?
    get() = comments
    set(value) { comments = value }
var LeaveFormBinding.offSelectedCount: String?
    get() = requestId
    set(value) { requestId = value }
var LeaveFormBinding.offSummary: String?
    get() = attachmentName
    set(value) { attachmentName = value }
var LeaveFormBinding.statusLabel: String?
    get() = endDate
    set(value) { endDate = value }
var LeaveFormBinding.contactText: String?
    get() = modifiedOn
    set(value) { modifiedOn = value }
var LeaveFormBinding.lieuSummary: String?
    get() = approver
    set(value) { approver = value }
var LeaveFormBinding.lieuSelectedCount: String?
    get() = submitDate
    set(value) { submitDate = value }
/**
 * requiredDays and noOfDays in LeaveRequestAccessors both write shortText, so a write through
 * either changes what the other reads.
 */
var LeaveFormBinding.requiredDays: String?
    get() = shortText
    set(value) { shortText = value }
var LeaveFormBinding.extraText: String?
    get() = durationText
    set(value) { durationText = value }
var LeaveFormBinding.remarksText: String?
    get() = leaveId
    set(value) { leaveId = value }
var LeaveFormBinding.itemDateText: String?
    get() = dateText
    set(value) { dateText = value }
/**
 * Most read-only names below have a matching update function further down that writes the same
 * property, so the value passed to the update is what the read-only name returns.
 */
val LeaveFormBinding.detailLabel get() = reason
val LeaveFormBinding.startTimeText get() = startTime
val LeaveFormBinding.endTimeText get() = endTime
val LeaveFormBinding.noteText get() = durationLabel
/**
 * hourTabBackground and dayTabBackground read what updateHourTabBackground and
 * updateDayTabBackground store.
 */
val LeaveFormBinding.hourTabBackground get() = backgroundDrawable
val LeaveFormBinding.dayTabBackground get() = selectedDrawable
val LeaveFormBinding.dateTimeText get() = dateRange
val LeaveFormBinding.toggleLabel get() = fromDateText
val LeaveFormBinding.commentText get() = year
/**
 * warningVisible reads showDuration, which updateOffDialogOpen writes: after
 * updateOffDialogOpen(true), warningVisible gives true.
 */
val LeaveFormBinding.warningVisible get() = showDuration
val LeaveFormBinding.detailVisible get() = isPending
/**
 * messageVisible reads toHalfDay, which updateLieuDialogOpen writes.
 */
val LeaveFormBinding.messageVisible get() = toHalfDay
/**
 * isApproved has four writers: updateNoteVisible here, and setHourlyVisible and setApproved in
 * LeaveRequestAccessors.
 */
val LeaveFormBinding.hintVisible get() = isApproved
/**
 * toggleVisible reads halfDay, which updateToggleEnabled, setHalfDay and setIsHalfDay all write.
 */
val LeaveFormBinding.toggleVisible get() = halfDay
val LeaveFormBinding.infoVisible get() = isDraft
val LeaveFormBinding.footerVisible get() = requestable
val LeaveFormBinding.stepperVisible get() = isRequired
val LeaveFormBinding.lieuVisible get() = isRefreshing
val LeaveFormBinding.extraVisible get() = isEditable
val LeaveFormBinding.coverPersonVisible get() = isDetailedView
val LeaveFormBinding.headerVisible get() = fromHalfDay
/**
 * statusVisible reads isFullDay, which updateDetailEnabled writes.
 */
val LeaveFormBinding.statusVisible get() = isFullDay
/**
 * modeTabsVisible reads isCancelable, which updateDayMode writes. offDaysVisible reads
 * hasAttachment, which updateHourMode writes.
 */
val LeaveFormBinding.modeTabsVisible get() = isCancelable
val LeaveFormBinding.offDaysVisible get() = hasAttachment

fun LeaveFormBinding.updateStartTimeText(text: String?) { startTime = text }
fun LeaveFormBinding.updateEndTimeText(text: String?) { endTime = text }
/**
 * updateDurationText writes durationTime, as setDurationTime does. extraText reads durationText,
 * which is a different property.
 */
fun LeaveFormBinding.updateDurationText(text: String?) { durationTime = text }
fun LeaveFormBinding.updateNoteText(text: String?) { durationLabel = text }
fun LeaveFormBinding.updateNoteVisible(visible: Boolean) { isApproved = visible }
/**
 * updateDateText writes leaveTypeName, the same property setLeaveTypeName writes.
 */
fun LeaveFormBinding.updateDateText(text: String?) { leaveTypeName = text }
/**
 * A null text is stored as the empty string, so updateCommentText(null) leaves year as "" rather
 * than null.
 */
fun LeaveFormBinding.updateCommentText(text: String?) { year = text ?: "" }
fun LeaveFormBinding.updateDateTimeText(text: String?) { dateRange = text }
fun LeaveFormBinding.updateToggleLabel(text: String?) { fromDateText = text }
fun LeaveFormBinding.updateToggleEnabled(enabled: Boolean) { halfDay = enabled }
fun LeaveFormBinding.updateDetailLabel(text: String?) { reason = text }
fun LeaveFormBinding.updateDetailEnabled(enabled: Boolean) { isFullDay = enabled }
fun LeaveFormBinding.updateHourTabBackground(drawable: StateListDrawable?) { backgroundDrawable = drawable }
fun LeaveFormBinding.updateDayTabBackground(drawable: StateListDrawable?) { selectedDrawable = drawable }
fun LeaveFormBinding.updateHourMode(shown: Boolean) { hasAttachment = shown }
fun LeaveFormBinding.updateDayMode(shown: Boolean) { isCancelable = shown }
fun LeaveFormBinding.updateLieuDialogOpen(open: Boolean) { toHalfDay = open }
fun LeaveFormBinding.updateOffDialogOpen(open: Boolean) { showDuration = open }

/**
 * form, observableState and getFormState all return the same formState.
 */
val LeaveRequestViewModel.form get() = formState
val LeaveRequestViewModel.preferences get() = authData
val LeaveRequestViewModel.formats get() = dateFormatAdapter
val LeaveRequestViewModel.executor get() = authSettings
/**
 * The !! makes message throw NullPointerException whenever errorView is null.
 */
val LeaveRequestViewModel.message get() = errorView!!
val LeaveRequestViewModel.actionCallback get() = navigator
val LeaveRequestViewModel.coverPersonAdapter get() = clinicStore
val LeaveRequestViewModel.lieuAdapter get() = timeSlotStore
val LeaveRequestViewModel.offDayAdapter get() = hourStore
val LeaveRequestViewModel.pendingLieuDays get() = leaveDaysAlt
val LeaveRequestViewModel.offDays get() = lieuDays
val LeaveRequestViewModel.pendingOffDays get() = dofDays
val LeaveRequestViewModel.selectedLeaveTypeId get() = selectedLeaveTypeCode
/**
 * customPicker, isLeaveDayEligible and setHourlyMidnight all reach isHourlyMidnight.
 */
val LeaveRequestViewModel.customPicker get() = isHourlyMidnight
val LeaveRequestViewModel.initialDate get() = startDate
/**
 * aHrCalendar (startTimeCalendar) and dateHrCalendar (endTimeCalendar) are the calendars the
 * single-day listener sets to the picked day. planCalendar and dateCalendar are the end and start
 * date calendars.
 */
val LeaveRequestViewModel.planCalendar: Calendar get() = endCalendar
val LeaveRequestViewModel.dateCalendar: Calendar get() = startCalendar
val LeaveRequestViewModel.itemCalendar: Calendar get() = hourlyStartCalendar
val LeaveRequestViewModel.aHrCalendar: Calendar get() = startTimeCalendar
val LeaveRequestViewModel.dateHrCalendar: Calendar get() = endTimeCalendar
var LeaveRequestViewModel.selectedDate: String?
    get() = endDate
    set(value) { endDate = value }
var LeaveRequestViewModel.dialogMessageView: TextView?
    get() = dateLabel
    set(value) { dateLabel = value }
/**
 * These are view-model names, not the binding's startTime and endTime. The single-day listener
 * resets noOfHours to 0.0 and hourString to "00:00".
 */
var LeaveRequestViewModel.startTime: String
    get() = fromTime
    set(value) { fromTime = value }
var LeaveRequestViewModel.endTime: String
    get() = toTime
    set(value) { toTime = value }
var LeaveRequestViewModel.duration: Double
    get() = noOfHours
    set(value) { noOfHours = value }
var LeaveRequestViewModel.durationText: String
    get() = hourString
    set(value) { hourString = value }
/**
 * dayMode returns isHourly, so true means hourly mode.
 */
var LeaveRequestViewModel.dayMode: Boolean
    get() = isHourly
    set(value) { isHourly = value }
/**
 * Several names share a field: detailSelected, halfDayStart and isHalfDayStart(); labelSelected,
 * halfDayEnd and setHalfDayEnd; labelChecked, submitting and setSubmitting.
 */
var LeaveRequestViewModel.detailChecked: Boolean
    get() = isAutoCalc
    set(value) { isAutoCalc = value }
var LeaveRequestViewModel.detailSelected: Boolean
    get() = isHalfDayStart
    set(value) { isHalfDayStart = value }
var LeaveRequestViewModel.labelChecked: Boolean
    get() = isSubmitting
    set(value) { isSubmitting = value }
var LeaveRequestViewModel.labelSelected: Boolean
    get() = isHalfDayEnd
    set(value) { isHalfDayEnd = value }
var LeaveRequestViewModel.statusChecked: Boolean
    get() = isLoaded
    set(value) { isLoaded = value }
var LeaveRequestViewModel.statusSelected: Boolean
    get() = pendingFlag
    set(value) { pendingFlag = value }

/**
 * recalculate runs submitDraft. The single-day listener calls submitDraft(true, true) only after
 * resetting its fields.
 */
fun LeaveRequestViewModel.changeDuration(dir: String, form: LeaveFormBinding) = stepLeaveYear(dir, form)
fun LeaveRequestViewModel.recalculate(showProgress: Boolean, isDraft: Boolean) = submitDraft(showProgress, isDraft)
fun LeaveRequestViewModel.submit() = validateAndSubmit()

/**
 * clockFormatter can be null, so a caller using timeFormatter must handle null. The single-day
 * listener uses !! on it.
 */
val FormatSelector.timeFormatter: TimeConversion? get() = clockFormatter
/**
 * format("00:00") goes through toAmPm, the same call the single-day listener uses to show reset
 * times.
 */
fun TimeConversion.format(hhMm: String?) = toAmPm(hhMm)
fun ValueCallback.onAction(value: String) = onResult(value)

var DateTimePickerDialog.is24HourView: Boolean
    get() = is24Hour
    set(value) { is24Hour = value }
/**
 * calendar stands for the dialog's selectedDate, which may be null.
 */
var DateTimePickerDialog.calendar: Calendar?
    get() = selectedDate
    set(value) { selectedDate = value }
fun DateTimePickerDialog.open() = show()
var CoveringPersonAdapter.itemClickListener: CoveringPersonAdapter.OnPersonSelectedListener?
    get() = listener
    set(value) { listener = value }
/**
 * The cast is unchecked because generic types are erased at runtime, so it never fails and the
 * same list object is passed to the adapter.
 */
fun adapters.CheckableAdapter.update(context: android.content.Context, items: ArrayList<LeaveTimeEntry>): Unit = setItems(context, items)
@Suppress("UNCHECKED_CAST")
fun adapters.DayOffLeaveAdapter.update(context: android.content.Context, items: ArrayList<LeaveDayItem>): Unit =
    updateItems(context, items as ArrayList<LeaveDayItem?>)

/** The covering-person search the search field starts (the search text watcher's name for it). */
typealias SearchCoveringPersonCommand = CoverPersonSearchCallback
