package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import app.di.ProviderContext
import leave.repository.ApplyLeaveRepository
import app.leave.viewmodel.TypePickerViewModelFactory
import app.prefs.AppPreferences
import typeref.AppPreferencesTypeToken4
import typeref.ApplyLeaveRepositoryTypeToken4
import typeref.AuthSessionManagerTypeToken9
import typeref.ContextTypeToken004

/**
 * Provider for TypePickerViewModelFactory. Unlike the apply and cancel leave providers, it takes
 * no FormatSelector.
 */
object TypePickerViewModelFactoryProvider : (ProviderContext) -> Any {

    
    override fun invoke(providerContext: ProviderContext): TypePickerViewModelFactory {
        // Each as cast is checked at runtime; a binding of the wrong type fails here with
        // ClassCastException.
        return TypePickerViewModelFactory(
            applyLeaveRepository = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(ApplyLeaveRepositoryTypeToken4().superType), ApplyLeaveRepository::class.java)) as ApplyLeaveRepository,
            context = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(ContextTypeToken004().superType), Context::class.java)) as Context,
            authSessionManager = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AuthSessionManagerTypeToken9().superType), AuthSessionManager::class.java)) as AuthSessionManager,
            appPreferences = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AppPreferencesTypeToken4().superType), AppPreferences::class.java)) as AppPreferences
        )
    }
}
