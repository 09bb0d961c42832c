/*
 * Reimbursement type parsed from the API; Serializable, so it fits Bundles.
 */
package com.obladex.hcmv3.claim.ui.model

import java.io.Serializable

class ReimbursementTypeModel(
    var reimbursementId: Int,
    var reimbursementName: String,
    var allocationEnable: Boolean,
    var amountType: String):Serializable
