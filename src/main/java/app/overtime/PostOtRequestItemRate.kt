/*
 * Pairs one overtime rate label with its current value, the requested value and a changed flag, as
 * a Serializable value. equals and hashCode cover all four fields in the same order, so they stay
 * consistent.
 */
package app.overtime

import java.io.Serializable

class PostOtRequestItemRate (
	val postOverTimeRateText : String,
	var postOverTimeRate : String,
	val overtimeRateRequested : String,
	val overtimeRateChanged : Boolean): Serializable{
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PostOtRequestItemRate) return false

		if (postOverTimeRateText != other.postOverTimeRateText) return false
		if (overtimeRateChanged != other.overtimeRateChanged) return false
		// postOverTimeRate is var, so editing it changes equality and the hash. An instance stored
		// in a hash-based collection must not be edited while it is stored.
		if (postOverTimeRate != other.postOverTimeRate) return false
		if (overtimeRateRequested != other.overtimeRateRequested) return false
		return true
	}

	override fun hashCode(): Int {
		var result = postOverTimeRateText.hashCode()
		result = 31 * result + overtimeRateChanged.hashCode()
		result = 31 * result + postOverTimeRate.hashCode()
		result = 31 * result + overtimeRateRequested.hashCode()
		return result
	}

	override fun toString(): String {
		return "PostOTRequestsItemRate(postOverTimeRateText=$postOverTimeRateText, overtimeRateChanged=$overtimeRateChanged, postOverTimeRate=$postOverTimeRate, overtimeRateRequested=$overtimeRateRequested)"
	}

}
