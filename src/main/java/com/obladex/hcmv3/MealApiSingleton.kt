/*
 * Produces the MealAPIInterface by calling the static RetrofitClient.build with a base path, three
 * interceptors and the common data handler, then calling create on the result for that interface.
 */
package com.obladex.hcmv3

import apiclient.RetrofitClient
import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.meal.data.network.MealAPIInterface
import app.di.typeref.PayloadUtils
import app.network.AuthHeaderInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences

/**
 * PayloadUtils.buildPath receives the preferences and the common data handler, each followed by a
 * label string, plus a slash; its result is the base path handed to the builder.
 */
val MealApiSingleton: NoArgBindingDI<Any>.() -> MealAPIInterface = {
    // The bound client is resolved, but the API is built through the static builder.
    val retrofitClient: RetrofitClient = instance()
    val networkConnectionInterceptor: NetworkConnectivityInterceptor = instance()
    val addMultipleHeaderInterceptor: AuthHeaderInterceptor = instance()
    val retryInterceptor: RetryInterceptor = instance()
    val authDataHandler: AppPreferences = instance()
    val commonDataHandler: CommonDataHandler = instance()
    RetrofitClient.build(PayloadUtils.buildPath(authDataHandler, "authDataHandler", commonDataHandler, "commonDataHandler", "/"), networkConnectionInterceptor, addMultipleHeaderInterceptor, retryInterceptor, commonDataHandler).create(MealAPIInterface::class.java)
}
