/*
 * Returns a view model from store.a by key. It reuses the stored entry when that entry is already
 * an instance of the requested class; otherwise it stores the value from factory.b under the key.
 */
package app.viewmodel

import androidx.lifecycle.P_2
import androidx.lifecycle.S_2
import androidx.lifecycle.U_2
import androidx.lifecycle.V_2
import app.viewmodel.internal.ViewModelKey
import kotlin.reflect.KClass

internal class ViewModelProviderHelper constructor(
    private val store: V_2,
    private val factory: S_2,
    private val defaultCreationExtras: CreationExtras
) {
    fun <T : P_2> getViewModel(modelClass: KClass<T>, key: String): T {
        val viewModels = store.a
        val viewModel = viewModels[key] as P_2?

        if (modelClass.isInstance(viewModel)) {
            (factory as? U_2)?.d(viewModel!!)
            return viewModel as T
        }

        val extras = MutableExtras(defaultCreationExtras)
        extras.map[ViewModelKey] = key
        // The first attempt passes the default extras plus the key under ViewModelKey, and an
        // Error causes a retry with Empty extras. Whatever put returns for the key then has a()
        // called on it.
        return try {
            factory.b(modelClass, extras)
        } catch (e: Error) {
            factory.b(modelClass, CreationExtras.Empty)
        }.also { (viewModels.put(key, it) as P_2?)?.a() }
    }
}
