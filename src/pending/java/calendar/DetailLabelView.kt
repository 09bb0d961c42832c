/*
 * Sets labelView's text for each entry given to b, choosing the list the way HighlightLabelView
 * does. When e is a g2.c_2 whose s is non-null, highlight.g selects labelsFirst for 0,
 * labelsSecond for 1 and labelsFallback for any other value. The list is indexed by e.r converted
 * to Int, and an index past the end gives an empty string.
 */
package calendar

import android.content.Context
import android.widget.TextView
import java.util.ArrayList

class DetailLabelView(
        context: Context,
        private val labelsFallback: ArrayList<String>,
        private val labelsSecond: ArrayList<String>,
        private val labelsFirst: ArrayList<String>
) : f2.h_2(context, R.layout.barchart_label_entry) {
    private val labelView: TextView = findViewById(R.id.label_text)

    override fun b(e: g2.i_2, highlight: i2.c_2) {
        if (e is g2.c_2) {
            val value = e.s
            if (value != null) {
                val idx = highlight.g
                labelView.text = n2.f_2.e(value[idx])

                val ix = e.r.toInt()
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
            } else labelView.text = n2.f_2.e(e.p)
        } else labelView.text = n2.f_2.e(e.a())
        // The base b is called only after the text has been set.
        super.b(e, highlight)
    }

    /**
     * Returns n2.c_2 built from minus half the width and minus the full height.
     */
    override fun getOffset(): n2.c_2 = n2.c_2((-(width / 2)).toFloat(), (-height).toFloat())
}
