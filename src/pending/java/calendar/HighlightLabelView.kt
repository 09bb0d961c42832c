package calendar

import android.annotation.SuppressLint
import android.widget.TextView
import java.util.ArrayList

@SuppressLint("ViewConstructor")
class HighlightLabelView(
        context: Q0.t_2,
        private val labelsFallback: ArrayList<String>,
        private val labelsSecond: ArrayList<String>,
        private val labelsFirst: ArrayList<String>
) : f2.h_2(context, R.layout.barchart_label_entry) {
    private val labelView: TextView = findViewById(R.id.label_text)

    /**
     * When e.s is non-null, highlight.g picks the list: 0 uses labelsFirst, 1 uses labelsSecond,
     * and any other value uses labelsFallback. An index past the end of the list gives empty text.
     */
    override fun b(e: g2.i_2, highlight: i2.c_2) {
        if (e is g2.c_2) {
            val value = e.s
            if (value != null) {
                val idx = highlight.g
                labelView.text = n2.f_2.e(value[idx])

                // toInt truncates toward zero, e.g. 2.9 becomes 2.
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
        super.b(e, highlight)
    }

    /**
     * Shifts left by half the width and up by the full height, e.g. a 100×40 view gives (-50,
     * -40).
     */
    override fun getOffset(): n2.c_2 = n2.c_2((-(width / 2)).toFloat(), (-height).toFloat())
}
