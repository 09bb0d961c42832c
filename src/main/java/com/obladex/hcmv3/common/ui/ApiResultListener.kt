/*
 * Callbacks for start, map success, failure, and failure that still carries a data map.
 */
package com.obladex.hcmv3.common.ui

interface ApiResultListener {
    fun onStarted()
    fun onSuccess(data: Map<String, String>)
    fun onFailure(display: Boolean, message: String)
    fun onFailureWithUpdate(data: Map<String, String>)
}
