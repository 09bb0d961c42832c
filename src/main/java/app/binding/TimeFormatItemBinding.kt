package app.binding

import android.widget.TextView

/** The time-format row (list_item_time_format_type), bound by RelativeLayoutItemBinding. */
typealias TimeFormatItemBinding = AbstractRelativeLayoutBinding

/** The row's one text, as TimeFormatAdapter names it. */
val AbstractRelativeLayoutBinding.titleText: TextView get() = labelText
