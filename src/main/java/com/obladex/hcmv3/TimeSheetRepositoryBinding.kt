package com.obladex.hcmv3

import com.obladex.hcmv3.attendance.data.network.TimeSheetApiInterface
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import attendance.timesheet.requests.TimeSheetRepository

/**
 * Kodein provider that wraps the container's TimeSheetApiInterface in a new TimeSheetRepository.
 */
class TimeSheetRepositoryBinding : (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any {
        // This resolves through TimeSheetApiBinding when that provider is what is bound for this
        // type.
        val timeSheetApi: TimeSheetApiInterface = binding.instance()
        return TimeSheetRepository(timeSheetApi)
    }

    companion object {
        @JvmField
        val INSTANCE: TimeSheetRepositoryBinding = TimeSheetRepositoryBinding()
    }
}
