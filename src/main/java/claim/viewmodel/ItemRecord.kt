/*
 * Serializable, immutable record of an id, a code and a name.
 */
package claim.viewmodel

import java.io.Serializable

class ItemRecord(val id: Int, val code: String, val name: String) : Serializable
