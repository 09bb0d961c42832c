/*
 * Holds the ads SDK name and the observation flag for a topics request, with value equality. The
 * defaults are an empty name and false.
 */
package app.topics

class TopicsRequestParams(
  val adsSdkName: String = "",
  val shouldRecordObservation: Boolean = false
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TopicsRequestParams) return false
    return adsSdkName == other.adsSdkName &&
      shouldRecordObservation == other.shouldRecordObservation
  }

  override fun hashCode(): Int {
    // Combines the name hash with the flag hash using the multiplier 31, so both fields affect the
    // result.
    var result: Int = adsSdkName.hashCode()
    result = 31 * result + shouldRecordObservation.hashCode()
    return result
  }

  override fun toString(): String {
    return "GetTopicsRequest: adsSdkName=" + adsSdkName +
      ", shouldRecordObservation=" + shouldRecordObservation
  }

  class Marker
}
