package app.prefs

/** The theme colours under the names the detail screens and attachment rows read them by. */
fun AuthDataHandler.getSecureTexto(): String = getSecondaryColor()
fun AuthDataHandler.getSecureTextn(): String = getAccentColor()
