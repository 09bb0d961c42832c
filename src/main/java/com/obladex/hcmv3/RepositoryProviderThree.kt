/*
 * Each request builds a new InfoViewModelFactory from three constructor dependencies resolved by
 * type.
 */
package com.obladex.hcmv3

import dashboard.InfoViewModelFactory
import org.kodein.di.*

object RepositoryProviderThree {

    fun create(): DI.Module = DI.Module(name = "repositoryProviderThree") {
        bind { provider { InfoViewModelFactory(instance(),instance(),instance())} }

    }

}
