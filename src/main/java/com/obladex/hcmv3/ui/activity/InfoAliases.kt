package com.obladex.hcmv3.ui.activity

import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import dashboard.InfoViewModel

/** InfoActivity's header colour (toolbar, status bar, footer, the tinted background): the primary colour (a reading: no file names it). */
val AppPreferences.secureText: String get() = getPrimaryColor()

/** InfoActivity hands itself to its view model as the view callback. */
fun InfoViewModel.setViewCallback(callback: ProfileActionCallback) { viewCallback = callback }
