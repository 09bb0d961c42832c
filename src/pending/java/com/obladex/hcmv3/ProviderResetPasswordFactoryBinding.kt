package com.obladex.hcmv3

import android.content.Context
import login.AuthRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic
import app.prefs.AppPreferences
import auth.viewmodel.ResetPasswordViewModelFactory

// ResetPasswordViewModelFactory — provider binding
object ProviderResetPasswordFactoryBinding : Function1<Any, Any> {
  /**
   * Takes AuthRepository, Context and AppPreferences in that order. A receiver other than
   * NoArgBindingDI throws ClassCastException.
   */
  override fun invoke(receiver: Any): Any = ResetPasswordViewModelFactory((receiver as NoArgBindingDI<*>).directDI.Instance(generic<AuthRepository>()),
    (receiver as NoArgBindingDI<*>).directDI.Instance(generic<Context>()),
    (receiver as NoArgBindingDI<*>).directDI.Instance(generic<AppPreferences>()))
}
