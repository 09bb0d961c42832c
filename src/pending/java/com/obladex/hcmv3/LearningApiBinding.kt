package com.obladex.hcmv3

import app.repository.AttendanceRepository
import com.obladex.hcmv3.learning.data.network.LearningAPIInterface
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

object LearningApiBinding : Function1<NoArgBindingDI<Any>, Any> {
    override operator fun invoke(scope: NoArgBindingDI<Any>): Any {
        // The type argument names the binding to resolve; this repository wraps only the learning
        // API.
        return AttendanceRepository(scope.instance<LearningAPIInterface>())
    }
}
