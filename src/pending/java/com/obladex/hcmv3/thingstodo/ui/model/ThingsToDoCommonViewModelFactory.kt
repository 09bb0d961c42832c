/*
 * Supplies ThingsToDoCommonViewModel instances to ViewModelProvider, passing along the repository,
 * context and auth objects it was built with.
 */
package com.obladex.hcmv3.thingstodo.ui.model

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.thingstodo.data.repositories.ThingsToDoRepository

@Suppress("UNCHECKED_CAST")
class ThingsToDoCommonViewModelFactory
constructor(
  private val repository: ThingsToDoRepository,
  private val context: Context,
  private val authSettings: AuthSettings,
  private val authDataHandler: AuthDataHandler
) : ViewModelProvider.NewInstanceFactory() {

  // Ignores modelClass: a ThingsToDoCommonViewModel is built and cast to T, passing authSettings
  // before context.
  override fun <T : ViewModel> create(modelClass: Class<T>): T =
    (ThingsToDoCommonViewModel(repository, authSettings, context, authDataHandler) as T)
}
