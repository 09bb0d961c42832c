/*
 * Reacts to a leave type being picked on the apply-leave screen: it copies the type's id and
 * remark into the view model, starts follow-up work through authSettings.refreshAccessToken, and
 * fills the bound empBody with the balance, end date and form flags. The remark picks the form
 * mode, and LIEU and DOFF each start their own callback. A repeated reset block clears the time
 * fields and turns hourly mode off; for LIEU and DOFF it runs only when hourly leave is on in the
 * base country. AUS accounts also split on whether the request covers a single day, and most steps
 * need empBody to be non-null.
 */
package app.leave.callbacks

import adapters.SingleSelectAdapter
import android.graphics.Color
import app.leave.viewmodel.ApplyLeaveReasonTask
import app.leave.viewmodel.ClinicalTypesStateListener
import app.leave.viewmodel.DayOffDaysStateListener
import app.leave.viewmodel.LeaveType
import app.leave.viewmodel.LieuLeaveCallback
import app.util.NumberHelper
import app.util.pillOutlined
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.leave.ui.activity.ApplyLeaveActivity

class ApplyLeaveDetailListener(val activity: ApplyLeaveActivity) : SingleSelectAdapter.OnItemClickListener {

    override fun onItemClick(item: LeaveType) {
        if (item != null) {
            // actualRemark is read by the LIEU and DOFF checks further down, so both fields must
            // be set before those branches run.
            activity.viewModel.actualLeaveTypeCode = item.leaveTypeId
            activity.viewModel.actualRemark = item.remarks
            // The safe call skips the refresh when no refreshable is attached.
            activity.viewModel.refreshable?.refresh()
            // Every selection, draft or not, hands an ApplyLeaveReasonTask for the chosen type id
            // to refreshAccessToken.
            activity.viewModel.authSettings.refreshAccessToken(ApplyLeaveReasonTask(activity.viewModel, item.leaveTypeId))

            // Draft types hand a ClinicalTypesStateListener to refreshAccessToken. Other types
            // instead drop any hospital and medical path choices left from a previous type.
            if (item.draft) {
                activity.viewModel.authSettings.refreshAccessToken(ClinicalTypesStateListener(activity.viewModel, item.leaveTypeId))

            } else {

                // Both lists are cleared and the clinic id and name are reset to 0 and empty. The
                // emptied mediPaths list is then handed to mediPathAdapter.
                activity.viewModel.hospitalNames.clear()
                activity.viewModel.mediPaths.clear()
                activity.viewModel.actualClinicHospitalId = 0
                activity.viewModel.actualClinicHospitalName = ""
                activity.viewModel.mediPathAdapter.updateItems(activity.viewModel.context, activity.viewModel.mediPaths)
            }


            // Unlimited types show the unlimited label in createdOn and only the used amount in
            // leaveId, with no total shown.
            if (item.unlimited) {

                // Only usedAmount is formatted here, and totalAmount and pendingAmount are not
                // read for unlimited types.
                val balance = NumberHelper.getThreeDecimalFormat().format(item.usedAmount)

                activity.viewModel.empBody!!.createdOn = activity.viewModel.context.resources.getString(R.string.label_unlimited)
                activity.viewModel.empBody!!.notifyPropertyChanged(BR.createdOn)
                activity.viewModel.empBody!!.leaveId = balance
                activity.viewModel.empBody!!.notifyPropertyChanged(BR.leaveId)
            } else {

                // Pending amounts count against the balance but not against the used figure. For
                // total 10, used 3 and pending 2, the balance is 10 - (3 + 2) = 5, so createdOn
                // shows 5 over 10 and leaveId shows 3 over 10, each number passed through
                // getThreeDecimalFormat.
                val balance = NumberHelper.getThreeDecimalFormat().format(item.totalAmount - (item.usedAmount + item.pendingAmount))

                val total = NumberHelper.getThreeDecimalFormat().format(item.totalAmount)

                val used = NumberHelper.getThreeDecimalFormat().format(item.usedAmount)

                // Each field assignment is followed by a notifyPropertyChanged(...) call with its own number. Keep
                // each pair together when editing.
                activity.viewModel.empBody!!.createdOn = "$balance/$total"
                activity.viewModel.empBody!!.notifyPropertyChanged(BR.createdOn)
                activity.viewModel.empBody!!.leaveId = "$used/$total"
                activity.viewModel.empBody!!.notifyPropertyChanged(BR.leaveId)
            }


            // Only this exact string is treated as unset. Any other value, including the same
            // instant written differently, goes to formatIsoToUk.
            if (item.endDateTime == "1901-01-01T00:00:00") { //not set yet

                activity.viewModel.empBody!!.modifiedOn = "-"
                activity.viewModel.empBody!!.notifyPropertyChanged(BR.modifiedOn)

            } else {

                // dateFormatter must be non-null here, or the !! throws.
                activity.viewModel.empBody!!.modifiedOn = activity.viewModel.dateFormatAdapter.dateFormatter!!.formatIsoToUk(item.endDateTime)
                activity.viewModel.empBody!!.notifyPropertyChanged(BR.modifiedOn)
            }

            // isPending and halfDay are reset to false on every type change, but unlike isDraft
            // they get no notifyPropertyChanged call here.
            activity.viewModel.empBody!!.isDraft = item.draft
            activity.viewModel.empBody!!.notifyPropertyChanged(BR.isDraft)
            activity.viewModel.empBody!!.isPending = false
            activity.viewModel.empBody!!.halfDay = false


            // The country code is compared to AUS ignoring case, so aus matches too. Every other
            // code takes the branch that never consults isSingleDay.
            if (activity.viewModel.authData.getCountryCode().equals("AUS", true)) {

                // For AUS, the LIEU/DOFF handling only applies to single-day requests. Multi-day
                // requests set fromHalfDay to true and clear isEditable, isCancelable and hasAttachment.
                if (activity.viewModel.isSingleDay) {

                    // The remark is matched case-sensitively against LIEU and DOFF, so any other
                    // spelling falls to the generic reset at the end.
                    activity.viewModel.empBody!!.fromHalfDay = false

                    // LIEU makes the entry requestable, while DOFF sets showDuration instead. In both
                    // cases the hourly reset runs only when hourly leave is on and the country
                    // code equals the base country code.
                    if ((activity.viewModel.actualRemark == "LIEU")) {

                        // LIEU makes the entry requestable and hides the duration.
                        // LieuLeaveCallback is started below whether or not the hourly reset runs.
                        activity.viewModel.empBody!!.requestable = true
                        activity.viewModel.empBody!!.showDuration = false


                        // The same reset block is repeated in both LIEU branches, both DOFF
                        // branches and the AUS fallback, so a change to it must be made in all
                        // five copies.
                        if (activity.viewModel.authData.isHourlyLeaveEnabled() && activity.viewModel.authData.getCountryCode() == activity.viewModel.authData.getBaseCountryCode()) {

                            activity.viewModel.empBody!!.isEditable = false
                            // parseColor throws IllegalArgumentException if getPrimaryColor
                            // returns a string that is not a valid colour. The same colour is
                            // passed as both pillOutlined arguments.
                            activity.viewModel.empBody!!.backgroundDrawable = pillOutlined(Color.parseColor(activity.viewModel.authData.getPrimaryColor()), Color.parseColor(activity.viewModel.authData.getPrimaryColor()))
                            activity.viewModel.empBody!!.selectedDrawable = null
                            activity.viewModel.empBody!!.hasAttachment = true
                            activity.viewModel.empBody!!.isCancelable = false

                            // The times are set before startTime and endTime read them through
                            // toAmPm, and hoursTotal is set before durationTime copies it, so this
                            // order must stay.
                            activity.viewModel.fromTime = "00:00"
                            activity.viewModel.toTime = "00:00"
                            activity.viewModel.timeTotal = 0.0
                            activity.viewModel.hoursTotal = "00:00"
                            activity.viewModel.empBody!!.startTime = activity.viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(activity.viewModel.fromTime)
                            activity.viewModel.empBody!!.endTime = activity.viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(activity.viewModel.toTime)
                            activity.viewModel.empBody!!.durationTime = activity.viewModel.hoursTotal
                            activity.viewModel.empBody!!.durationLabel = ""
                            activity.viewModel.empBody!!.isApproved = false

                            // Turning isHourly off ends the reset, leaving the view model out of
                            // hourly mode for this type.
                            activity.viewModel.isHourly = false
                        }



                        activity.viewModel.authSettings.refreshAccessToken(LieuLeaveCallback(activity.viewModel))
                    } else if ((activity.viewModel.actualRemark == "DOFF")) {


                        // DOFF shows the duration and is not requestable, the reverse of LIEU.
                        activity.viewModel.empBody!!.showDuration = true
                        activity.viewModel.empBody!!.requestable = false

                        if (activity.viewModel.authData.isHourlyLeaveEnabled() && activity.viewModel.authData.getCountryCode() == activity.viewModel.authData.getBaseCountryCode()) {

                            activity.viewModel.empBody!!.isEditable = false
                            activity.viewModel.empBody!!.backgroundDrawable = pillOutlined(Color.parseColor(activity.viewModel.authData.getPrimaryColor()), Color.parseColor(activity.viewModel.authData.getPrimaryColor()))
                            activity.viewModel.empBody!!.selectedDrawable = null
                            activity.viewModel.empBody!!.hasAttachment = true
                            activity.viewModel.empBody!!.isCancelable = false

                            activity.viewModel.fromTime = "00:00"
                            activity.viewModel.toTime = "00:00"
                            activity.viewModel.timeTotal = 0.0
                            activity.viewModel.hoursTotal = "00:00"
                            activity.viewModel.empBody!!.startTime = activity.viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(activity.viewModel.fromTime)
                            activity.viewModel.empBody!!.endTime = activity.viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(activity.viewModel.toTime)
                            activity.viewModel.empBody!!.durationTime = activity.viewModel.hoursTotal
                            activity.viewModel.empBody!!.durationLabel = ""
                            activity.viewModel.empBody!!.isApproved = false

                            activity.viewModel.isHourly = false
                        }
                        // The DayOffDaysStateListener is started whether or not the hourly reset
                        // ran.
                        activity.viewModel.authSettings.refreshAccessToken(DayOffDaysStateListener(activity.viewModel))

                    } else {


                        // Any other remark in an AUS single-day request hides both requestable and
                        // duration and runs the reset with no hourly-leave check.
                        activity.viewModel.empBody!!.requestable = false
                        activity.viewModel.empBody!!.showDuration = false
                        activity.viewModel.empBody!!.isEditable = false
                        activity.viewModel.empBody!!.backgroundDrawable = pillOutlined(Color.parseColor(activity.viewModel.authData.getPrimaryColor()), Color.parseColor(activity.viewModel.authData.getPrimaryColor()))
                        activity.viewModel.empBody!!.selectedDrawable = null
                        activity.viewModel.empBody!!.hasAttachment = true
                        activity.viewModel.empBody!!.isCancelable = false

                        activity.viewModel.fromTime = "00:00"
                        activity.viewModel.toTime = "00:00"
                        activity.viewModel.timeTotal = 0.0
                        activity.viewModel.hoursTotal = "00:00"
                        activity.viewModel.empBody!!.startTime = activity.viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(activity.viewModel.fromTime)
                        activity.viewModel.empBody!!.endTime = activity.viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(activity.viewModel.toTime)
                        activity.viewModel.empBody!!.durationTime = activity.viewModel.hoursTotal
                        activity.viewModel.empBody!!.durationLabel = ""
                        activity.viewModel.empBody!!.isApproved = false

                        activity.viewModel.isHourly = false
                    }

                } else {

                    // Multi-day AUS requests start neither the LIEU nor the DOFF callback and
                    // leave requestable, showDuration and the time fields as they were.
                    activity.viewModel.empBody!!.fromHalfDay = true

                    activity.viewModel.empBody!!.isEditable = false
                    activity.viewModel.empBody!!.isCancelable = false
                    activity.viewModel.empBody!!.hasAttachment = false
                }

            } else {

                // Outside AUS, fromHalfDay is always false and isSingleDay is not consulted, but
                // the LIEU and DOFF handling matches the AUS single-day branch.
                activity.viewModel.empBody!!.fromHalfDay = false

                if ((activity.viewModel.actualRemark == "LIEU")) {

                    activity.viewModel.empBody!!.requestable = true
                    activity.viewModel.empBody!!.showDuration = false

                    // isEditable is forced to false only when the hourly check passes. Otherwise
                    // it keeps whatever value it held before this selection.
                    if (activity.viewModel.authData.isHourlyLeaveEnabled() && activity.viewModel.authData.getCountryCode() == activity.viewModel.authData.getBaseCountryCode()) {

                        activity.viewModel.empBody!!.isEditable = false
                        activity.viewModel.empBody!!.backgroundDrawable = pillOutlined(Color.parseColor(activity.viewModel.authData.getPrimaryColor()), Color.parseColor(activity.viewModel.authData.getPrimaryColor()))
                        activity.viewModel.empBody!!.selectedDrawable = null
                        activity.viewModel.empBody!!.hasAttachment = true
                        activity.viewModel.empBody!!.isCancelable = false

                        activity.viewModel.fromTime = "00:00"
                        activity.viewModel.toTime = "00:00"
                        activity.viewModel.timeTotal = 0.0
                        activity.viewModel.hoursTotal = "00:00"
                        activity.viewModel.empBody!!.startTime = activity.viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(activity.viewModel.fromTime)
                        activity.viewModel.empBody!!.endTime = activity.viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(activity.viewModel.toTime)
                        activity.viewModel.empBody!!.durationTime = activity.viewModel.hoursTotal
                        activity.viewModel.empBody!!.durationLabel = ""
                        activity.viewModel.empBody!!.isApproved = false

                        activity.viewModel.isHourly = false
                    }


                    // As in the AUS branch, the LIEU callback starts after the optional reset.
                    activity.viewModel.authSettings.refreshAccessToken(LieuLeaveCallback(activity.viewModel))
                } else if ((activity.viewModel.actualRemark == "DOFF")) {


                    activity.viewModel.empBody!!.showDuration = true
                    activity.viewModel.empBody!!.requestable = false

                    if (activity.viewModel.authData.isHourlyLeaveEnabled() && activity.viewModel.authData.getCountryCode() == activity.viewModel.authData.getBaseCountryCode()) {

                        activity.viewModel.empBody!!.isEditable = false
                        activity.viewModel.empBody!!.backgroundDrawable = pillOutlined(Color.parseColor(activity.viewModel.authData.getPrimaryColor()), Color.parseColor(activity.viewModel.authData.getPrimaryColor()))
                        activity.viewModel.empBody!!.selectedDrawable = null
                        activity.viewModel.empBody!!.hasAttachment = true
                        activity.viewModel.empBody!!.isCancelable = false

                        activity.viewModel.fromTime = "00:00"
                        activity.viewModel.toTime = "00:00"
                        activity.viewModel.timeTotal = 0.0
                        activity.viewModel.hoursTotal = "00:00"
                        activity.viewModel.empBody!!.startTime = activity.viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(activity.viewModel.fromTime)
                        activity.viewModel.empBody!!.endTime = activity.viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(activity.viewModel.toTime)
                        activity.viewModel.empBody!!.durationTime = activity.viewModel.hoursTotal
                        activity.viewModel.empBody!!.durationLabel = ""
                        activity.viewModel.empBody!!.isApproved = false

                        activity.viewModel.isHourly = false
                    }
                    activity.viewModel.authSettings.refreshAccessToken(DayOffDaysStateListener(activity.viewModel))


                } else {

                    // Other remarks outside AUS only hide requestable and duration and start no
                    // callback.
                    activity.viewModel.empBody!!.requestable = false
                    activity.viewModel.empBody!!.showDuration = false

                    // Unlike the AUS branch, the hourly fields are left as they are. isEditable is
                    // set to whether hourly leave applies in the base country.
                    activity.viewModel.empBody!!.isEditable = activity.viewModel.authData.isHourlyLeaveEnabled() && activity.viewModel.authData.getCountryCode() == activity.viewModel.authData.getBaseCountryCode()
                }
            }
        }
    }
}
