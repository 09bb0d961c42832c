/*
 * Kodein provider that turns the container's RequestStatusAPIInterface into a new
 * RequestStatusRepository.
 */
package com.obladex.hcmv3

import com.obladex.hcmv3.requeststatus.data.network.RequestStatusAPIInterface
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import requeststatus.repository.RequestStatusRepository

class RequestStatusRepositoryBinding : (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any {
        // This requires an API binding to exist in the same container; without one, resolution
        // fails here.
        val requestStatusApi: RequestStatusAPIInterface = binding.instance()
        return RequestStatusRepository(requestStatusApi)
    }

    companion object {
        @JvmField
        val INSTANCE: RequestStatusRepositoryBinding = RequestStatusRepositoryBinding()
    }
}
