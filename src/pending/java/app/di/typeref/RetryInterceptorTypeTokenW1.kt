/*
 * Empty Kodein TypeReference subclass capturing RetryInterceptor as its generic type.
 */
package app.di.typeref

import app.network.RetryInterceptor
import org.kodein.type.TypeReference

class RetryInterceptorTypeTokenW1 : TypeReference<RetryInterceptor>()
