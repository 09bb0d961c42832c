/*
 * Holds one overtime rate row's posted, requested and approved values; only the approved-change
 * value can be reassigned.
 */
package app.requisition

import java.io.Serializable

data class PostOTRequestRequestItemRate(
    val postOverTimeRateText: String,
    val overtimeRateChanged: Boolean,
    val postOverTimeRate: String,
    val overtimeRateRequested: String,
    var overtimeRateApprovedCangeVal: String
) :  Serializable
