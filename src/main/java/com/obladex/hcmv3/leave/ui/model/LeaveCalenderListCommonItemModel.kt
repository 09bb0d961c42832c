/*
 * Serializable list row pairing a date string with the leave entries under it.
 */
package com.obladex.hcmv3.leave.ui.model

import java.io.Serializable
import java.util.ArrayList

class LeaveCalenderListCommonItemModel(
    var itemsDate: String,
    var childArray: ArrayList<CalenderLeaveModel>,
) :
    Serializable
