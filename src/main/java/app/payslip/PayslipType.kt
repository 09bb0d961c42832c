/*
 * Serializable record of a payslip type's code, display name and period code.
 */
package app.payslip

import java.io.Serializable

class PayslipType(
    val typeCode: String,
    val typeName: String,
    val periodType: String
) : Serializable
