package com.obladex.hcmv3.thingstodo.ui.model

/** The travel request row things to do hands its detail screen, under the name that screen uses. */
typealias TravelRequestItemModel = app.requisition.ApprovalItem
typealias RRFRequestItemModel = app.requisition.ShiftExchangeDetail
