/*
 * A value type that identifies a topic by its code together with the taxonomy and model versions.
 * equals and hashCode both use all three fields, so equal topics hash alike.
 */
package app.topics

class Topic(
  val topicCode: Int,
  val taxonomyVersion: Long,
  val modelVersion: Long
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Topic) return false
    return taxonomyVersion == other.taxonomyVersion &&
      modelVersion == other.modelVersion &&
      topicCode == other.topicCode
  }

  override fun hashCode(): Int {
    // Fields are combined with the multiplier 31 in a fixed order: taxonomy version, then model
    // version, then topic code.
    var result: Int = taxonomyVersion.hashCode()
    result = 31 * result + modelVersion.hashCode()
    result = 31 * result + topicCode.hashCode()
    return result
  }

  override fun toString(): String {
    return "Topic { " + "TaxonomyVersion=" + taxonomyVersion + ", " +
      "ModelVersion=" + modelVersion + ", " + "TopicCode=" + topicCode + " }"
  }
}
