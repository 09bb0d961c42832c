/*
 * Serializable holder for three nullable strings: a label, a detail and a note.
 */
package app.recruitment.requisition

import java.io.Serializable

class LabeledValue(
    val label: String?,
    val detail: String?,
    val note: String?
) : Serializable
