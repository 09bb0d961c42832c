package com.obladex.hcmv3.leave.ui.activity

import app.databinding2.MainBinding
import app.leave.viewmodel.CancelLeaveViewModel
import app.leave.viewmodel.LeaveFilterState
import com.obladex.hcmv3.common.data.AuthDataHandler

/** The names CancelLeaveActivity and its listeners use for the view model's, binding's and adapter's members. */
var CancelLeaveViewModel.viewCallbacks
    get() = view
    set(v) { view = v }
/** The year shown (the year list's choice). */
var CancelLeaveViewModel.leavesPageNumber
    get() = pageIndex
    set(v) { pageIndex = v }
/** The leave type the pages list (the type tabs' choice). */
var CancelLeaveViewModel.applyLeaveFilterBy
    get() = selectedLeaveType
    set(v) { selectedLeaveType = v }
var MainBinding.detail: LeaveFilterState?
    get() = mDetail
    set(v) { setDetail(v) }
var CancelLeaveActivity.currentPage
    get() = savedPageIndex
    set(v) { savedPageIndex = v }
fun CancelLeaveActivity.refreshPages() = reloadPager()

/** The leave year the dashboard keeps (its default policy's year). */
val AuthDataHandler.currentYear get() = leaveYear
/** The unselected tab's text colour. */
val AuthDataHandler.inactiveColor get() = getSecondaryTextColor()

fun LeaveFilterState.notifyStateChanged(id: Int) = notifyPropertyChanged(id)
