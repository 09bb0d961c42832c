/*
 * Builds an AuthRepository from the AuthAPIInterface bound in the same Kodein container, which
 * must resolve.
 */
package com.obladex.hcmv3

import com.obladex.hcmv3.auth.data.repositories.AuthRepository
import com.obladex.hcmv3.auth.data.network.AuthAPIInterface
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

val AuthRepositorySingleton: NoArgBindingDI<Any>.() -> AuthRepository = {
    AuthRepository(instance<AuthAPIInterface>())
}
