package claim.viewmodel

/** An uploaded attachment of a travel destination, as the destination form names it. */
typealias Attachment2 = TripRecord
