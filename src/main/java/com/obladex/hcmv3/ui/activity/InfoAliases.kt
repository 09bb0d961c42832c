package com.obladex.hcmv3.ui.activity

import app.callbacks.ProfileActionCallback
import dashboard.InfoViewModel

/** InfoActivity hands itself to its view model as the view callback. */
fun InfoViewModel.setViewCallback(callback: ProfileActionCallback) { viewCallback = callback }
