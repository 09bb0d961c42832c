package app.prefs

/** The theme colours under the names the detail screens and attachment rows read them by. */
fun AuthDataHandler.getSecureTexto(): String = getSecondaryColor()
fun AuthDataHandler.getSecureTextg(): String = getThemeColor()
fun AuthDataHandler.getSecureTextn(): String = getAccentColor()
val AuthDataHandler.fontColor: String get() = getTextColor()
fun AuthDataHandler.getTertiaryColor(): String = getAccentColor()
