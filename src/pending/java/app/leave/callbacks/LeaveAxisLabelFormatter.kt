/*
 * Returns the label at the float's truncated index, or an empty string when there is none.
 */
package app.leave.callbacks

import h2.c_2

class LeaveAxisLabelFormatter(val labels: ArrayList<String>):c_2() {

    override fun b(value: Float): String {

      return labels.getOrNull(value.toInt())?:""
    }
}
