package app.timelog

import app.prefs.AppPreferences
import com.obladex.hcmv3.R

/*
 * The names the time-log view model gives the settings it reads: the face person group is the
 * tenant code, the allowed radius the geo-fence radius, address lookup the location capture flag
 * and manual or automatic capture the employee's face registration.
 */
fun AppPreferences.getFaceGroup() = getTenantCodeName()
fun AppPreferences.getLocationRadius() = getGeoFenceRadius()
fun AppPreferences.isAddressLookupEnabled() = isLocationCaptureEnabled()
fun AppPreferences.isManualCaptureEnabled() = isEmpFaceAuthRegistered()
fun AppPreferences.isAutoCaptureEnabled() = isEmpFaceAuthRegistered()
fun AppPreferences.setFaceAuthEnabled(on: Boolean) = setEmpFaceAuthRegistered(on)
fun AppPreferences.isAutoCloseEnabled() = preferenceHelper.readBoolean(context.getString(R.string.tag_is_auto_close_enable))
fun AppPreferences.isCloseAfterMarkEnabled() = preferenceHelper.readBoolean(context.getString(R.string.tag_is_close_after_mark_enable))
fun AppPreferences.isTimeLogLocationEnabled() = isLocationCaptureEnabled()
fun AppPreferences.successColor() = getCustomColor3()
