package com.obladex.hcmv3.payslip.ui.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Template(
    val legislativeCode: String,
    val linkedArea: String,
    val orderId: Int,
    val templateCode: Int,
    val templateType: String,
    val tenantId: Int,
    val transName: String,
    val transTypeCode: Int
): Serializable{

}
