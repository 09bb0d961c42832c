/*
 * Registers a single CommonDataHandler, created without arguments on first request and reused
 * afterwards.
 */
package com.obladex.hcmv3

import com.obladex.hcmv3.common.data.CommonDataHandler
import org.kodein.di.*

object CommonDataHandlerBinding {
    fun create(): DI.Module = DI.Module(name = "commonDataHandlerBinding") {
        bind { singleton { CommonDataHandler() } }

    }
}
