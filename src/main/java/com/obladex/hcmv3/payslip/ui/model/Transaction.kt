package com.obladex.hcmv3.payslip.ui.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Transaction(
    val amount: Double,
    val employeeCode: Int,
    val other: Int,
    val payPeriodMonth: Int,
    val payPeriodYear: Int,
    val transHeaderId: Int,
    val transTypeCode: Int,
    val transactionCode: Int
): Serializable {

}
