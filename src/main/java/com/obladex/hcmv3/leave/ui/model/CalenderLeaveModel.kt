/*
 * Carries one leave entry as a mutable, serializable record: employee, day count, date range,
 * session, leave type and an hourly time range.
 */
package com.obladex.hcmv3.leave.ui.model

import java.io.Serializable

/**
 * Dates, session, times and the image URL are all plain strings, so any parsing or formatting is
 * left to the code that reads them.
 */
class CalenderLeaveModel(var employeeCode: Int, var displayName: String, var days: Double,
                         var startDate: String, var endDate: String, var imgURL : String, var leaveTypeCode : Int, var detailLeaveDate : String,
                         var startDateSession : String, var hourlyEnable : Boolean, var fromTime : String, var toTime : String,
                         var hoursString : String, var hourlyFromDate : String, var hourlyToDate : String) : Serializable{}
