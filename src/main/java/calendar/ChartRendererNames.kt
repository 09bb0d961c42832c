package calendar

/** The leave summary chart's x-axis renderer (labels on up to two lines) under the name its caller uses. */
typealias WeekGroupChartXAxisRenderer = MultiLineLabelRenderer
