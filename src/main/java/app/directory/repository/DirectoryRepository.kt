/*
 * Exposes suspend calls for directory data, each wrapping a single DirectoryAPIInterface call in
 * the inherited apiRequest helper and returning what that helper returns.
 */
package app.directory.repository

import app.network.SafeApiRequest
import com.obladex.hcmv3.directory.data.network.DirectoryAPIInterface

class DirectoryRepository(val api: DirectoryAPIInterface) : SafeApiRequest() {

    suspend fun getDirectoryMembers(
        empCode: String,
        pageNo: Int,
        pageSize: Int,
        orderParam: Int,
        orderingSeq: Int,
        responseType: Int,
        selectType: Int
    ) = apiRequest {
        // Passes the caller's arguments through in the same order and appends a fixed 10 as the
        // last argument, which callers of this method cannot change.
        api.doGetDirectoryMembers(
            empCode,
            pageNo,
            pageSize,
            orderParam,
            orderingSeq,
            responseType,
            selectType,
            10
        )
    }

    suspend fun getJobCatagory() = apiRequest { api.doGetJobCatagory() }

    suspend fun getLocations() = apiRequest { api.doGetLocations() }

    suspend fun getOrgLevel(level: Int, responseType: Int) =
        apiRequest { api.doGetOrgLevel(level, responseType) }
}
