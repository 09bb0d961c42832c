/*
 * Declares a Kodein TypeReference that holds AuthDataHandler as its generic type.
 */
package app.contact2

import app.prefs.AuthDataHandler
import org.kodein.type.TypeReference

class PagerTypeToken : TypeReference<AuthDataHandler>()
