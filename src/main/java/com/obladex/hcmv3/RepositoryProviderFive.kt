/*
 * Each request builds a new ReportViewModelFactory from four dependencies resolved by type.
 */
package com.obladex.hcmv3

import dashboard.ReportViewModelFactory
import org.kodein.di.*

object RepositoryProviderFive {
    fun create(): DI.Module = DI.Module(name = "repositoryProviderFive") {
        bind { provider { ReportViewModelFactory(instance(),instance(),instance(),instance())} }
    }
}
