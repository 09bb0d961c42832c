/*
 * Empty Kodein TypeReference subclass capturing AuthHeaderInterceptor as its generic type.
 */
package app.di.typeref

import app.network.AuthHeaderInterceptor
import org.kodein.type.TypeReference

class AddMultipleHeaderInterceptorTypeTokenW1 : TypeReference<AuthHeaderInterceptor>()
