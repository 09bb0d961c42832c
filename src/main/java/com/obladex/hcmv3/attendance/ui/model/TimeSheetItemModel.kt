/*
 * Holds one timesheet row as mutable fields: a view type, attendance and shift codes, and fst and
 * snd sets of in and out date, time and location.
 */
package com.obladex.hcmv3.attendance.ui.model

import java.io.Serializable

/**
 * Each of the fst and snd sets has its own night-shift flag; Serializable lets a row go through
 * Java serialization.
 */
class TimeSheetItemModel (
        var viewType:Int,
        var attendanceCode: Int,
        var shiftCode:Int,
        var fstInDate: String,
        var fstInTime:String,
        var fstInLocation:String,
        var fstOutDate:String,
        var fstOutTime:String,
        var fstOutLocation:String,
        var sndInDate:String,
        var sndInTime:String,
        var sndInLocation:String,
        var sndOutDate:String,
        var sndOutTime:String,
        var sndOutLocation:String,
        var isFstNightShift:Boolean,
        var isSndNightShift:Boolean):Serializable {

}
