/*
 * Declares Retrofit suspend endpoints for the learning module. One GET fetches a year's training
 * summary wrapped in DefultObjectResponse. Three POSTs send notification and attendance flags as
 * query parameters and return a plain Response that callers must check themselves.
 */
package com.obladex.hcmv3.learning.data.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse

interface LearningAPIInterface {

    @GET("/training/summary")
    suspend fun doGetTrainingPrograms(
        @Query("year") year: Int
    ): Response<DefultObjectResponse>

    @POST("/training/notify")
    suspend fun doTrainingNotify(
        @Query("trainingHeaderId") trainingHeaderId: Int,
        @Query("trainingBatchId") trainingBatchId: Int,
        @Query("notified") notified: Boolean
    ): Response<Any>

    /**
     * Onsite and online attendance take the same parameters; only the path differs.
     */
    @POST("/training/attend/onsite")
    suspend fun doAttendOnsite(
        @Query("trainingBatchId") trainingBatchId: Int,
        @Query("attend") attend: Boolean
    ): Response<Any>

    @POST("/training/attend/online")
    suspend fun doAttendOnline(
        @Query("trainingBatchId") trainingBatchId: Int,
        @Query("attend") attend: Boolean
    ): Response<Any>
}
