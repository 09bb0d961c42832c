package com.obladex.hcmv3.attendance.ui.model

/** The setter name TimeSheetViewModel calls TimeSheetUIModel.show by. */
fun TimeSheetUIModel.setShow(value: Boolean?) { show = value }
