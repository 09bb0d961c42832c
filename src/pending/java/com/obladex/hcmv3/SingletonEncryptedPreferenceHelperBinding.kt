package com.obladex.hcmv3

import android.content.Context
import com.obladex.hcmv3.common.data.CommonDataHandler
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic
import app.prefs.EncryptedPreferenceHelper

// EncryptedPreferenceHelper — singleton binding
object SingletonEncryptedPreferenceHelperBinding : Function1<Any, Any> {
  /**
   * Context resolves before CommonDataHandler. A receiver that is not NoArgBindingDI throws
   * ClassCastException.
   */
  override fun invoke(receiver: Any): Any = EncryptedPreferenceHelper((receiver as NoArgBindingDI<*>).directDI.Instance(generic<Context>()),
    (receiver as NoArgBindingDI<*>).directDI.Instance(generic<CommonDataHandler>()))
}
