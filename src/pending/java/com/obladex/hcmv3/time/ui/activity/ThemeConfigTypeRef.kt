/*
 * Kodein type token that captures AppPreferences through subclassing TypeReference.
 */
package com.obladex.hcmv3.time.ui.activity

import app.prefs.AppPreferences
import org.kodein.type.TypeReference

class ThemeConfigTypeRef : TypeReference<AppPreferences>()
