/*
 * Each request yields a new AuthViewModel built from three type-resolved dependencies.
 */
package com.obladex.hcmv3

import auth.viewmodel.AuthViewModel
import org.kodein.di.*

object ProviderBindingSix {

    fun create(): DI.Module = DI.Module(name = "providerBindingSix") {
        bind { provider { AuthViewModel(instance(),instance(),instance())} }

    }

}
