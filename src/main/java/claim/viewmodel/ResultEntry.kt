package claim.viewmodel

import java.io.Serializable

/**
 * Immutable serializable row holding an id, name, amount and approval flag.
 */
class ResultEntry(val id: Int, val name: String, val amount: Double, val approved: Boolean) :
    Serializable
