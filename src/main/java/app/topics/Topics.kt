/*
 * Wraps a list of Topic and treats two lists as equal when they have the same size and hold the
 * same set of topics, in any order.
 */
package app.topics

import java.util.Objects

class Topics(val topics: List<Topic>) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Topics) return false
    val thisTopics = topics
    val otherTopics = other.topics
    if (thisTopics.size != otherTopics.size) {
      return false
    }
    // Because sets drop duplicates, lists such as [a, a, b] and [a, b, b] compare equal.
    val thisTopicsSet: HashSet<Topic> = HashSet(thisTopics)
    val otherTopicsSet: HashSet<Topic> = HashSet(otherTopics)
    return thisTopicsSet == otherTopicsSet
  }

  override fun hashCode(): Int {
    // Hashing the set keeps hashCode consistent with the order-insensitive equals.
    return Objects.hash(HashSet(topics))
  }

  override fun toString(): String {
    return "Topics=$topics"
  }
}
