package com.obladex.hcmv3

import apiclient.RetrofitClient
import org.kodein.di.bindings.NoArgBindingDI

// RetrofitClient — singleton binding
object SingletonRetrofitClientBinding : Function1<Any, Any> {
  override fun invoke(receiver: Any): Any {
    // The cast only checks the receiver type. RetrofitClient is an object.
    receiver as NoArgBindingDI<*>
    return RetrofitClient
  }
}
