/*
 * Kodein binding body that pulls five dependencies from the container and assembles a new
 * LeaveViewModelFactory from them each time it is invoked.
 */
package com.obladex.hcmv3

import android.content.Context
import kotlin.jvm.internal.Lambda
import leave.repository.ApplyLeaveRepository
import app.leave.viewmodel.LeaveViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.auth2.AuthSessionManager
import app.util.FormatSelector

class AttendanceServiceProvider(arity: Int) : Lambda<Any>(arity), (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any = run {
    val rrInstance: ApplyLeaveRepository = binding.instance()
    val apnInstance: Context = binding.instance()
    val asmInstance: AuthSessionManager = binding.instance()
    val adsInstance: AppPreferences = binding.instance()
    val fsInstance: FormatSelector = binding.instance()
    // The argument order differs from the resolution order above: FormatSelector comes first, then
    // repository, context, session manager and preferences. Reorder only together with the
    // LeaveViewModelFactory constructor.
    LeaveViewModelFactory(
        fsInstance,
        rrInstance,
        apnInstance,
        asmInstance,
        adsInstance
    )}

    companion object {
    @JvmField
    val NoArgSwitchMap: AttendanceServiceProvider = AttendanceServiceProvider(1)

    }

}
