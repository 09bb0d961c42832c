/*
 * Mutable Serializable holder for a budget period's ID, display text and default flag.
 */
package com.obladex.hcmv3.claim.ui.model

import java.io.Serializable

class BudgetPeriodModel (
        var budgetPeriodId: Int,
        var displayPeriod: String,
        var displayIsDefault: Boolean
) : Serializable
