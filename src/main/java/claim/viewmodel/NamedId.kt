/*
 * Serializable id and optional name, which default to 0 and null.
 */
package claim.viewmodel

import java.io.Serializable

class NamedId(var id: Int = 0, var name: String? = null) : Serializable
