/*
 * Turns the container's DirectoryAPIInterface, such as DirectoryApiSingleton creates, into a new
 * DirectoryRepository on each invoke call; nothing is cached here.
 */
package com.obladex.hcmv3

import com.obladex.hcmv3.directory.data.network.DirectoryAPIInterface
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.directory.repository.DirectoryRepository

object DirectoryApiBinding : (NoArgBindingDI<Any>) -> Any {

    
    
    override fun invoke(providerContext: NoArgBindingDI<Any>): DirectoryRepository {
        return DirectoryRepository(providerContext.instance<DirectoryAPIInterface>())
    }
}
