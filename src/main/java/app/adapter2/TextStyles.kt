package app.adapter2

import android.content.Context
import android.widget.TextView

/** An idle row's text: colour resource [colorRes], [size] in [unit]. */
fun applyTextStyle(context: Context, colorRes: Int, view: TextView, unit: Int, size: Float) =
    TextStyler.applyTextStyle(context, colorRes, view, unit, size)

/** Shows the string resource [res] in [view]. */
fun setTextFromRes(context: Context, res: Int, view: TextView) {
    view.text = context.getString(res)
}
