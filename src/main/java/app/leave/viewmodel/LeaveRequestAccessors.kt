/*
 * Gives LeaveRequestViewModel, LeaveFormBinding, AppPreferences, LeaveReasonItem and several
 * adapters and callbacks the get, set and is method names their callers use, each delegating to
 * one existing property or method. Several names reach the same field, so a write through one is
 * seen by all: totalHours through getDateDisplay, setDateDisplay and dateRange, and isDefault
 * through defaultguard and getDefaultguard. The @JvmName annotations give some functions a
 * different JVM name from the accessor generated for an extension property of the same name.
 */
package app.leave.viewmodel

// The getters and setters, Java style, that the leave form's callbacks call on the view model and
// its form state.

import app.prefs.AppPreferences
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse

fun LeaveRequestViewModel.getRepository() = repository
fun LeaveRequestViewModel.getContext() = context
fun LeaveRequestViewModel.getAuthData() = authData
fun LeaveRequestViewModel.getFormState() = formState
fun LeaveRequestViewModel.getProgressView() = progressView
fun LeaveRequestViewModel.getSelectedLeaveTypeCode() = selectedLeaveTypeCode
fun LeaveRequestViewModel.getSelectedReasonCode() = selectedReasonCode
fun LeaveRequestViewModel.getRemarksText() = remarksText
fun LeaveRequestViewModel.getLeaveReasons() = leaveReasons
/**
 * The !! makes getStartDate and getEndDate throw NullPointerException when the date is null. For
 * example, setStartDate(null) followed by getStartDate() throws.
 */
fun LeaveRequestViewModel.getStartDate() = startDate!!
fun LeaveRequestViewModel.setStartDate(value: String?) { startDate = value }
fun LeaveRequestViewModel.getEndDate() = endDate!!
fun LeaveRequestViewModel.setEndDate(value: String?) { endDate = value }
fun LeaveRequestViewModel.getStartCalendar() = startCalendar
fun LeaveRequestViewModel.getEndCalendar() = endCalendar
/**
 * getHourlyDate reads hoursLabel, while getDateDisplay reads totalHours.
 */
fun LeaveRequestViewModel.getHourlyDate() = hoursLabel
fun LeaveRequestViewModel.setHourlyDate(value: String?) { hoursLabel = value }
fun LeaveRequestViewModel.getDateDisplay() = totalHours
fun LeaveRequestViewModel.setDateDisplay(value: String?) { totalHours = value }
fun LeaveRequestViewModel.setLeaveDayValues(value: String?) { leaveDayValues = value }
fun LeaveRequestViewModel.setHourlyMidnight(value: Boolean) { isHourlyMidnight = value }
fun LeaveRequestViewModel.isLeaveDayEligible() = isHourlyMidnight
fun LeaveRequestViewModel.isHourly() = isHourly
fun LeaveRequestViewModel.isSingleDay() = isSingleDay
fun LeaveRequestViewModel.isHalfDayStart() = isHalfDayStart
fun LeaveRequestViewModel.isHalfDayEnd() = isHalfDayEnd
fun LeaveRequestViewModel.isPendingFlag() = pendingFlag
/**
 * The setter of the submitting property compiles to setSubmitting with the same parameters, so
 * this function takes the JVM name setSubmittingFlag. Kotlin code still calls it setSubmitting.
 */
@JvmName("setSubmittingFlag")
fun LeaveRequestViewModel.setSubmitting(value: Boolean) { isSubmitting = value }
/**
 * The same clash exists with the setter of halfDayEnd, hence the JVM name setHalfDayEndFlag.
 */
@JvmName("setHalfDayEndFlag")
fun LeaveRequestViewModel.setHalfDayEnd(value: Boolean) { isHalfDayEnd = value }
/**
 * triggerRecalculation runs refreshBalances, not submitDraft.
 */
fun LeaveRequestViewModel.triggerRecalculation() = refreshBalances()

/**
 * noOfDays shares shortText with requiredDays in LeaveFormNames.
 */
var LeaveFormBinding.noOfDays: String?
    get() = shortText
    set(value) { shortText = value }
/**
 * This is the call the single-day listener makes with 17 and 18 after assigning the two date
 * displays.
 */
fun LeaveFormBinding.notifyChange(fieldId: Int) = notifyPropertyChanged(fieldId)
fun LeaveFormBinding.setHourlyVisible(visible: Boolean?) { isApproved = visible }
/**
 * setHalfDay and setIsHalfDay both write halfDay and accept null.
 */
fun LeaveFormBinding.setHalfDay(value: Boolean?) { halfDay = value }
fun LeaveFormBinding.setIsHalfDay(value: Boolean?) { halfDay = value }
fun LeaveFormBinding.setLeaveTypeName(value: String?) { leaveTypeName = value }
fun LeaveFormBinding.setFromDateText(value: String?) { fromDateText = value }
fun LeaveFormBinding.setDateRange(value: String?) { dateRange = value }
fun LeaveFormBinding.setStartTime(value: String?) { startTime = value }
fun LeaveFormBinding.setEndTime(value: String?) { endTime = value }
fun LeaveFormBinding.setDurationTime(value: String?) { durationTime = value }
fun LeaveFormBinding.setDurationLabel(value: String?) { durationLabel = value }
/**
 * setApproved and setHourlyVisible both write isApproved.
 */
fun LeaveFormBinding.setApproved(value: Boolean?) { isApproved = value }

fun DefultObjectResponse.getData() = data
val AppPreferences.country get() = getLegislativeCode()
/**
 * The getter of country compiles to getCountry, so this function takes the JVM name
 * getCountryCode.
 */
@JvmName("getCountryCode")
fun AppPreferences.getCountry() = getLegislativeCode()

var LeaveRequestViewModel.dateRange: String?
    get() = totalHours
    set(value) { totalHours = value }
var LeaveRequestViewModel.submitting: Boolean
    get() = isSubmitting
    set(value) { isSubmitting = value }
var LeaveRequestViewModel.halfDayEnd: Boolean
    get() = isHalfDayEnd
    set(value) { isHalfDayEnd = value }
var LeaveRequestViewModel.defaultguard: Boolean
    get() = isDefault
    set(value) { isDefault = value }
/**
 * The getter of defaultguard compiles to getDefaultguard, hence the JVM name getDefaultguardFlag.
 */
@JvmName("getDefaultguardFlag")
fun LeaveRequestViewModel.getDefaultguard() = isDefault
fun LeaveDocumentInfo.getIndex() = index
val LeaveRequestViewModel.observableState get() = formState

/** Hourly leave (the hours tab) is on for the tenant. */
fun AppPreferences.isHalfDayAllowed() = isHourlyLeaveEnable()
/** The legislative code hourly leave applies to. */
fun AppPreferences.defaultCountry() = preferenceHelper.readString(context.getString(com.obladex.hcmv3.common.R.string.tag_hourly_leave_legislative_code))

/**
 * DateHolder is the same class as LeaveReasonItem, so the name and id extensions below work on
 * either.
 */
typealias DateHolder = LeaveReasonItem
/**
 * Reading name throws NullPointerException when reasonName is null.
 */
var LeaveReasonItem.name: String
    get() = reasonName!!
    set(value) { reasonName = value }
var LeaveReasonItem.id: Int
    get() = reasonCode
    set(value) { reasonCode = value }

/**
 * setResourceFlag looks up resId with the given context and passes the resulting text to setFlag.
 */
fun app.callbacks.ProfileActionCallback.setResourceFlag(context: android.content.Context, resId: Int, value: Boolean) =
    setFlag(context.getString(resId), value)
/**
 * This does the same as update in LeaveFormNames, using the same unchecked cast.
 */
@Suppress("UNCHECKED_CAST")
fun adapters.DayOffLeaveAdapter.updateItems(context: android.content.Context, items: ArrayList<LeaveDayItem>): Unit =
    updateItems(context, items as ArrayList<LeaveDayItem?>)
fun app.util.CustomDropDownAdapter.setData(context: android.content.Context, items: ArrayList<String>) = updateItems(context, items)
/**
 * saveAttachments hands the list to the adapter's updateItems.
 */
@Suppress("UNCHECKED_CAST")
fun adapters.AttachmentAdapter.saveAttachments(context: android.content.Context, items: ArrayList<StringTriple>): Unit =
    updateItems(context, items as ArrayList<StringTriple?>)
/**
 * callback returns progressView, the same value getProgressView returns.
 */
val LeaveRequestViewModel.callback get() = progressView
val app.util.DateHelper.Companion.dayMonthYearFormat get() = getDayMonthYearFormat()
val app.util.DateFormatter.dateFormat get() = getDateFormat()
/** setFlag with its flag named as the leave list's callbacks name it. */
fun app.callbacks.ProfileActionCallback.setFlag(key: String, isErrorOrLoading: Boolean): Unit = setFlag(key, isErrorOrLoading)
/**
 * halfDayStart is one more name for isHalfDayStart, alongside detailSelected.
 */
var LeaveRequestViewModel.halfDayStart: Boolean
    get() = isHalfDayStart
    set(value) { isHalfDayStart = value }
