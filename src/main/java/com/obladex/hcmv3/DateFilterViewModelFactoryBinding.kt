/*
 * Kodein provider that wraps the container's FormatSelector in a new DateFilterViewModelFactory.
 */
package com.obladex.hcmv3

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.requisition.DateFilterViewModelFactory
import app.util.FormatSelector

class DateFilterViewModelFactoryBinding : (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any {
        // The declared type is what the reified instance() resolves.
        val formatSelector: FormatSelector = binding.instance()
        return DateFilterViewModelFactory(formatSelector)
    }

    companion object {
        @JvmField
        val INSTANCE: DateFilterViewModelFactoryBinding = DateFilterViewModelFactoryBinding()
    }
}
