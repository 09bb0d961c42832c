/*
 * Serializable value pairing an integer code with a name that may be null.
 */
package app.recruitment.requisition

import java.io.Serializable

class CodeNamePair(val code: Int, val name: String?) : Serializable
