/*
 * Each request builds a new TeamLeaveSummaryViewModelFactory from four constructor dependencies
 * the container resolves by type.
 */
package com.obladex.hcmv3

import app.leave.viewmodel.TeamLeaveSummaryViewModelFactory
import org.kodein.di.*

object RepositoryProviderTwo {

    fun create(): DI.Module = DI.Module(name = "repositoryProviderTwo") {
        bind { provider { TeamLeaveSummaryViewModelFactory(instance(),instance(),instance(),instance()) } }

    }

}
