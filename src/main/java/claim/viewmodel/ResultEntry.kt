package claim.viewmodel

import java.io.Serializable

/**
 * Immutable serializable row holding an id, name, amount and approval flag.
 */
class ResultEntry(val id: Int, val name: String, val amount: Double, val approved: Boolean) :
    Serializable {
    companion object {
        /** A currency as the currency list (GET /common/currency) names it: code, symbol, exchange rate, default flag. */
        operator fun invoke(code: Int, name: String, exrate: Double, isSelected: Boolean) = ResultEntry(code, name, exrate, isSelected)
    }
}
