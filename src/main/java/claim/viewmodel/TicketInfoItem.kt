package claim.viewmodel

import java.io.Serializable

/**
 * A travel request's destination row (ticketInfoId, from and to with their dates, travel icon code, amount);
 * passed on as the "desmodel" extra.
 */
class TicketInfoItem(
    val id: Int, @JvmField val fromLocation: String, @JvmField val toLocation: String, @JvmField val fromDate: String,
    @JvmField val toDate: String, val iconCode: Int, val totalAmount: Double
) : Serializable
