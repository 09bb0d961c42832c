package com.obladex.hcmv3.leave.ui.activity

import app.leave.viewmodel.LeaveBalance
import app.leave.viewmodel.TeamLeaveSummaryListDetailViewModel
import app.leave.viewmodel.TeamLeaveSummaryModel
import app.util.DateHelper
import com.obladex.hcmv3.common.data.AuthDataHandler

/** The font colours LeaveSummeryActivity gives its tab titles. */
fun AuthDataHandler.secondaryFontColor(): String = getSecondaryTextColor()
fun AuthDataHandler.primaryFontColor(): String = getPrimaryTextColor()

/** The names TeamLeaveSummaryListDetailActivity reads its theme, its year list, the member and the allocations by. */
fun AuthDataHandler.getPendingColor(): String = getAccentColor()
fun AuthDataHandler.getTabColor(): String = tabTextColor()
fun AuthDataHandler.getTabHighlightColor(): String = selectedTabTextColor()
fun AuthDataHandler.getCurrentYear(): Int = DateHelper.getCurrentYear()!!
val TeamLeaveSummaryListDetailViewModel.selectedIndex get() = index
fun TeamLeaveSummaryListDetailViewModel.recentYears() = getRecentYears()
val TeamLeaveSummaryModel.empId get() = employeeCode
val TeamLeaveSummaryModel.employeeName get() = displayName
/** LeaveTypesCallback fills LeaveBalance as (unlimited, code, name, short name, pending, used, allocated, type code). */
val LeaveBalance.leaveName get() = leaveCode
val LeaveBalance.isUnlimited get() = carryForward
val LeaveBalance.approvedDays get() = remainingDays
val LeaveBalance.pendingDays get() = openingDays
val LeaveBalance.totalDays get() = takenDays
