package app.requisition

import java.io.Serializable

/**
 * One rate cell of a post-overtime row: its label, the worked value, the approved value (edited in the rate
 * dialog, then copied back into the row by RateEditClickListener), the requested value and whether the approver
 * changed it. The adapters read it under the names below.
 */
class PostOtRequestRateItem(
    @JvmField val postOverTimeRateText: String,
    @JvmField val postOverTimeRate: String,
    @JvmField var overtimeRateApprovedChange: String,
    @JvmField val overtimeRateRequested: String,
    @JvmField val overtimeRateChanged: Boolean
) : Serializable {
    val label get() = postOverTimeRateText
    val value get() = postOverTimeRate
    val newValue get() = overtimeRateApprovedChange
    val isChanged: Boolean? get() = overtimeRateChanged
    val status get() = postOverTimeRateText
    val summary get() = overtimeRateRequested
}
