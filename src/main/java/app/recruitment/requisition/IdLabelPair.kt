/*
 * Serializable value pairing an integer id with a label that may be null.
 */
package app.recruitment.requisition

import java.io.Serializable

class IdLabelPair(val id: Int, val label: String?) : Serializable
