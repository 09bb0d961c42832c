/*
 * Start, success and failure callbacks; success gets a Gson JsonObject, failure an Int.
 */
package com.obladex.hcmv3.common.ui

import com.google.gson.JsonObject

interface ApiObjectResultListener {
    fun onStarted()
    fun onSuccess(data: JsonObject)
    fun onFailure(display: Boolean, message: Int)
}
