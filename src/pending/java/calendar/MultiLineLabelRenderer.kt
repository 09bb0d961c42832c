package calendar

import android.graphics.Canvas

class MultiLineLabelRenderer(viewPort: n2.g_2, dataSet: f2.i_2, transformer: n2.e_2) :
        m2.f_2(viewPort, dataSet, transformer) {
    /**
     * The label is split on "\n" and only the first two lines are drawn. A label with three or
     * more lines shows only its first line.
     */
    override fun i(c: Canvas?, formattedLabel: String, x: Float, y: Float, pivot: n2.c_2?) {
        val arrofstring = label(formattedLabel)

        n2.f_2.d(c, arrofstring[0], x, y, e, pivot)

        if (arrofstring.size == 2)
                // The second line is shifted by e.textSize on both axes.
                n2.f_2.d(
                        c,
                        arrofstring[1],
                        x + e.textSize,
                        y + e.textSize,
                        e,
                        pivot
                )
    }

    // the label may hold a second line after a line break
    private fun label(formattedLabel: String): Array<String> = formattedLabel.split("\n").toTypedArray()
}
