/*
 * Kodein no-argument binding body: resolves AppPreferences from the container and returns a new
 * FormatSelector built on it.
 */
package com.obladex.hcmv3

import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.util.FormatSelector

class ApiGatewayProvider(arity: Int) : Lambda<Any>(arity), (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any = run {
    val asmInstance: AppPreferences = binding.instance()
    FormatSelector(asmInstance)}

    companion object {
    /**
     * Shared instance with arity 1, matching the single binding parameter that invoke takes.
     */
    @JvmField
    val NoArgSwitchMap: ApiGatewayProvider = ApiGatewayProvider(1)

    }

}
