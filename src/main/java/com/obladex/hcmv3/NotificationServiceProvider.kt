/*
 * Kodein binding body that resolves ThingsToDoRepository, Context, AuthSessionManager and
 * FormatSelector and builds a new ViewModelFactory from them each time it runs.
 */
package com.obladex.hcmv3

import android.content.Context
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.requisition.ViewModelFactory
import app.auth2.AuthSessionManager
import app.thingstodo.repository.ThingsToDoRepository
import app.util.FormatSelector

class NotificationServiceProvider(arity: Int) : Lambda<Any>(arity), (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any = run {
    val rrInstance: ThingsToDoRepository = binding.instance()
    val apnInstance: Context = binding.instance()
    val asmInstance: AuthSessionManager = binding.instance()
    val fsInstance: FormatSelector = binding.instance()
    // The arguments go FormatSelector, context, session manager, repository. Reorder only together
    // with the ViewModelFactory constructor.
    ViewModelFactory(
        fsInstance,
        apnInstance,
        asmInstance,
        rrInstance
    )}

    companion object {
    @JvmField
    val NoArgSwitchMap: NotificationServiceProvider = NotificationServiceProvider(1)

    }

}
