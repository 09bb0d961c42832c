/*
 * Serializable value pairing an integer id with a name that may be null.
 */
package app.recruitment.requisition

import java.io.Serializable

class IdNamePair(val id: Int, val name: String?) : Serializable
