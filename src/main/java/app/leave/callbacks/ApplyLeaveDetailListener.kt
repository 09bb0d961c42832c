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

/**
 * Handles a leave-type pick on the apply screen. It resets the per-type state, queues the loads
 * for the chosen type, and refills the bound empBody fields from the item.
 */
class ApplyLeaveDetailListener(val activity: ApplyLeaveActivity) : SingleSelectAdapter.OnItemClickListener {

    override fun onItemClick(item: LeaveType) {
        // A null item leaves all view-model state untouched.
        if (item != null) {
            activity.viewModel.actualLeaveTypeCode = item.leaveTypeId
            activity.viewModel.actualRemark = item.remarks
            activity.viewModel.refreshable?.refresh()
            // Each load goes through refreshAccessToken with its callback object. The type id is
            // captured when the callback is built, so a later pick queues a separate task with its
            // own id.
            activity.viewModel.authSettings.refreshAccessToken(ApplyLeaveReasonTask(activity.viewModel, item.leaveTypeId))

            // Draft types load the clinic list. For other types the clinic choice and mediPaths
            // are cleared, and the adapter gets the now-empty list so rows from an earlier pick
            // are not shown.
            if (item.draft) {
                activity.viewModel.authSettings.refreshAccessToken(ClinicalTypesStateListener(activity.viewModel, item.leaveTypeId))

            } else {

                activity.viewModel.hospitalNames.clear()
                activity.viewModel.mediPaths.clear()
                activity.viewModel.actualClinicHospitalId = 0
                activity.viewModel.actualClinicHospitalName = ""
                activity.viewModel.mediPathAdapter.updateItems(activity.viewModel.context, activity.viewModel.mediPaths)
            }


            // Unlimited types show a fixed label in place of a balance, and only the used amount
            // is formatted.
            if (item.unlimited) {

                val balance = NumberHelper.getThreeDecimalFormat().format(item.usedAmount)

                activity.viewModel.empBody!!.leaveName = activity.viewModel.context.resources.getString(R.string.label_unlimited)
                activity.viewModel.empBody!!.notifyPropertyChanged(BR.createdOn)
                activity.viewModel.empBody!!.taxCode = balance
                activity.viewModel.empBody!!.notifyPropertyChanged(BR.leaveId)
            } else {

                // Balance is total − (used + pending). For example, 14 − (3.5 + 2) = 8.5. Nothing
                // clamps it, so it goes negative when used plus pending exceeds total.
                val balance = NumberHelper.getThreeDecimalFormat().format(item.totalAmount - (item.usedAmount + item.pendingAmount))

                val total = NumberHelper.getThreeDecimalFormat().format(item.totalAmount)

                val used = NumberHelper.getThreeDecimalFormat().format(item.usedAmount)

                // Each field assignment is followed by a notifyPropertyChanged(...) call with its own number. Keep
                // each pair together when editing.
                activity.viewModel.empBody!!.leaveName = "$balance/$total"
                activity.viewModel.empBody!!.notifyPropertyChanged(BR.createdOn)
                activity.viewModel.empBody!!.taxCode = "$used/$total"
                activity.viewModel.empBody!!.notifyPropertyChanged(BR.leaveId)
            }


            // This is an exact string match. Any other spelling of that value goes to
            // formatIsoToUk.
            if (item.endDateTime == "1901-01-01T00:00:00") { //not set yet

                activity.viewModel.empBody!!.empId = "-"
                activity.viewModel.empBody!!.notifyPropertyChanged(BR.modifiedOn)

            } else {

                activity.viewModel.empBody!!.empId = activity.viewModel.dateFormatAdapter.dateFormatter!!.formatIsoToUk(item.endDateTime)
                activity.viewModel.empBody!!.notifyPropertyChanged(BR.modifiedOn)
            }

            activity.viewModel.empBody!!.draftEmpNo = item.draft
            activity.viewModel.empBody!!.notifyPropertyChanged(BR.isDraft)
            activity.viewModel.empBody!!.isPending = false
            activity.viewModel.empBody!!.setParentItem(false)


            // The country match ignores case here. The hourly checks below compare country codes
            // with ==, which is case-sensitive.
            if (activity.viewModel.authData.getCountryCode().equals("AUS", true)) {

                // For AUS, the LIEU/DOFF handling only applies to single-day requests. Multi-day
                // requests set actual to true and clear the checked, tab and radio state.
                if (activity.viewModel.isSingleDay) {

                    activity.viewModel.empBody!!.actual = false

                    // LIEU makes the entry adjustable, while DOFF sets empIdReplg instead. In both
                    // cases the hourly reset runs only when hourly leave is on and the country
                    // code equals the base country code.
                    if ((activity.viewModel.actualRemark == "LIEU")) {

                        activity.viewModel.empBody!!.setAdjustable(true)
                        activity.viewModel.empBody!!.empIdReplg = false


                        if (activity.viewModel.authData.isHourlyLeaveEnabled() && activity.viewModel.authData.getCountryCode() == activity.viewModel.authData.getBaseCountryCode()) {

                            activity.viewModel.empBody!!.setChecked(false)
                            activity.viewModel.empBody!!.backgroundDrawable = pillOutlined(Color.parseColor(activity.viewModel.authData.getPrimaryColor()), Color.parseColor(activity.viewModel.authData.getPrimaryColor()))
                            activity.viewModel.empBody!!.selectedDrawable = null
                            activity.viewModel.empBody!!.setRadioSelected(true)
                            activity.viewModel.empBody!!.lastTab = false

                            // Hourly mode is turned off. Times go back to "00:00" and the totals
                            // to zero, and the displayed from/to values are re-derived from those
                            // strings through toAmPm.
                            activity.viewModel.fromTime = "00:00"
                            activity.viewModel.toTime = "00:00"
                            activity.viewModel.timeTotal = 0.0
                            activity.viewModel.hoursTotal = "00:00"
                            activity.viewModel.empBody!!.startTime = activity.viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(activity.viewModel.fromTime)
                            activity.viewModel.empBody!!.endTime = activity.viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(activity.viewModel.toTime)
                            activity.viewModel.empBody!!.durationTime = activity.viewModel.hoursTotal
                            activity.viewModel.empBody!!.durationLabel = ""
                            activity.viewModel.empBody!!.setLast(false)

                            activity.viewModel.isHourly = false
                        }



                        // Queued whether or not the hourly reset above ran.
                        activity.viewModel.authSettings.refreshAccessToken(LieuLeaveCallback(activity.viewModel))
                    } else if ((activity.viewModel.actualRemark == "DOFF")) {


                        activity.viewModel.empBody!!.empIdReplg = true
                        activity.viewModel.empBody!!.setAdjustable(false)

                        if (activity.viewModel.authData.isHourlyLeaveEnabled() && activity.viewModel.authData.getCountryCode() == activity.viewModel.authData.getBaseCountryCode()) {

                            activity.viewModel.empBody!!.setChecked(false)
                            activity.viewModel.empBody!!.backgroundDrawable = pillOutlined(Color.parseColor(activity.viewModel.authData.getPrimaryColor()), Color.parseColor(activity.viewModel.authData.getPrimaryColor()))
                            activity.viewModel.empBody!!.selectedDrawable = null
                            activity.viewModel.empBody!!.setRadioSelected(true)
                            activity.viewModel.empBody!!.lastTab = false

                            activity.viewModel.fromTime = "00:00"
                            activity.viewModel.toTime = "00:00"
                            activity.viewModel.timeTotal = 0.0
                            activity.viewModel.hoursTotal = "00:00"
                            activity.viewModel.empBody!!.startTime = activity.viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(activity.viewModel.fromTime)
                            activity.viewModel.empBody!!.endTime = activity.viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(activity.viewModel.toTime)
                            activity.viewModel.empBody!!.durationTime = activity.viewModel.hoursTotal
                            activity.viewModel.empBody!!.durationLabel = ""
                            activity.viewModel.empBody!!.setLast(false)

                            activity.viewModel.isHourly = false
                        }
                        activity.viewModel.authSettings.refreshAccessToken(DayOffDaysStateListener(activity.viewModel))

                    } else {


                        // Any other remark always gets the hourly reset, whatever the hourly-leave
                        // flag says.
                        activity.viewModel.empBody!!.setAdjustable(false)
                        activity.viewModel.empBody!!.empIdReplg = false
                        activity.viewModel.empBody!!.setChecked(false)
                        activity.viewModel.empBody!!.backgroundDrawable = pillOutlined(Color.parseColor(activity.viewModel.authData.getPrimaryColor()), Color.parseColor(activity.viewModel.authData.getPrimaryColor()))
                        activity.viewModel.empBody!!.selectedDrawable = null
                        activity.viewModel.empBody!!.setRadioSelected(true)
                        activity.viewModel.empBody!!.lastTab = false

                        activity.viewModel.fromTime = "00:00"
                        activity.viewModel.toTime = "00:00"
                        activity.viewModel.timeTotal = 0.0
                        activity.viewModel.hoursTotal = "00:00"
                        activity.viewModel.empBody!!.startTime = activity.viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(activity.viewModel.fromTime)
                        activity.viewModel.empBody!!.endTime = activity.viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(activity.viewModel.toTime)
                        activity.viewModel.empBody!!.durationTime = activity.viewModel.hoursTotal
                        activity.viewModel.empBody!!.durationLabel = ""
                        activity.viewModel.empBody!!.setLast(false)

                        activity.viewModel.isHourly = false
                    }

                } else {

                    activity.viewModel.empBody!!.actual = true

                    activity.viewModel.empBody!!.setChecked(false)
                    activity.viewModel.empBody!!.lastTab = false
                    activity.viewModel.empBody!!.setRadioSelected(false)
                }

            } else {

                // Outside AUS, single-day and multi-day requests are handled alike, and actual is
                // always false.
                activity.viewModel.empBody!!.actual = false

                if ((activity.viewModel.actualRemark == "LIEU")) {

                    activity.viewModel.empBody!!.setAdjustable(true)
                    activity.viewModel.empBody!!.empIdReplg = false

                    if (activity.viewModel.authData.isHourlyLeaveEnabled() && activity.viewModel.authData.getCountryCode() == activity.viewModel.authData.getBaseCountryCode()) {

                        activity.viewModel.empBody!!.setChecked(false)
                        activity.viewModel.empBody!!.backgroundDrawable = pillOutlined(Color.parseColor(activity.viewModel.authData.getPrimaryColor()), Color.parseColor(activity.viewModel.authData.getPrimaryColor()))
                        activity.viewModel.empBody!!.selectedDrawable = null
                        activity.viewModel.empBody!!.setRadioSelected(true)
                        activity.viewModel.empBody!!.lastTab = false

                        activity.viewModel.fromTime = "00:00"
                        activity.viewModel.toTime = "00:00"
                        activity.viewModel.timeTotal = 0.0
                        activity.viewModel.hoursTotal = "00:00"
                        activity.viewModel.empBody!!.startTime = activity.viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(activity.viewModel.fromTime)
                        activity.viewModel.empBody!!.endTime = activity.viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(activity.viewModel.toTime)
                        activity.viewModel.empBody!!.durationTime = activity.viewModel.hoursTotal
                        activity.viewModel.empBody!!.durationLabel = ""
                        activity.viewModel.empBody!!.setLast(false)

                        activity.viewModel.isHourly = false
                    }


                    activity.viewModel.authSettings.refreshAccessToken(LieuLeaveCallback(activity.viewModel))
                } else if ((activity.viewModel.actualRemark == "DOFF")) {


                    activity.viewModel.empBody!!.empIdReplg = true
                    activity.viewModel.empBody!!.setAdjustable(false)

                    if (activity.viewModel.authData.isHourlyLeaveEnabled() && activity.viewModel.authData.getCountryCode() == activity.viewModel.authData.getBaseCountryCode()) {

                        activity.viewModel.empBody!!.setChecked(false)
                        activity.viewModel.empBody!!.backgroundDrawable = pillOutlined(Color.parseColor(activity.viewModel.authData.getPrimaryColor()), Color.parseColor(activity.viewModel.authData.getPrimaryColor()))
                        activity.viewModel.empBody!!.selectedDrawable = null
                        activity.viewModel.empBody!!.setRadioSelected(true)
                        activity.viewModel.empBody!!.lastTab = false

                        activity.viewModel.fromTime = "00:00"
                        activity.viewModel.toTime = "00:00"
                        activity.viewModel.timeTotal = 0.0
                        activity.viewModel.hoursTotal = "00:00"
                        activity.viewModel.empBody!!.startTime = activity.viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(activity.viewModel.fromTime)
                        activity.viewModel.empBody!!.endTime = activity.viewModel.dateFormatAdapter.clockFormatter!!.toAmPm(activity.viewModel.toTime)
                        activity.viewModel.empBody!!.durationTime = activity.viewModel.hoursTotal
                        activity.viewModel.empBody!!.durationLabel = ""
                        activity.viewModel.empBody!!.setLast(false)

                        activity.viewModel.isHourly = false
                    }
                    activity.viewModel.authSettings.refreshAccessToken(DayOffDaysStateListener(activity.viewModel))


                } else {

                    activity.viewModel.empBody!!.setAdjustable(false)
                    activity.viewModel.empBody!!.empIdReplg = false

                    // Unlike the AUS branch, the hourly fields are left as they are. Checked is
                    // set to whether hourly leave applies in the base country.
                    activity.viewModel.empBody!!.setChecked(activity.viewModel.authData.isHourlyLeaveEnabled() && activity.viewModel.authData.getCountryCode() == activity.viewModel.authData.getBaseCountryCode())
                }
            }
        }
    }
}
