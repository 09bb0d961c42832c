/*
 * Callbacks for a request's start, its array response, or failure with display flag.
 */
package com.obladex.hcmv3.common.ui

import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse

interface ApiArrayResultListener {
    fun onStarted()
    fun onSuccess(data: DefultArrayResponse)
    fun onFailure(display: Boolean, message: String)
}
