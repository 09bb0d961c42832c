package app.prefs

/** The user and tenant settings: one class, com.obladex.hcmv3.common.data.AuthDataHandler. */
typealias AppPreferences = com.obladex.hcmv3.common.data.AuthDataHandler
