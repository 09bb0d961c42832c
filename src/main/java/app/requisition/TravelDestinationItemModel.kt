package app.requisition

/** A destination row of a travel request (row id, position, label, description) under the names its screens give it. */
typealias TravelDestinationItemModel = TravelRecord
typealias ApprovalItemModel = TravelRecord

/** A destination's attached document (id, name, type) as the destination view model lists it. */
typealias ApprovalPayloadBuilder = ErrorDetail
