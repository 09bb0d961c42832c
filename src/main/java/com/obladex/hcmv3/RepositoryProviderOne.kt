/*
 * Each request builds a new ProfileViewModelFactory from four constructor dependencies resolved by
 * type.
 */
package com.obladex.hcmv3

import dashboard.ProfileViewModelFactory
import org.kodein.di.*

object RepositoryProviderOne {

    fun create(): DI.Module = DI.Module(name = "repositoryProviderOne") {
        bind { provider { ProfileViewModelFactory(instance(),instance(),instance(),instance()) } }

    }

}
