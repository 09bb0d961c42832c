package claim.viewmodel

import java.io.Serializable

/**
 * Immutable serializable record of an id with a name and label.
 */
class TripRecord(val id: Int, val name: String, val label: String) : Serializable {
    /** An uploaded attachment of a travel destination: document code, file name, content type. */
    val documentCode get() = id
    val fileName get() = name
    val contentType get() = label
}
