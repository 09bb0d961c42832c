package com.obladex.hcmv3.noticeboard.data.repository

import app.network.SafeApiRequest
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.noticeboard.data.network.NoticeboardAPIInterface

class NoticeboardRepository(
    private val api: NoticeboardAPIInterface
): SafeApiRequest() {

    /**
     * Suspends, so callers must run it in a coroutine. The request goes through apiRequest from
     * SafeApiRequest.
     */
    suspend fun getNotices(): DefultArrayResponse {
        return apiRequest { api.doGetNotices() }
    }

    suspend fun getAttachment(documentCode: Int): DefultObjectResponse {
        return apiRequest { api.doGetAttachment(documentCode) }
    }
}
