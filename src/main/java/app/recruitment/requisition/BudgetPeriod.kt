package app.recruitment.requisition

import java.io.Serializable

/**
 * name is only a constructor parameter, so only id is stored and serialized.
 */
class BudgetPeriod(val id: Int, name: String?) : Serializable
