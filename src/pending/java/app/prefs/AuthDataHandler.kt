package app.prefs

/** The renamed screens' name of the app preferences (the factories' authDataHandler). */
typealias AuthDataHandler = AppPreferences
