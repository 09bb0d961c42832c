package com.obladex.hcmv3.common.data.network

/** The older claim layer's name for the interceptor that fails calls while the device is offline. */
typealias NetworkConnectionInterceptor = app.network.NetworkConnectivityInterceptor
