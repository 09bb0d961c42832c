/*
 * Builds CancelLeaveDetailFactory for a Kodein binding from the same five container types the
 * apply-leave factory takes, with ApplyLeaveRepository as its repository.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import leave.repository.ApplyLeaveRepository
import app.leave.viewmodel.CancelLeaveDetailFactory
import app.prefs.AppPreferences
import app.util.FormatSelector

object CancelLeaveDetailFactoryProvider : (NoArgBindingDI<Any>) -> Any {

    
    /**
     * invoke returns the concrete factory type, but callers that go through the
     * (NoArgBindingDI<Any>) -> Any function type see only Any.
     */
    override fun invoke(providerContext: NoArgBindingDI<Any>): CancelLeaveDetailFactory {
        return CancelLeaveDetailFactory(
            repository = providerContext.instance<ApplyLeaveRepository>(),
            context = providerContext.instance<Context>(),
            authSettings = providerContext.instance<AuthSessionManager>(),
            authDataHandler = providerContext.instance<AppPreferences>(),
            dateFormatAdapter = providerContext.instance<FormatSelector>()
        )
    }
}
