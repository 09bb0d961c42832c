/*
 * Kodein binding body that resolves ApplyLeaveRepository, Context, AuthSessionManager and
 * FormatSelector and constructs a new ApplyShortLeaveViewModelFactory from them on each call.
 */
package com.obladex.hcmv3

import android.content.Context
import kotlin.jvm.internal.Lambda
import leave.repository.ApplyLeaveRepository
import app.leave.viewmodel.ApplyShortLeaveViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.auth2.AuthSessionManager
import app.util.FormatSelector

class ReportServiceProvider(arity: Int) : Lambda<Any>(arity), (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any = run {
    val rrInstance: ApplyLeaveRepository = binding.instance()
    val apnInstance: Context = binding.instance()
    val asmInstance: AuthSessionManager = binding.instance()
    val fsInstance: FormatSelector = binding.instance()
    // Unlike the LeaveViewModelFactory binding, this one resolves and passes no AppPreferences.
    // FormatSelector leads the argument list.
    ApplyShortLeaveViewModelFactory(
        fsInstance,
        rrInstance,
        apnInstance,
        asmInstance
    )}

    companion object {
    @JvmField
    val NoArgSwitchMap: ReportServiceProvider = ReportServiceProvider(1)

    }

}
