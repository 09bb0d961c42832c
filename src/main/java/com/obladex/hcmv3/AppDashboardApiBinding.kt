/*
 * Registers one shared AppDashboardRepository, its single constructor argument resolved by type
 * from the container.
 */
package com.obladex.hcmv3

import myapps.repository.AppDashboardRepository
import org.kodein.di.*

object AppDashboardApiBinding {
    fun create(): DI.Module = DI.Module(name = "appDashboardApiBinding") {

        bind { singleton { AppDashboardRepository(instance()) } }

    }
}
