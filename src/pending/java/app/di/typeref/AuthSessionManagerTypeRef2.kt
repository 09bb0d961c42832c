/*
 * Empty Kodein TypeReference subclass capturing AuthSessionManager as its generic type.
 */
package app.di.typeref

import app.auth2.AuthSessionManager
import org.kodein.type.TypeReference

class AuthSessionManagerTypeRef2 : TypeReference<AuthSessionManager>()
