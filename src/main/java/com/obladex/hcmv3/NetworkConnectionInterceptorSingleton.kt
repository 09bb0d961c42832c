/*
 * Builds a NetworkConnectivityInterceptor from the Context bound in the Kodein container; that
 * Context binding must exist.
 */
package com.obladex.hcmv3

import android.content.Context
import app.network.NetworkConnectivityInterceptor
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

val NetworkConnectionInterceptorSingleton: NoArgBindingDI<Any>.() -> NetworkConnectivityInterceptor = {
    NetworkConnectivityInterceptor(instance<Context>())
}
