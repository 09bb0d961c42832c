/*
 * Creates the LearningAPIInterface service. It resolves three interceptors, AppPreferences and a
 * CommonDataHandler from the container, and builds a base path with PayloadUtils.buildPath. It
 * then passes the path, the interceptors and the handler to RetrofitClient.build and asks the
 * result to create the interface.
 */
package com.obladex.hcmv3

import apiclient.RetrofitClient
import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.learning.data.network.LearningAPIInterface
import app.di.typeref.PayloadUtils
import app.network.AuthHeaderInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences

// Retrofit-API binding — RetrofitClient.build(...).create(LearningAPIInterface::class.java).
object SingletonLearningApiBinding : Function1<Any, Any> {
  override fun invoke(receiver: Any): Any {
    // Resolved from the container; the API itself is built through the static RetrofitClient.build.
    val retrofitClient = (receiver as NoArgBindingDI<*>).instance<RetrofitClient>()
    // The interceptors go to build in the order connectivity, auth header, retry, and build takes
    // them by position.
    val networkConnectionInterceptor = (receiver as NoArgBindingDI<*>).instance<NetworkConnectivityInterceptor>()
    val headerInterceptor = (receiver as NoArgBindingDI<*>).instance<AuthHeaderInterceptor>()
    val retryInterceptor = (receiver as NoArgBindingDI<*>).instance<RetryInterceptor>()
    val appPreferences = (receiver as NoArgBindingDI<*>).instance<AppPreferences>()
    // The same handler goes both into the path builder and into build as its last argument.
    val handler = (receiver as NoArgBindingDI<*>).instance<CommonDataHandler>()
    // The non-null assertion after create turns a null service into a NullPointerException while
    // this binding runs, rather than handing null to the objects that depend on it.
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
