/*
 * Builds TimeRepository from two interfaces: the authenticated one that TimeApiProvider returns
 * and the common one with a fixed base URL and no auth header.
 */
package com.obladex.hcmv3

import com.obladex.hcmv3.time.data.network.TimeAPIInterface
import com.obladex.hcmv3.time.data.network.TimeCommonAPIInterface
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import time.repository.TimeRepository

val TimeRepositoryProvider: NoArgBindingDI<Any>.() -> TimeRepository = {
    val timeApi: TimeAPIInterface = instance()
    val timeCommonApi: TimeCommonAPIInterface = instance()
    TimeRepository(
        timeApi,
        timeCommonApi
    )
}
