package com.obladex.hcmv3.thingstodo.ui.model

/** The things-to-do rows the detail screens receive as "dataObj", under the names those screens use. */
typealias ShortLeaveRequestItemModel = app.requisition.ShortLeaveDetail
typealias ShiftExchangeItemModel = app.requisition.ApprovalRequestItem
typealias TimeChangeRequestItemModel = app.requisition.ApprovalRecord2
typealias PostOTRequestItemModel = app.requisition.TravelRequestItem
typealias PriorOTRequestItemModel = app.requisition.ReimbursementRecord
