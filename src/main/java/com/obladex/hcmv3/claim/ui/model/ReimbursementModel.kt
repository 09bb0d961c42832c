/*
 * Serializable reimbursement line: IDs, total, exchange rate and currency code as integers; claim
 * type, date, receipt, bill amount, currency and comment as strings.
 */
package com.obladex.hcmv3.claim.ui.model

import java.io.Serializable

class ReimbursementModel (
        var reimburshmentOtherId : Int,
        var total: Int,
        var exchangeRate: Int,
        var reimburshmentId: Int,
        var currencyCode : Int,
        var claimType : String,
        var claimDate : String,
        var receiptNumber: String,
        var billAmount : String,
        var currency: String,
        var comment: String

) : Serializable
