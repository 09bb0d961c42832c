package requisition

import app.leave.summary.LeaveSummaryFragment
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * The leave summary chart's selection listener, written from its one caller (it is in no file): the caller
 * hands it only the fragment; the chart's marker shows the tapped segment, so nothing more is done here.
 */
class LeaveSummaryChartSelectionListener(val fragment: LeaveSummaryFragment) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {}
    override fun onNothingSelected() {}
}
