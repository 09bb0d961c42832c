package app.requisition

import java.io.Serializable

/**
 * One accommodation of a linked travel request (from, to, hotel, room type, arranged by), as
 * LinkedTravelStateCallback reads it and app.ui.adapter.SummaryAdapter shows it.
 */
class ReportItem(
    val startDate: String,
    val endDate: String,
    val name: String,
    val phone: String,
    val email: String
) : Serializable
