/*
 * Subclasses Kodein's TypeReference to capture AuthDataHandler as a generic type token.
 */
package app.list2

import app.prefs.AuthDataHandler
import org.kodein.type.TypeReference

class ColorSettingTypeReference: TypeReference<AuthDataHandler>()
