package com.obladex.hcmv3

import com.obladex.hcmv3.worksheet.data.network.WorkSheetAPIInterface
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import com.obladex.hcmv3.worksheet.data.repositories.WorkSheetRepository

/**
 * Wraps the resolved worksheet API in a WorkSheetRepository, its only constructor argument.
 */
object WorkSheetRepositoryBinding : Function1<NoArgBindingDI<Any>, Any> {
    override operator fun invoke(scope: NoArgBindingDI<Any>): Any {
        val api: WorkSheetAPIInterface = scope.instance()
        return WorkSheetRepository(api)
    }
}
