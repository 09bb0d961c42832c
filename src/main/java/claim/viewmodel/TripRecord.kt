package claim.viewmodel

import java.io.Serializable

/**
 * Immutable serializable record of an id with a name and label.
 */
class TripRecord(val id: Int, val name: String, val label: String) : Serializable
