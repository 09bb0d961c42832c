package com.obladex.hcmv3

import apiclient.RetrofitClient
import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.learning.data.network.LearningAPIInterface
import app.di.typeref.PayloadUtils
import app.network.AuthHeaderInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic
import app.prefs.AppPreferences

// Retrofit-API binding — RetrofitClient.build(...).create(LearningAPIInterface::class.java).
object SingletonLearningApiBinding : Function1<Any, Any> {
  override fun invoke(receiver: Any): Any {
    // Resolved from the container; the API itself is built through the static RetrofitClient.build.
    val retrofitClient = (receiver as NoArgBindingDI<*>).directDI.Instance(generic<RetrofitClient>())
    // These interceptors go to build in this order: connectivity, auth header, retry.
    val networkConnectionInterceptor = (receiver as NoArgBindingDI<*>).directDI.Instance(generic<NetworkConnectivityInterceptor>())
    val headerInterceptor = (receiver as NoArgBindingDI<*>).directDI.Instance(generic<AuthHeaderInterceptor>())
    val retryInterceptor = (receiver as NoArgBindingDI<*>).directDI.Instance(generic<RetryInterceptor>())
    val appPreferences = (receiver as NoArgBindingDI<*>).directDI.Instance(generic<AppPreferences>())
    val handler = (receiver as NoArgBindingDI<*>).directDI.Instance(generic<CommonDataHandler>())
    // The base path comes from buildPath with the preferences, the handler and their string
    // arguments, ending in "/". The same handler is passed again to build. The !! throws
    // NullPointerException if create returns null, so this binding never yields null.
    return RetrofitClient.build(PayloadUtils.buildPath(appPreferences,
      "authDataHandler",
      handler,
      "commonDataHandler",
      "/"),
      networkConnectionInterceptor,
      headerInterceptor, retryInterceptor,
      handler).create(LearningAPIInterface::class.java)!!
  }
}
