/*
 * Serializable tag record: an id, a required name and an optional value.
 */
package app.recruitment.requisition

import java.io.Serializable

class TagInfo(
    val id: Int,
    val tagName: String,
    val tagValue: String?
) : Serializable
