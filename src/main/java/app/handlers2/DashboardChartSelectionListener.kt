package app.handlers2

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/** The dashboard chart's selection listener; its one caller gives only the kind and the chart, and no selection handling. */
class DashboardChartSelectionListener(@JvmField val type: Int, @JvmField val target: Any) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {}
    override fun onNothingSelected() {}
}
