/*
 * Holds one reimbursement claim item as a serializable value. It can be built from its own field
 * names, or through the companion's invoke from the list's names passed in the same positions. The
 * read-only aliases at the end expose some fields under the list's names.
 */
package claim.viewmodel

import java.io.Serializable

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
    : Serializable {
    /**
     * Arguments reach the constructor purely by position, so totalAmount lands in rate,
     * exchangeRate in baseAmount, currencyCode in typeId and legislativeCode in extra, which the
     * class does not keep.
     */
    companion object {
    /** The claim item as the reimbursement list (GET /reimbursement) names its fields, in the same order. */
    operator fun invoke(reimburshmentOtherId: Int, amount: Double, totalAmount: Double, exchangeRate: Double, reimbursementId: Int,
                currencyCode: Int, currencyName: String?, receiptDate: String?, receiptNo: String?, billAmount: Double,
                currencySymbol: String?, selectedCurrencySymbol: String, enableTax: Boolean, taxNo: String?, taxRate: Double,
                taxAmount: Double, attachedDocument: String?, comment: String?, reimbursementName: String, legislativeCode: String?,
                reimbursementLocationId: String?, country: String?) = ReimbursementDetails(reimburshmentOtherId, amount, totalAmount, exchangeRate,
        reimbursementId, currencyCode, currencyName, receiptDate, receiptNo, billAmount, currencySymbol, selectedCurrencySymbol,
        enableTax, taxNo, taxRate, taxAmount, attachedDocument, comment, reimbursementName, legislativeCode, reimbursementLocationId, country)
    }

    val otherId get() = id
    val reimbursementId get() = categoryId
    /**
     * requestNo returns baseAmount, which the invoke path fills from exchangeRate.
     */
    val requestNo get() = baseAmount
    val billAmount get() = taxAmount
    val enableTax get() = isRequired
    val travelPurpose get() = note
    val taxRate get() = localAmount
}
