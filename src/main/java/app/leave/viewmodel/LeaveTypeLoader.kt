/*
 * Loads the leave types for one type code when the shared state reports success, and uses the
 * first entry to set up the leave request form. The three StateCallback hooks send sign-out to
 * logout, failure to a no-data progress flag, and success to a Main-dispatcher coroutine that
 * fetches from viewModel.repository. The parsed list replaces viewModel.leaveTypes and is pushed
 * to leaveTypeStore. The first type's fields then fill the bound formState and decide which
 * follow-up tasks are posted through authSettings. Each handled exception clears the progress
 * flag, and the NoDataException path also empties the list and the store.
 */
package app.leave.viewmodel

import android.graphics.Color
import app.state.StateCallback
import app.util.DataReadException as ApiException
import app.util.DataWriteException as NoDataException
import app.util.ContentException as NoInternetException
import app.util.NumberHelper
import app.util.ResponseException as ServerException
import app.util.pillOutlined
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Keeps no state of its own: it reads and writes the fields of viewModel, and typeCode is passed
 * unchanged to repository.getLeaveTypes.
 */
class LeaveTypeLoader(
    val viewModel: LeaveRequestViewModel,
    val typeCode: Int
) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        // This is the only call here that passes true together with the no_data text; every catch
        // clause below passes an empty string and false instead.
        viewModel.progressView?.setResourceFlag(viewModel.context.getString(R.string.no_data), true)
    }

    override fun onStateSuccess() {
        viewModel.progressView?.refresh()
        // Each success creates a new scope on Dispatchers.Main, so every view-model and formState
        // write in fetchLeaveTypes runs on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            fetchLeaveTypes()
        }
    }

    /**
     * Parses the response into LeaveType objects, then sets up the form from leaveTypes[0]. The
     * steps after the loop only ever read the first entry, so they rely on the response holding at
     * least one leave type.
     */
    private suspend fun fetchLeaveTypes() {
        try {
            val response = viewModel.repository.getLeaveTypes(typeCode)
            val data = response.data.toString()
            // The JSONArray constructor throws JSONException when the text is not a JSON array.
            val leaveTypes = JSONArray(data)
            val authSettings = viewModel.authSettings

            // The list is cleared before the loop, so a repeated success replaces the earlier
            // types instead of appending duplicates.
            viewModel.leaveTypes.clear()
            for (i in 0 until leaveTypes.length()) {

                val leaveTypesJSONObject = leaveTypes.getJSONObject(i)

                // The org.json getters throw JSONException when a key is missing or its value
                // cannot be converted to the requested type, so a single malformed entry stops the
                // whole load.
                val leaveTypeNameValue = leaveTypesJSONObject.getString("leaveTypeName")
                val systemLeaveTypeCodeValue = leaveTypesJSONObject.getString("systemLeaveTypeCode")
                val leaveTypeCodeValue = leaveTypesJSONObject.getInt("leaveTypeCode")
                val allocatedValue = leaveTypesJSONObject.getDouble("allocated")
                val usedValue = leaveTypesJSONObject.getDouble("used")
                val pendingLeaveCountValue = leaveTypesJSONObject.getDouble("pendingLeaveCount")
                val lastLeaveDateTimeValue = leaveTypesJSONObject.getString("lastLeaveDateTime")
                val unlimitedValue = leaveTypesJSONObject.getBoolean("unlimited")
                val needCoveringValue = leaveTypesJSONObject.getBoolean("needCovering")
                val hasClinicHospitalSetupValue = leaveTypesJSONObject.getBoolean("hasClinicHospitalSetup")

                val leaveTypeRequest = LeaveType(
                    leaveTypeNameValue,
                    systemLeaveTypeCodeValue,
                    leaveTypeCodeValue,
                    allocatedValue,
                    usedValue,
                    pendingLeaveCountValue,
                    lastLeaveDateTimeValue,
                    unlimitedValue,
                    needCoveringValue,
                    hasClinicHospitalSetupValue
                )
                viewModel.leaveTypes.add(leaveTypeRequest)
            }

            // The store gets the same list instance that the form logic below indexes into.
            viewModel.leaveTypeStore.setItemList(viewModel.leaveTypes, viewModel.context)

            // remarksText is set here from systemLeaveTypeCode, and both when blocks further down
            // branch on it. It must therefore be assigned before those blocks run.
            viewModel.setSelectedLeaveType(viewModel.leaveTypes[0].leaveTypeCode)
            viewModel.remarksText = viewModel.leaveTypes[0].systemLeaveTypeCode
            authSettings.post(ApplyLeaveReasonTask(viewModel, viewModel.leaveTypes[0].leaveTypeCode))
            val formState = viewModel.formState
            formState.apply {
                // isDraft follows hasClinicHospitalSetup, the same flag that chooses between the
                // two branches below.
                isDraft = viewModel.leaveTypes[0].hasClinicHospitalSetup
                notifyPropertyChanged(BR.isDraft)
            }

            if (viewModel.leaveTypes[0].hasClinicHospitalSetup) {
                authSettings.post(
                    ClinicalTypesStateListener(
                        viewModel,
                        viewModel.leaveTypes[0].leaveTypeCode
                    )
                )
            } else {
                // When the type has no clinic setup, the hospitals, attachment paths, clinic id
                // (0) and clinic name ("") are reset and the adapter is refreshed, so no clinic or
                // attachment from an earlier type stays in the form.
                viewModel.hospitals.clear()
                viewModel.attachmentPaths.clear()
                viewModel.clinicHospitalId = 0
                viewModel.clinicHospitalName = ""
                viewModel.attachmentPathAdapter.updateItems(
                    viewModel.context, viewModel.attachmentPaths
                )
            }

            if (viewModel.leaveTypes[0].unlimited) {
                // For unlimited types, createdOn shows the infinity label and leaveId shows only
                // the pending count, because there is no allocation to divide by.
                val used = NumberHelper.getThreeDecimalFormat().format(viewModel.leaveTypes[0].pendingLeaveCount)
                formState.createdOn = viewModel.context.resources.getString(R.string.lbl_infinity)
                formState.notifyPropertyChanged(BR.createdOn)
                formState.leaveId = used.toString()
                formState.notifyPropertyChanged(BR.leaveId)
            } else {
                // Balance is allocated − (used + pending). For example, allocated 10, used 3 and
                // pending 1.5 give 10 − 4.5 = 5.5. createdOn then reads balance/allocated and
                // leaveId reads pending/allocated, with each number formatted by the three-decimal
                // formatter.
                val balance = NumberHelper.getThreeDecimalFormat().format(
                    viewModel.leaveTypes[0].allocated - (viewModel.leaveTypes[0].used + viewModel.leaveTypes[0].pendingLeaveCount)
                )
                val allocated = NumberHelper.getThreeDecimalFormat().format(viewModel.leaveTypes[0].allocated)
                val used = NumberHelper.getThreeDecimalFormat().format(viewModel.leaveTypes[0].pendingLeaveCount)
                formState.createdOn = "$balance/$allocated"
                formState.notifyPropertyChanged(BR.createdOn)
                formState.leaveId = "$used/$allocated"
                formState.notifyPropertyChanged(BR.leaveId)
            }

            // This date marks a leave type that has never been taken
            if (viewModel.leaveTypes[0].lastLeaveDateTime == "1901-01-01T00:00:00") {
                formState.modifiedOn = "-"
                formState.notifyPropertyChanged(BR.modifiedOn)
            } else {
                // Any other timestamp is converted by formatIsoToUk before display.
                formState.modifiedOn = viewModel.dateFormatAdapter.dateFormatter.formatIsoToUk(viewModel.leaveTypes[0].lastLeaveDateTime)
                formState.notifyPropertyChanged(BR.modifiedOn)
            }
            // isValidated takes the first type's needCovering flag.
            viewModel.isValidated = viewModel.leaveTypes[0].needCovering
            formState.apply {
                // isRequired is always set to true on a successful load; only the NoDataException
                // path sets it back to false.
                isRequired = true
                notifyPropertyChanged(BR.isRequired)
            }
            formState.isPending = false
            formState.halfDay = false
            // The comparison ignores case, so "aus" and "Aus" also take this branch.
            if (viewModel.authData.country.equals("AUS", ignoreCase = true)) {
                // A single-day request is reset to whole-day defaults. Hourly input is disabled
                // and the start, end and duration fields are rebuilt from the reset values.
                if (viewModel.isSingleDay) {
                    formState.fromHalfDay = false
                    formState.isEditable = false
                    // Color.parseColor throws IllegalArgumentException if accentColor is not a
                    // colour string it can parse.
                    formState.backgroundDrawable = pillOutlined(
                        Color.parseColor(viewModel.authData.accentColor),
                        Color.parseColor(viewModel.authData.accentColor)
                    )
                    formState.selectedDrawable = null
                    formState.hasAttachment = true
                    formState.isCancelable = false
                    // The times and hours are reset before toAmPm and hourString are read below,
                    // so the displayed start, end and duration match the reset values.
                    viewModel.resetFromTime()
                    viewModel.resetToTime()

                    viewModel.resetHours()
                    viewModel.resetHourString()

                    formState.startTime = viewModel.dateFormatAdapter.clockFormatter.toAmPm(viewModel.fromTime)
                    formState.endTime = viewModel.dateFormatAdapter.clockFormatter.toAmPm(viewModel.toTime)
                    formState.durationTime = viewModel.hourString
                    formState.durationLabel = ""
                    formState.isApproved = false
                    viewModel.disableHourly()

                    // Branches on the systemLeaveTypeCode stored in remarksText a few steps
                    // earlier.
                    when (viewModel.remarksText) {
                        "LIEU" -> {
                            formState.requestable = true
                            formState.showDuration = false
                            // The inner reset runs only when half-day is allowed and the user's
                            // country equals the default country. It repeats the reset already
                            // done above this when block.
                            if (viewModel.authData.isHalfDayAllowed() && viewModel.authData.country == viewModel.authData.defaultCountry()) {
                                formState.isEditable = false
                                formState.backgroundDrawable = pillOutlined(
                                    Color.parseColor(viewModel.authData.accentColor),
                                    Color.parseColor(viewModel.authData.accentColor)
                                )
                                formState.selectedDrawable = null
                                formState.hasAttachment = true
                                formState.isCancelable = false
                                viewModel.resetFromTime()
                                viewModel.resetToTime()

                                viewModel.resetHours()
                                viewModel.resetHourString()
                                formState.startTime = viewModel.dateFormatAdapter.clockFormatter.toAmPm(viewModel.fromTime)
                                formState.endTime = viewModel.dateFormatAdapter.clockFormatter.toAmPm(viewModel.toTime)
                                formState.durationTime = viewModel.hourString
                                formState.durationLabel = ""
                                formState.isApproved = false
                                viewModel.disableHourly()

                            }
                            // This post runs whether or not the half-day block above ran.
                            authSettings.post(LieuLeaveCallback(viewModel))
                        }

                        "DOFF" -> {
                            // "DOFF" shows the duration and is not requestable; "LIEU" above is
                            // requestable and hides the duration.
                            formState.showDuration = true
                            formState.requestable = false
                            if (viewModel.authData.isHalfDayAllowed() && viewModel.authData.country == viewModel.authData.defaultCountry()) {
                                formState.isEditable = false
                                formState.backgroundDrawable = pillOutlined(
                                    Color.parseColor(viewModel.authData.accentColor),
                                    Color.parseColor(viewModel.authData.accentColor)
                                )
                                formState.selectedDrawable = null
                                formState.hasAttachment = true
                                formState.isCancelable = false
                                viewModel.resetFromTime()
                                viewModel.resetToTime()

                                viewModel.resetHours()
                                viewModel.resetHourString()
                                formState.startTime = viewModel.dateFormatAdapter.clockFormatter.toAmPm(viewModel.fromTime)
                                formState.endTime = viewModel.dateFormatAdapter.clockFormatter.toAmPm(viewModel.toTime)
                                formState.durationTime = viewModel.hourString
                                formState.durationLabel = ""
                                formState.isApproved = false
                                viewModel.disableHourly()
                            }
                            authSettings.post(DayOffDaysStateListener(viewModel))
                        }

                        else -> {
                            // Any other code gets the full reset unconditionally, and also sets
                            // isPending and halfDay to false again.
                            formState.requestable = false
                            formState.showDuration = false
                            formState.isPending = false
                            formState.halfDay = false
                            formState.isEditable = false
                            formState.backgroundDrawable = pillOutlined(
                                Color.parseColor(viewModel.authData.accentColor),
                                Color.parseColor(viewModel.authData.accentColor)
                            )
                            formState.selectedDrawable = null
                            formState.hasAttachment = true
                            formState.isCancelable = false
                            viewModel.resetFromTime()
                            viewModel.resetToTime()

                            viewModel.resetHours()
                            viewModel.resetHourString()
                            formState.startTime = viewModel.dateFormatAdapter.clockFormatter.toAmPm(viewModel.fromTime)
                            formState.endTime = viewModel.dateFormatAdapter.clockFormatter.toAmPm(viewModel.toTime)
                            formState.durationTime = viewModel.hourString
                            formState.durationLabel = ""
                            formState.isApproved = false
                            viewModel.disableHourly()

                        }
                    }
                } else {
                    // For a request that is not single-day in this country, fromHalfDay is turned
                    // on while editing, cancelling and attachments are turned off. The times are
                    // not reset here.
                    formState.fromHalfDay = true
                    formState.isEditable = false
                    formState.isCancelable = false
                    formState.hasAttachment = false
                }
            } else {
                // Outside "AUS", the drawable and attachment flags are set first. Times are reset
                // only inside the "LIEU" and "DOFF" half-day blocks, not for other codes.
                formState.fromHalfDay = false
                formState.backgroundDrawable = pillOutlined(
                    Color.parseColor(viewModel.authData.accentColor),
                    Color.parseColor(viewModel.authData.accentColor)
                )
                formState.selectedDrawable = null
                formState.hasAttachment = true
                formState.isCancelable = false

                // Same codes and posts as in the "AUS" single-day branch.
                when (viewModel.remarksText) {
                    "LIEU" -> {
                        formState.requestable = true
                        formState.showDuration = false
                        if (viewModel.authData.isHalfDayAllowed() && viewModel.authData.country == viewModel.authData.defaultCountry()) {
                            formState.isEditable = false
                            formState.backgroundDrawable = pillOutlined(
                                Color.parseColor(viewModel.authData.accentColor),
                                Color.parseColor(viewModel.authData.accentColor)
                            )
                            formState.selectedDrawable = null
                            formState.hasAttachment = true
                            formState.isCancelable = false
                            viewModel.resetFromTime()
                            viewModel.resetToTime()

                            viewModel.resetHours()
                            viewModel.resetHourString()
                            formState.startTime = viewModel.dateFormatAdapter.clockFormatter.toAmPm(viewModel.fromTime)
                            formState.endTime = viewModel.dateFormatAdapter.clockFormatter.toAmPm(viewModel.toTime)
                            formState.durationTime = viewModel.hourString
                            formState.durationLabel = ""
                            formState.isApproved = false
                            viewModel.disableHourly()
                        }
                        authSettings.post(LieuLeaveCallback(viewModel))
                    }

                    "DOFF" -> {
                        formState.showDuration = true
                        formState.requestable = false
                        if (viewModel.authData.isHalfDayAllowed() && viewModel.authData.country == viewModel.authData.defaultCountry()) {
                            formState.isEditable = false
                            formState.backgroundDrawable = pillOutlined(
                                Color.parseColor(viewModel.authData.accentColor),
                                Color.parseColor(viewModel.authData.accentColor)
                            )
                            formState.selectedDrawable = null
                            formState.hasAttachment = true
                            formState.isCancelable = false
                            viewModel.resetFromTime()
                            viewModel.resetToTime()

                            viewModel.resetHours()
                            viewModel.resetHourString()
                            formState.startTime = viewModel.dateFormatAdapter.clockFormatter.toAmPm(viewModel.fromTime)
                            formState.endTime = viewModel.dateFormatAdapter.clockFormatter.toAmPm(viewModel.toTime)
                            formState.durationTime = viewModel.hourString
                            formState.durationLabel = ""
                            formState.isApproved = false
                            viewModel.disableHourly()
                        }
                        authSettings.post(DayOffDaysStateListener(viewModel))
                    }

                    else -> {
                        formState.requestable = false
                        formState.showDuration = false
                        // For other codes, the form is editable only when half-day is allowed and
                        // the country equals the default country; otherwise isEditable is false.
                        formState.isEditable = viewModel.authData.isHalfDayAllowed() && viewModel.authData.country == viewModel.authData.defaultCountry()
                    }
                }
            }
        } catch (e: ApiException) {
            // These three exception types only clear the progress flag and leave the existing list
            // and form state unchanged.
            viewModel.progressView?.setResourceFlag("", false)
        } catch (e: NoInternetException) {
            viewModel.progressView?.setResourceFlag("", false)
        } catch (e: ServerException) {
            viewModel.progressView?.setResourceFlag("", false)
        } catch (e: NoDataException) {
            // No leave types available: empty the list and mark the form as not required
            val formState = viewModel.formState
            // isRequired is set to false and the list is emptied, and the empty list is pushed to
            // the store so the selector no longer shows types from an earlier load.
            formState.isRequired = false
            formState.notifyPropertyChanged(BR.isRequired)
            viewModel.leaveTypes.clear()
            viewModel.leaveTypeStore.setItemList(viewModel.leaveTypes, viewModel.context)
            viewModel.progressView?.setResourceFlag("", false)
        }
    }
}
