package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import app.di.ProviderContext
import app.payslip.MideRiaViewModelFactory
import mideria.repository.MideRiaRepository
import app.prefs.AppPreferences
import typeref.AppPreferencesTypeToken
import typeref.AuthSessionManagerTypeToken
import typeref.ContextTypeToken001
import typeref.PayslipPdfRepositoryTypeToken

/**
 * Provider for MideRiaViewModelFactory. invoke narrows the declared Any return type, so callers
 * that hold it only as the function type still get Any and must cast.
 */
object MideRiaViewModelFactoryProvider : (ProviderContext) -> Any {

    
    override fun invoke(providerContext: ProviderContext): MideRiaViewModelFactory {
        // Arguments are resolved in written order; if one lookup or cast fails, the later ones are
        // never resolved and no factory is built.
        return MideRiaViewModelFactory(
            mideRiaRepository = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(PayslipPdfRepositoryTypeToken().superType), MideRiaRepository::class.java)) as MideRiaRepository,
            context = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(ContextTypeToken001().superType), Context::class.java)) as Context,
            authSessionManager = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AuthSessionManagerTypeToken().superType), AuthSessionManager::class.java)) as AuthSessionManager,
            appPreferences = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AppPreferencesTypeToken().superType), AppPreferences::class.java)) as AppPreferences
        )
    }
}
