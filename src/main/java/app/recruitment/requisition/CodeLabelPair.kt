/*
 * Serializable value pairing an integer code with a label that may be null.
 */
package app.recruitment.requisition

import java.io.Serializable

class CodeLabelPair(val code: Int, val label: String?) : Serializable
