/*
 * Registers one shared ApplyLeaveRepository whose single constructor argument the container
 * resolves by type.
 */
package com.obladex.hcmv3

import leave.repository.ApplyLeaveRepository
import org.kodein.di.*

object LeaveAdapterBinding {

    fun create(): DI.Module = DI.Module(name = "leaveAdapterBinding") {
        bind { singleton { ApplyLeaveRepository(instance()) } }

    }

}
