/*
 * Extension properties and functions that give FaceCheckInViewModel, LogTypeOption,
 * ThumbnailState, AuthDataHandler, FormatSelector and DateHelper's companion a second set of
 * names, each forwarding to one existing member. The var extensions read and write the underlying
 * field directly and hold no state of their own, so a write under either name is seen under the
 * other. The function extensions return whatever the wrapped call returns and pass their argument
 * on unchanged.
 */
package com.obladex.hcmv3.time.ui.activity

import app.timelog.FaceCheckInViewModel
import app.timelog.ImageCaptureListener
import app.timelog.LogTypeOption
import app.timelog.ThumbnailState
import app.util.DateHelper
import app.util.FormatSelector
import com.obladex.hcmv3.common.utils.getCurrentDate
import com.obladex.hcmv3.common.data.AuthDataHandler

/*
 * The names TimeLogMapActivity gives the members of FaceCheckInViewModel, its ThumbnailState and
 * the settings. The pairs follow the places where the activity and the view model do the same
 * thing (the automatic log, the registration and verification steps, the retry countdown).
 */
val FaceCheckInViewModel.viewState: ThumbnailState get() = stateFlags
/**
 * Each var below reads and writes exactly the view-model field on its right. The extension name
 * and the field name differ, so finding every use of one field takes a search for both names.
 */
var FaceCheckInViewModel.currentLocation get() = lastLocation; set(v) { lastLocation = v }
var FaceCheckInViewModel.addressJson get() = locationDetails; set(v) { locationDetails = v }
var FaceCheckInViewModel.logType get() = captureTypeCode; set(v) { captureTypeCode = v }
var FaceCheckInViewModel.isTimeIn get() = isCheckIn; set(v) { isCheckIn = v }
var FaceCheckInViewModel.deepLinkEnabled get() = isOffline; set(v) { isOffline = v }
var FaceCheckInViewModel.autoLogStarted get() = isDirectSubmit; set(v) { isDirectSubmit = v }
var FaceCheckInViewModel.manualMode get() = isCheckRequired; set(v) { isCheckRequired = v }
var FaceCheckInViewModel.locationReady get() = isFaceEnrolled; set(v) { isFaceEnrolled = v }
var FaceCheckInViewModel.locationsLoaded get() = isNotifyEnabled; set(v) { isNotifyEnabled = v }
var FaceCheckInViewModel.cameraMode get() = isCameraOpened; set(v) { isCameraOpened = v }
var FaceCheckInViewModel.cameraStarted get() = isSurfaceAvailable; set(v) { isSurfaceAvailable = v }
var FaceCheckInViewModel.previewReady get() = isNewSession; set(v) { isNewSession = v }
var FaceCheckInViewModel.registrationMode get() = isRegistrationFlow; set(v) { isRegistrationFlow = v }
var FaceCheckInViewModel.registrationStarted get() = isDialogShown; set(v) { isDialogShown = v }
var FaceCheckInViewModel.faceDetectSupported get() = isFaceDetectEnabled; set(v) { isFaceDetectEnabled = v }
var FaceCheckInViewModel.maxFaceDetectMode get() = faceDetectMode; set(v) { faceDetectMode = v }
var FaceCheckInViewModel.flashSupported get() = isAeModeEnabled; set(v) { isAeModeEnabled = v }
var FaceCheckInViewModel.progressListener get() = actionCallback; set(v) { actionCallback = v }
var FaceCheckInViewModel.actionListener get() = messageCallback; set(v) { messageCallback = v }
var FaceCheckInViewModel.resultListener get() = navigationListener; set(v) { navigationListener = v }
/**
 * These have no setter, so the lock, group id and option list can only be read through these
 * names.
 */
val FaceCheckInViewModel.cameraLock get() = cameraOpenCloseLock
val FaceCheckInViewModel.shiftName get() = personGroupId
val FaceCheckInViewModel.logTypes get() = shiftOptions
/**
 * Computed on every read: each access constructs a new ImageCaptureListener bound to this view
 * model, so two reads give two distinct listener objects.
 */
val FaceCheckInViewModel.imageAvailableListener get() = ImageCaptureListener(this)
val LogTypeOption.id get() = typeCode
/**
 * The type string is passed on to showRetryDialog, and the state string to submitAttendance,
 * unchanged.
 */
fun FaceCheckInViewModel.startAutoTimeLog() = validateLocationAndSubmit()
fun FaceCheckInViewModel.startFaceCapture(type: String) = showRetryDialog(type)
fun FaceCheckInViewModel.submitTimeLog(state: String) = submitAttendance(state)

/**
 * Each setter forwards its Boolean to one ThumbnailState setter. ActivityTimelogMapBinding later
 * turns the ThumbnailState fields into visibility; for example, setVerifyVisible(true) calls
 * setExpanded, and the binding shows cameraPanel from the expanded field.
 */
fun ThumbnailState.setRegisterVisible(v: Boolean) = setMounted(v)
fun ThumbnailState.setRegisterPanelVisible(v: Boolean) = setVisible(v)
fun ThumbnailState.setVerifyVisible(v: Boolean) = setExpanded(v)
fun ThumbnailState.setVerifyPanelVisible(v: Boolean) = setEnabled(v)
fun ThumbnailState.setCheckInVisible(v: Boolean) = setDragging(v)
fun ThumbnailState.setCheckOutVisible(v: Boolean) = setLoading(v)
fun ThumbnailState.setActionsEnabled(v: Boolean) = setDismissed(v)
fun ThumbnailState.setCaptureVisible(v: Boolean) = setHovered(v)
fun ThumbnailState.setResultVisible(v: Boolean) = setSelected(v)

/**
 * Each of these returns what the wrapped AuthDataHandler getter returns.
 */
fun AuthDataHandler.isFaceAttendanceEnabled() = isEmpFaceAuthEnabledCompany()
fun AuthDataHandler.isCameraCaptureEnabled() = isEmpFaceAuthEnabled()
fun AuthDataHandler.isFaceRegistered() = isEmpFaceAuthRegistered()
fun AuthDataHandler.isMockLocationCheckEnabled() = isFakeGpsCheckEnabled()
fun AuthDataHandler.lightColor() = getCustomColor9()

/* The clock and date texts: the format selector's clock and date formatters, on ISO timestamps. */
val FormatSelector.formatter: FormatSelector? get() = this
fun FormatSelector.formatTime(iso: String?) = clockFormatter.isoToHourMinute(iso)
/**
 * Both parts come from the same iso string and are joined by one space: with a date text D and a
 * clock text T, the result is "D T".
 */
fun FormatSelector.formatDateTime(iso: String?) = dateFormatter.format(iso) + " " + clockFormatter.isoToHourMinute(iso)
/**
 * This gives DateHelper's ISO timestamp. currentDateString below instead gives the day string from
 * the common getCurrentDate.
 */
fun DateHelper.Companion.currentDate() = getNowIsoTimestamp()
/** The day the shift is asked for, as the time module's requests send it (yyyy/MM/dd). */
fun DateHelper.Companion.currentDateString() = getCurrentDate()
