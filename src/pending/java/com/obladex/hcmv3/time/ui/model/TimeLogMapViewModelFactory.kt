package com.obladex.hcmv3.time.ui.model

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.time.data.repositories.TimeRepository

/**
 * The cast to T is unchecked because modelClass is ignored and a TimeLogMapViewModel is always
 * built.
 */
@Suppress("UNCHECKED_CAST")
class TimeLogMapViewModelFactory(
        private val repository: TimeRepository,
        private val context: Context, private val authSettings : AuthSettings,
        private val authDataHandler : AuthDataHandler,
        private val commonDataHandler : CommonDataHandler) :
    ViewModelProvider.NewInstanceFactory() {


    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // authSettings comes before context here, matching the view model's constructor rather
        // than this factory's parameter order.
        return TimeLogMapViewModel(repository,authSettings,context,authDataHandler,commonDataHandler) as T
    }
}
