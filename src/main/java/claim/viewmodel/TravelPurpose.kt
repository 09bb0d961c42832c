package claim.viewmodel

/**
 * A travel purpose of the request form's settings (its name is kept in travelPurposeNames).
 */
class TravelPurpose {
    var id: Int = 0
}
