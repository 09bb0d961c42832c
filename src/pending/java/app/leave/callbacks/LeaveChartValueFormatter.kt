/*
 * Chooses a label by where value sits among entry.s, using entry.r as an int index.
 */
package app.leave.callbacks

import h2.c_2

class LeaveChartValueFormatter(val labels: ArrayList<String>,val subLabels: ArrayList<String>,
                               val otherLabels: ArrayList<String>):c_2() {
    override fun a(value: Float, entry: g2.c_2?): String {

        // A match with the last element picks labels, the second last picks subLabels, and
        // anything else picks otherLabels. A missing index gives an empty string.
        return if (entry!!.s[entry.s.size - 1] == value) {

            labels.getOrNull(entry.r.toInt())?:""

        } else {

            if (entry.s[entry.s.size - 2] == value)
                subLabels.getOrNull(entry.r.toInt())?:""
            else
                otherLabels.getOrNull(entry.r.toInt())?:""

        }
    }
}
