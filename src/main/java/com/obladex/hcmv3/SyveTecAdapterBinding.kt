/*
 * Registers one shared SyveTecRepository, its single constructor argument resolved by type from
 * the container.
 */
package com.obladex.hcmv3

import org.kodein.di.*
import app.syvetec.repository.SyveTecRepository

object SyveTecAdapterBinding {

    fun create(): DI.Module = DI.Module(name = "syveTecAdapterBinding") {

        bind { singleton { SyveTecRepository(instance()) } }

    }

}
