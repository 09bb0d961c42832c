/*
 * Labels the segments of a stacked bar chart: the drawn value is compared with the entry's last
 * and second-last stack values, and the matching label list is indexed by the bar's x position.
 */
package app.leave.summary

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

class ChartLabelFormatter(val lastLabels:ArrayList<String> , val secondLastLabels: ArrayList<String>, val otherLabels:ArrayList<String>) : ValueFormatter() {

    override fun getBarStackedLabel(value: Float, entry: BarEntry): String {

        val stackEntryCount = entry.yVals.count()-1
        val stackEntry = entry.yVals[stackEntryCount]

        if(stackEntry == value)
            // An x position past the end of the list gives an empty label.
            return lastLabels.getOrElse(entry.x.toInt()) {""}

        else if(entry.yVals[stackEntryCount-1] == value)
            return secondLastLabels.getOrElse(entry.x.toInt()) {""}

        else
            return otherLabels.getOrElse(entry.x.toInt()) {""}

    }
}
