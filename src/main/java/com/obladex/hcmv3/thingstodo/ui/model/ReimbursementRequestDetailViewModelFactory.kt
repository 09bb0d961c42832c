/*
 * Hands ViewModelProvider a ReimbursementRequestDetailViewModel built from the repository, context
 * and authSettings given to the factory.
 */
package com.obladex.hcmv3.thingstodo.ui.model

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.thingstodo.data.repositories.ThingsToDoRepository

class ReimbursementRequestDetailViewModelFactory(
    private val repository: ThingsToDoRepository,
    private val context: Context,
    private val authSettings: AuthSettings)
    :ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Whatever modelClass is requested, this instance is returned through an unchecked cast,
        // with arguments passed in the view model's constructor order.
        return ReimbursementRequestDetailViewModel(repository,authSettings,context) as T

    }

}
