/*
 * Builds a NoticeboardViewModelFactory. It resolves the NoticeboardRepository into a local first,
 * then resolves Context, AuthSessionManager and AppPreferences inline while the constructor
 * arguments are evaluated.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import app.noticeboard.repository.NoticeboardRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.noticeboard.pdfviewer.NoticeboardViewModelFactory
import app.prefs.AppPreferences

// NoticeboardViewModelFactory — provider binding
object ProviderNoticeboardFactoryBinding : Function1<Any, Any> {
  override fun invoke(receiver: Any): Any {
    // This is fetched ahead of the others but passed third, after the session manager, because the
    // constructor takes Context first.
    val repository = (receiver as NoArgBindingDI<*>).instance<NoticeboardRepository>()
    // Kotlin evaluates arguments left to right, so Context is resolved before AuthSessionManager
    // and AppPreferences.
    return NoticeboardViewModelFactory((receiver as NoArgBindingDI<*>).instance<Context>(),
      (receiver as NoArgBindingDI<*>).instance<AuthSessionManager>(),
      repository,
      (receiver as NoArgBindingDI<*>).instance<AppPreferences>())
  }
}
