package com.obladex.hcmv3

import com.obladex.hcmv3.directory.data.network.DirectoryAPIInterface
import app.di.ProviderContext
import app.directory.repository.DirectoryRepository
import app.di.typeref.DirectoryAPIInterfaceTypeToken02

object DirectoryApiBinding : (ProviderContext) -> Any {

    
    
    /**
     * Needs a DirectoryAPIInterface binding, such as the service DirectoryApiSingleton builds;
     * without it this lookup fails and no repository is made.
     */
    override fun invoke(providerContext: ProviderContext): DirectoryRepository {
        return DirectoryRepository(providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(DirectoryAPIInterfaceTypeToken02().superType), DirectoryAPIInterface::class.java)) as DirectoryAPIInterface)
    }
}
