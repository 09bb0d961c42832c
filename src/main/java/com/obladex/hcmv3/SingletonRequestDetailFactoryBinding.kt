/*
 * Builds a RequestDetailViewModelFactory. It resolves a ThingsToDoRepository, Context,
 * FormatSelector and AuthSessionManager into locals, then hands them to the constructor as
 * formatter, Context, session manager and repository.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.requisition.RequestDetailViewModelFactory
import app.thingstodo.repository.ThingsToDoRepository
import app.util.FormatSelector

// RequestDetailViewModelFactory — singleton binding; dependencies are resolved before the constructor's argument order
object SingletonRequestDetailFactoryBinding : Function1<Any, Any> {
  override fun invoke(receiver: Any): Any {
    // Lookups run in the order written, starting with the repository, which is not the order the
    // constructor expects.
    val repository = (receiver as NoArgBindingDI<*>).instance<ThingsToDoRepository>()
    val context = (receiver as NoArgBindingDI<*>).instance<Context>()
    val formatSelector = (receiver as NoArgBindingDI<*>).instance<FormatSelector>()
    val sessionManager = (receiver as NoArgBindingDI<*>).instance<AuthSessionManager>()
    // The locals are matched to the constructor by position, so they must stay aligned if either
    // the lookups or the call change.
    return RequestDetailViewModelFactory(formatSelector, context, sessionManager, repository)
  }
}
