package app.requisition

/**
 * One ticket row of a linked travel request (LinkedTravelStateCallback reads it from
 * "ticketInformations", app.ui.adapter.ExpenseAdapter shows it): the cost type ("perdiem" or
 * "cost"), whether the travel method shows, its code (1-4), region, from and to codes, departure and
 * arrival, class, per diem, currency, total per diem, reason, comment and the attached documents (JSON).
 */
class LinkedTravelTicket(
    val requestType: String,
    val hasBottomSection: Boolean,
    val iconType: Int,
    val rating: String,
    val dateLabel: String,
    val detail: String,
    val statusDate: String,
    val titleDate: String,
    val footer: String,
    val price: Double,
    val currency: String,
    val tagAmount: Double,
    val author: String,
    val header: String,
    val documentsJson: String
)
