package app.requisition

/** A destination row of a travel request (row id, position, label, description) under the names its screens give it. */
typealias TravelDestinationItemModel = TravelRecord
typealias ApprovalItemModel = TravelRecord
