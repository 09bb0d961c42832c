/*
 * Wraps the ThingsToDoApiInterface service from the container in a ThingsToDoRepository.
 */
package com.obladex.hcmv3

import com.obladex.hcmv3.thingstodo.data.network.ThingsToDoApiInterface
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.thingstodo.repository.ThingsToDoRepository

// ThingsToDoRepository — singleton binding
object SingletonThingsToDoWrapperBinding : Function1<Any, Any> {
  /**
   * The repository takes only the API service, which is resolved on each invoke.
   */
  override fun invoke(receiver: Any): Any = ThingsToDoRepository((receiver as NoArgBindingDI<*>).instance<ThingsToDoApiInterface>())
}
