/*
 * Empty Kodein TypeReference subclass capturing NetworkConnectivityInterceptor as its generic
 * type.
 */
package app.di.typeref

import app.network.NetworkConnectivityInterceptor
import org.kodein.type.TypeReference

class NetworkConnectivityInterceptorTypeRef : TypeReference<NetworkConnectivityInterceptor>()
