/*
 * Builds a ResetPasswordViewModelFactory from an AuthRepository, a Context and AppPreferences,
 * each pulled by type from the Kodein receiver.
 */
package com.obladex.hcmv3

import android.content.Context
import com.obladex.hcmv3.auth.data.repositories.AuthRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import auth.viewmodel.ResetPasswordViewModelFactory

// ResetPasswordViewModelFactory — provider binding
object ProviderResetPasswordFactoryBinding : Function1<Any, Any> {
  /**
   * Unlike the leave and noticeboard bindings, this one neither resolves nor passes an
   * AuthSessionManager.
   */
  override fun invoke(receiver: Any): Any = ResetPasswordViewModelFactory((receiver as NoArgBindingDI<*>).instance<AuthRepository>(),
    (receiver as NoArgBindingDI<*>).instance<Context>(),
    (receiver as NoArgBindingDI<*>).instance<AppPreferences>())
}
