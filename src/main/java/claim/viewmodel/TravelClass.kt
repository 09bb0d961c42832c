package claim.viewmodel

import java.io.Serializable

/** A travel class of the destination form's settings (its name is kept in travelClassNames). */
class TravelClass : Serializable {
    var id: Int = 0
}
