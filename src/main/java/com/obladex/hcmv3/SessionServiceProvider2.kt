/*
 * Kodein binding body that resolves ScanRepository, Context, AuthSessionManager, AppPreferences
 * and CommonDataHandler and builds a new TravelRequestViewModelFactory from them.
 */
package com.obladex.hcmv3

import android.content.Context
import claim.viewmodel.TravelRequestViewModelFactory
import com.obladex.hcmv3.common.data.CommonDataHandler
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import scan.repository.ScanRepository
import app.auth2.AuthSessionManager

class SessionServiceProvider2(arity: Int) : Lambda<Any>(arity), (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any = run {
    val rrInstance: ScanRepository = binding.instance()
    val apnInstance: Context = binding.instance()
    val asmInstance: AuthSessionManager = binding.instance()
    val adsInstance: AppPreferences = binding.instance()
    val cdhInstance: CommonDataHandler = binding.instance()
    // This is the only view-model factory binding in these files that takes CommonDataHandler. It
    // goes second, right after the context, and the repository follows the session manager.
    TravelRequestViewModelFactory(
        apnInstance,
        cdhInstance,
        asmInstance,
        rrInstance,
        adsInstance
    )}

    companion object {
    @JvmField
    val NoArgSwitchMap: SessionServiceProvider2 = SessionServiceProvider2(1)

    }

}
