package app.di

import app.container.BindingTree
import app.container.CallbackScopeImpl
import app.container.Container
import app.container.Injector
import app.container.RootBuilder

/**
 * Deferred container setup: runs [init] on a fresh builder, assembles the container
 * and hands it to every callback registered while building.
 */
class InjectorFactory(
    val allowOverride: Boolean,
    val init: (Injection.Builder) -> Unit,
) : () -> Injector {
    /**
     * Each call builds a separate container from scratch, so two invocations never share bindings
     * or instances.
     */
    override fun invoke(): Injector {
        val rootBuilder = RootBuilder(allowOverride)
        // The builder fields read below are only filled in by init, so init must run first.
        init(rootBuilder)
        val externalSources = rootBuilder.externalSources
        val containerBuilder = rootBuilder.containerBuilder
        val tree = BindingTree(containerBuilder.bindings, externalSources, containerBuilder.entries)
        val container = Container(tree, null, false, false)
        val scope = CallbackScopeImpl(container, Defaults.rootContext)
        // Callbacks run only after the container exists, so they can resolve any binding; they run
        // in registration order.
        for (callback in containerBuilder.callbacks) {
            callback(scope)
        }
        return Injector(container)
    }
}
