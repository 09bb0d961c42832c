/*
 * Each function is a Java-style setter that assigns one property of a UI model, so callers written
 * against setX names work with Kotlin properties. None of these functions adds a check or a
 * notification of its own.
 */
package com.obladex.hcmv3.leave.ui.model

/** The setter names the leave view models call the UI models' properties by. */
fun LeaveSummaryListUIModel.setShow(value: Boolean?) { show = value }
/**
 * The setShow name exists for three models, and Kotlin picks the right one by the receiver's type.
 */
fun TeamLeaveSummaryListUIModel.setShow(value: Boolean?) { show = value }
fun CancelLeaveDetailUIModel.setShow(value: Boolean?) { show = value }
/**
 * Null is stored as given, which means each of these properties is nullable.
 */
fun CancelLeaveDetailUIModel.setEnable(value: Boolean?) { enable = value }
fun CancelLeaveDetailUIModel.setTotalTitle(value: String?) { totalTitle = value }
fun CancelLeaveDetailUIModel.setFromDate(value: String?) { fromDate = value }
fun CancelLeaveDetailUIModel.setToDate(value: String?) { toDate = value }
fun CancelLeaveDetailUIModel.setTotalDays(value: String?) { totalDays = value }
fun CancelLeaveDetailUIModel.setLeaveType(value: String?) { leaveType = value }
fun CancelLeaveDetailUIModel.setReason(value: String?) { reason = value }
fun CancelLeaveDetailUIModel.setCovering(value: String?) { covering = value }
