/*
 * Builds LeaveRequestDetailViewModel instances for ViewModelProvider, passing in the repository,
 * context and auth settings given to this factory.
 */
package com.obladex.hcmv3.thingstodo.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.thingstodo.data.repositories.ThingsToDoRepository

class LeaveRequestDetailViewModelFactory(private val repository: ThingsToDoRepository, private val context:Context,
                                  private val authSettings: AuthSettings
): ViewModelProvider.NewInstanceFactory(){


    /**
     * Ignores modelClass and builds a new LeaveRequestDetailViewModel on every call; its
     * constructor takes authSettings before context, unlike this factory's parameter order.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LeaveRequestDetailViewModel(repository, authSettings, context) as T
    }
}
