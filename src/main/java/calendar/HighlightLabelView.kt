/*
 * Chart marker that shows one text label for the highlighted entry. For a BarEntry with stacked
 * values, the label is taken from one of three string lists, indexed by the entry's x; otherwise
 * the entry's y is shown with no decimals. getOffset shifts the marker left by half its width and
 * up by its full height, which puts its bottom centre at the highlighted point.
 */
package calendar

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.obladex.hcmv3.R
import java.util.ArrayList

@SuppressLint("ViewConstructor")
class HighlightLabelView(
        context: Context,
        private val labelsFallback: ArrayList<String>,
        private val labelsSecond: ArrayList<String>,
        private val labelsFirst: ArrayList<String>
) : MarkerView(context, R.layout.barchart_label_entry) {
    private val labelView: TextView = findViewById(R.id.label_text)

    /**
     * When e.yVals is non-null, highlight.stackIndex picks the list: 0 uses labelsFirst, 1 uses labelsSecond,
     * and any other value uses labelsFallback. An index past the end of the list gives empty text.
     */
    override fun refreshContent(e: Entry, highlight: Highlight) {
        if (e is BarEntry) {
            val value = e.yVals
            if (value != null) {
                val idx = highlight.stackIndex
                labelView.text = Utils.formatNumber(value[idx], 0, true)

                // x is truncated toward zero, so an entry at 2.7 reads index 2 of the chosen list.
                val ix = e.x.toInt()
                when (idx) {
                    0 ->
                            labelView.text =
                                    labelsFirst.getOrNull(ix) ?: ""
                    1 ->
                            labelView.text =
                                    labelsSecond.getOrNull(ix)
                                            ?: ""
                    else ->
                            labelView.text =
                                    labelsFallback.getOrNull(ix) ?: ""
                }
            } else labelView.text = Utils.formatNumber(e.y, 0, true)
        } else labelView.text = Utils.formatNumber(e.y, 0, true)
        // The base call comes after the text is set, because it measures and lays out the marker
        // with the new label.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF = MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
}
