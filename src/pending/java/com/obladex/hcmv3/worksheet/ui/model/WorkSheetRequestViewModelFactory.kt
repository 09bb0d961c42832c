/*
 * Builds a WorkSheetRequestViewModel with its repository, auth settings, context and data handler,
 * passed in through the constructor.
 */
package com.obladex.hcmv3.worksheet.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.worksheet.data.repositories.WorkSheetRepository

class WorkSheetRequestViewModelFactory  (private val repository: WorkSheetRepository,private val context: Context, private val authSettings: AuthSettings, private val authDataHandler: AuthDataHandler): ViewModelProvider.NewInstanceFactory(){
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every request yields this view model, and the cast to T is
        // unchecked.
        return WorkSheetRequestViewModel(repository,authSettings,context,authDataHandler) as T
    }

}
