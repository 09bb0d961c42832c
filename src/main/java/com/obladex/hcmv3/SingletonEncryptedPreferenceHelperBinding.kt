/*
 * Builds an EncryptedPreferenceHelper from the Context and CommonDataHandler held in the Kodein
 * container.
 */
package com.obladex.hcmv3

import android.content.Context
import com.obladex.hcmv3.common.data.CommonDataHandler
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.EncryptedPreferenceHelper

// EncryptedPreferenceHelper — singleton binding
object SingletonEncryptedPreferenceHelperBinding : Function1<Any, Any> {
  /**
   * Context is resolved before CommonDataHandler, matching the constructor's argument order.
   */
  override fun invoke(receiver: Any): Any = EncryptedPreferenceHelper((receiver as NoArgBindingDI<*>).instance<Context>(),
    (receiver as NoArgBindingDI<*>).instance<CommonDataHandler>())
}
