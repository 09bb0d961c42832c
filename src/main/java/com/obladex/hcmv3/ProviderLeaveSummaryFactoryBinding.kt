/*
 * Builds a LeaveSummaryViewModelFactory from the same four dependency types, in the same order, as
 * the cancel-leave form binding: repository, Context, session manager and preferences, each taken
 * by type from the Kodein receiver.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import leave.repository.ApplyLeaveRepository
import app.leave.viewmodel.LeaveSummaryViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences

// LeaveSummaryViewModelFactory — provider binding
object ProviderLeaveSummaryFactoryBinding : Function1<Any, Any> {
  /**
   * The factory is returned as Any, so a caller of invoke gets no static type and must cast the
   * result back.
   */
  override fun invoke(receiver: Any): Any = LeaveSummaryViewModelFactory((receiver as NoArgBindingDI<*>).instance<ApplyLeaveRepository>(),
      (receiver as NoArgBindingDI<*>).instance<Context>(),
      (receiver as NoArgBindingDI<*>).instance<AuthSessionManager>(),
      (receiver as NoArgBindingDI<*>).instance<AppPreferences>())
}
