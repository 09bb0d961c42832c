package com.obladex.hcmv3.leave.ui.activity

import com.obladex.hcmv3.common.data.AuthDataHandler

/** The names LeaveCalenderActivity and LeaveCalenderPageListener read the theme by. */
fun LeaveCalenderActivity.getThemeColors(): AuthDataHandler = authDataHandler
fun AuthDataHandler.getSelectedTabTextColor() = selectedTabTextColor()
/** The unselected tab's text colour (a guess: the secondary text colour). */
fun AuthDataHandler.getTabTextColor() = getSecondaryTextColor()
