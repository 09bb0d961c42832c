package com.obladex.hcmv3.common.data

/** The original layer's name of the encrypted preference store. */
typealias PreferenceHelper = app.prefs.EncryptedPreferenceHelper
