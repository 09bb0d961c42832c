package com.obladex.hcmv3.learning.data.network

import Da.M_2
import Fa.f_2
import Fa.o_2
import Fa.t_2

import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse

/**
 * Each parameter is sent under the key named in its annotation, so renaming a Kotlin parameter
 * leaves the request unchanged. The three update calls declare Any, so their response bodies are
 * not read as typed data here.
 */
interface LearningAPIInterface {

    @f_2("/training/summary")
    suspend fun doGetTrainingPrograms(
        @t_2("year") year: Int
    ): M_2<DefultObjectResponse>

    @o_2("/training/notify")
    suspend fun doTrainingNotify(
        @t_2("trainingHeaderId") trainingHeaderId: Int,
        @t_2("trainingBatchId") trainingBatchId: Int,
        @t_2("notified") notified: Boolean
    ): M_2<Any>

    @o_2("/training/attend/onsite")
    suspend fun doAttendOnsite(
        @t_2("trainingBatchId") trainingBatchId: Int,
        @t_2("attend") attend: Boolean
    ): M_2<Any>

    @o_2("/training/attend/online")
    suspend fun doAttendOnline(
        @t_2("trainingBatchId") trainingBatchId: Int,
        @t_2("attend") attend: Boolean
    ): M_2<Any>
}
