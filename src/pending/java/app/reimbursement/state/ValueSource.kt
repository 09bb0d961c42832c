/*
 * Suspending fetchData loads data, and readiness, amount and current state are exposed.
 */
package app.reimbursement.state

import M9.a_2

interface ValueSource {
    val isReady: Boolean?

    suspend fun fetchData()

    val amount: Double?

    val currentState: a_2
}
