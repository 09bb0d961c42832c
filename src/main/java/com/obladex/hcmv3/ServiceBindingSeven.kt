/*
 * Registers one AuthViewModelFactory, built on first request from three type-resolved dependencies
 * and then reused.
 */
package com.obladex.hcmv3

import org.kodein.di.*
import com.obladex.hcmv3.auth.ui.model.AuthViewModelFactory

object ServiceBindingSeven {
    fun create(): DI.Module = DI.Module(name = "serviceBindingSeven") {
        bind { singleton { AuthViewModelFactory(instance(),instance(),instance())} }

    }
}
