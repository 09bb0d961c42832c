/*
 * Empty Kodein TypeReference subclass capturing RetrofitClient as its generic type.
 */
package app.di.typeref

import apiclient.RetrofitClient
import org.kodein.type.TypeReference

class RetrofitClientTypeRefF : TypeReference<RetrofitClient>()
