package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import com.obladex.hcmv3.team.data.repositories.TeamRepository
import app.team.ui.TeamProfileViewModelFactory

// TeamProfileViewModelFactory — provider binding
object ProviderTeamProfileFactoryBinding : Function1<Any, Any> {
  override fun invoke(receiver: Any): Any {
      // TeamRepository is looked up before Context and AuthSessionManager. It is passed third,
      // between the session manager and AppPreferences.
      val prefs = (receiver as NoArgBindingDI<*>).instance<TeamRepository>()
      return TeamProfileViewModelFactory(
       (receiver as NoArgBindingDI<*>).instance<Context>(),
      (receiver as NoArgBindingDI<*>).instance<AuthSessionManager>(),
          prefs,(receiver as NoArgBindingDI<*>).instance<AppPreferences>())
  }
}
