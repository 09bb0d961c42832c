package com.obladex.hcmv3.time.ui.model

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.timelog.FaceCheckInViewModel
import com.obladex.hcmv3.common.data.CommonDataHandler
import time.repository.TimeRepository

/**
 * The cast to T is unchecked because modelClass is ignored and a FaceCheckInViewModel, the view
 * model TimeLogMapActivity asks for, is always built.
 */
@Suppress("UNCHECKED_CAST")
class TimeLogMapViewModelFactory(
        private val repository: TimeRepository,
        private val context: Context, private val authSettings : AuthSessionManager,
        private val authDataHandler : AppPreferences,
        private val commonDataHandler : CommonDataHandler) :
    ViewModelProvider.NewInstanceFactory() {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FaceCheckInViewModel(repository,context,commonDataHandler,authSettings,authDataHandler) as T
    }
}
