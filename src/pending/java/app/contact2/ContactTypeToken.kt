/*
 * Declares a Kodein TypeReference that captures the AuthDataHandler type at runtime.
 */
package app.contact2

import app.prefs.AuthDataHandler
import org.kodein.type.TypeReference

class ContactTypeToken : TypeReference<AuthDataHandler>()
