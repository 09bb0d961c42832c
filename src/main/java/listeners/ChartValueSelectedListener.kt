package listeners

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.obladex.hcmv3.leave.ui.activity.TeamLeaveSummaryListDetailActivity

/**
 * The team member's leave chart's selection listener, written from its one caller (it is in no file): the caller
 * hands it only the screen; the chart's marker shows the tapped segment, so nothing more is done here.
 */
class ChartValueSelectedListener(val activity: TeamLeaveSummaryListDetailActivity) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {}
    override fun onNothingSelected() {}
}
