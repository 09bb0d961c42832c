package app.rating

import java.io.Serializable

/** One HR inquiry as its list hands it to the response screen (extra "syveTecRequestListModel"). */
class RequestListModel(
    @JvmField val id: Int,
    @JvmField val subject: String?,
    @JvmField val comment: String?,
    @JvmField val dateTime: String?,
    @JvmField val status: String?,
    @JvmField val rating: Double,
    @JvmField val ratingEnabled: Boolean,
    @JvmField val ratingAllowed: Int,
    @JvmField val submitted: Boolean
) : Serializable
