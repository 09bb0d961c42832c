package com.obladex.hcmv3.auth.ui.model

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obladex.hcmv3.auth.data.repositories.AuthRepository
import app.prefs.AppPreferences
import auth.viewmodel.AuthViewModel

class  AuthViewModelFactory(
    private  val repository: AuthRepository,
    private  val context: Context,
    private  val authDataHandler: AppPreferences): ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored; every request builds the sign-in screen's AuthViewModel, and the erased cast leaves any
     * type mismatch to the caller.
     */
    override fun <T: ViewModel> create(modelClass: Class<T>): T{
        return AuthViewModel(repository,context,authDataHandler) as T

    }
}
