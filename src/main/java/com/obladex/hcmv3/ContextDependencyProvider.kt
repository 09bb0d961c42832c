/*
 * Supplies DestinationViewModelFactory from the things-to-do repository, the context and the
 * session manager, all resolved from the container.
 */
package com.obladex.hcmv3

import android.content.Context
import app.requisition.DestinationViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.auth2.AuthSessionManager
import app.thingstodo.repository.ThingsToDoRepository

/**
 * The arguments are positional, so they follow the constructor's order rather than the resolution
 * order above.
 */
val ContextDependencyProvider: NoArgBindingDI<Any>.() -> DestinationViewModelFactory = {
    val thingsToDoRepository: ThingsToDoRepository = instance()
    val context: Context = instance()
    val authSessionManager: AuthSessionManager = instance()
    DestinationViewModelFactory(
        context,
        authSessionManager,
        thingsToDoRepository
    )
}
