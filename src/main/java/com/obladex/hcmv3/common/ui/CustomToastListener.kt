/*
 * Receives a display type and a message string to show.
 */
package com.obladex.hcmv3.common.ui

interface CustomToastListener {
    fun onDisplayMessage(displayType: String, message: String)
}
