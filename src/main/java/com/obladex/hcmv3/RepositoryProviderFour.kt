/*
 * Each request builds a new CancelLeaveViewModelFactory from four constructor dependencies the
 * container resolves by type.
 */
package com.obladex.hcmv3

import app.leave.viewmodel.CancelLeaveViewModelFactory
import org.kodein.di.*

object RepositoryProviderFour {
    fun create(): DI.Module = DI.Module(name = "repositoryProviderFour") {
        bind { provider { CancelLeaveViewModelFactory(instance(),instance(),instance(),instance())} }

    }
}
