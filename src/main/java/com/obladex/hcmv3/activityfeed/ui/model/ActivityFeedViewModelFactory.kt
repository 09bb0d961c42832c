/*
 * Builds the feed view model from a fixed set of injected dependencies.
 */
package com.obladex.hcmv3.activityfeed.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obladex.hcmv3.activityfeed.data.repositories.ActivityFeedRepository
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.data.CommonDataHandler

class ActivityFeedViewModelFactory(
    private val repository: ActivityFeedRepository,
    private val context: Context,
    private val authSettings: AuthSettings,
    private val authDataHandler: AuthDataHandler,
    private val commonDataHandler: CommonDataHandler
    ) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Every requested class gets an ActivityFeedViewModel. The cast to T is unchecked, so a
        // mismatched class fails later, where the caller uses the result. Note that authSettings
        // comes before context in this argument order.
        return ActivityFeedViewModel(repository, authSettings,context, authDataHandler,commonDataHandler)  as T
    }
}
