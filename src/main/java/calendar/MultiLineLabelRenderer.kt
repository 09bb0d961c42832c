/*
 * X-axis renderer that draws labels split across two lines.
 */
package calendar

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class MultiLineLabelRenderer(viewPort: ViewPortHandler, dataSet: XAxis, transformer: Transformer) :
        XAxisRenderer(viewPort, dataSet, transformer) {
    override fun drawLabel(c: Canvas?, formattedLabel: String, x: Float, y: Float, pivot: MPPointF?, angleDegrees: Float) {
        // Example: "Mon\n12" splits into "Mon" and "12", and with a text size of 30 px, "12" is
        // drawn 30 px right of and 30 px below "Mon". A label with three or more parts shows only
        // its first line, because the second draw needs exactly two parts.
        val arrofstring = label(formattedLabel)

        Utils.drawXAxisValue(c, arrofstring[0], x, y, mAxisLabelPaint, pivot, angleDegrees)

        if (arrofstring.size == 2)
                // The second line is shifted by mAxisLabelPaint.textSize on both axes.
                Utils.drawXAxisValue(
                        c,
                        arrofstring[1],
                        x + mAxisLabelPaint.textSize,
                        y + mAxisLabelPaint.textSize,
                        mAxisLabelPaint,
                        pivot, angleDegrees
                )
    }

    // the label may hold a second line after a line break
    private fun label(formattedLabel: String): Array<String> = formattedLabel.split("\n").toTypedArray()
}
