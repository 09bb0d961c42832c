/*
 * Declares the Retrofit endpoints for the staff directory: org-structure levels, locations, job
 * categories and a paged, filtered member search. Each is a suspend call that returns the raw
 * Response, so callers check the HTTP status and body themselves.
 */
package com.obladex.hcmv3.directory.data.network

import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host root and drops any path
 * that the base URL carries.
 */
interface DirectoryAPIInterface {

    //Org Structure
    @GET("/staff/orgstructures")
    suspend fun doGetOrgLevel(
        @Query("levelId") levelId: Int,
        @Query("parentNodeId") parentNodeId: Int
    ): Response<DefultArrayResponse>

    //Location
    @GET("/staff/locations")
    suspend fun doGetLocations(): Response<DefultArrayResponse>

    //Job Category
    @GET("/staff/jobcategories")
    suspend fun doGetJobCatagory(): Response<DefultArrayResponse>


    //Directory Members
    @GET("/staff/directory")
    suspend fun doGetDirectoryMembers(
        @Query("searchText") searchText: String,
        @Query("locationCode") locationCode: Int,
        @Query("jobCategoryCode") jobCategoryCode: Int,
        @Query("level1Code") level1Code: Int,
        @Query("level2Code") level2Code: Int,
        @Query("level3Code") level3Code: Int,
        @Query("skipCount") skipCount: Int,
        @Query("takeCount") takeCount: Int
    ): Response<DefultObjectResponse>
}
