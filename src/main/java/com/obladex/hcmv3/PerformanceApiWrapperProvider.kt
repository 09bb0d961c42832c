/*
 * Kodein binding body that resolves a PerformanceAPIInterface and wraps it in a new
 * GoalSummaryRepository.
 */
package com.obladex.hcmv3

import com.obladex.hcmv3.performance.data.network.PerformanceAPIInterface
import goalsummary.repository.GoalSummaryRepository
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

class PerformanceApiWrapperProvider(arity: Int) : Lambda<Any>(arity), (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any = run {
    val clientInstance: PerformanceAPIInterface = binding.instance()
     // The repository depends on the API interface alone, with no preferences or session objects.
     GoalSummaryRepository(clientInstance)}

    companion object {
    @JvmField
    val NoArgSwitchMap: PerformanceApiWrapperProvider = PerformanceApiWrapperProvider(1)

    }

}
