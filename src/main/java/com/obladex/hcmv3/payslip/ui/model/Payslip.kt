package com.obladex.hcmv3.payslip.ui.model

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Pairs one template with its transaction, and both travel together as Serializable.
 */
@Keep
data class Payslip(
    val template: Template,
    val transaction: Transaction
): Serializable{
}
