package claim.viewmodel

import java.io.Serializable

/**
 * Serializable, so every property type must stay serializable. The amounts are non-null Doubles,
 * so missing values must be given as numbers.
 */
class ReimbursementDetails(
    val id: Int,
    val amount: Double,
    val rate: Double,
    val baseAmount: Double,
    val categoryId: Int,
    val typeId: Int,
    val name: String?,
    val code: String?,
    val description: String?,
    val taxAmount: Double,
    val taxCode: String?,
    val deCurrency: String,
    val isRequired: Boolean,
    val note: String?,
    val localAmount: Double,
    val localRate: Double,
    val currencyCode: String?,
    val currencyName: String?,
    val reimbursementName: String,
    extra: String?,
    val remarks: String?,
    val receipt: String?
)
    : Serializable
