/*
 * Kodein binding body that resolves ScanRepository, AuthSessionManager, Context and AppPreferences
 * and combines them into a new ClaimDashboardViewModelFactory on each invocation.
 */
package com.obladex.hcmv3

import android.content.Context
import claim.viewmodel.ClaimDashboardViewModelFactory
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import scan.repository.ScanRepository
import app.auth2.AuthSessionManager

class ContextServiceProvider(arity: Int) : Lambda<Any>(arity), (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any = run {
    // Each binding.instance() call resolves by its declared type; Kodein raises a not-found
    // exception if no binding exists for that type.
    val rrInstance: ScanRepository = binding.instance()
    val asmInstance: AuthSessionManager = binding.instance()
    val contextInstance: Context = binding.instance()
    val adsInstance: AppPreferences = binding.instance()
    ClaimDashboardViewModelFactory(
        contextInstance,
        asmInstance,
        rrInstance,
        adsInstance
    )}

    companion object {
    @JvmField
    val NoArgSwitchMap: ContextServiceProvider = ContextServiceProvider(1)

    }

}
