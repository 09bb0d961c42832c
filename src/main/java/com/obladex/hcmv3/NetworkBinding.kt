package com.obladex.hcmv3

import app.network.RetryInterceptor
import org.kodein.di.*

object NetworkBinding {
    fun create(): DI.Module = DI.Module(name = "networkBinding") {
        // One retry interceptor, shared by the Retrofit clients.
        bind { singleton { RetryInterceptor() } }
    }
}
