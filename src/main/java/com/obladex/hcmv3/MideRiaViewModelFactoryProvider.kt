package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.payslip.MideRiaViewModelFactory
import mideria.repository.MideRiaRepository
import app.prefs.AppPreferences

/**
 * Provider for MideRiaViewModelFactory. invoke narrows the declared Any return type, so callers
 * that hold it only as the function type still get Any and must cast.
 */
object MideRiaViewModelFactoryProvider : (NoArgBindingDI<Any>) -> Any {

    
    override fun invoke(providerContext: NoArgBindingDI<Any>): MideRiaViewModelFactory {
        // Arguments are resolved in written order; if one lookup or cast fails, the later ones are
        // never resolved and no factory is built.
        return MideRiaViewModelFactory(
            repository = providerContext.instance<MideRiaRepository>(),
            context = providerContext.instance<Context>(),
            authSettings = providerContext.instance<AuthSessionManager>(),
            authDataHandler = providerContext.instance<AppPreferences>()
        )
    }
}
