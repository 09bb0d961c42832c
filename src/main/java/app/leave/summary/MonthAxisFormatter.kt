/*
 * Turns a chart axis value into the label at its truncated index, or empty text.
 */
package app.leave.summary

import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.ArrayList

class MonthAxisFormatter(private val labels: ArrayList<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return labels.getOrNull(value.toInt()) ?: ""
    }
}
