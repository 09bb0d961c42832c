/*
 * Serializable request to cancel leave, built from four optional strings.
 */
package app.leave.viewmodel

import java.io.Serializable

class CancelLeaveRequest(startDate:String?,endDate:String?,cancelDate:String?,reason:String?) :
    Serializable
