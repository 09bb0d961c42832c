/*
 * Holds a response's error flag, status code and string data.
 */
package com.obladex.hcmv3.common.data.network.responses

class DefultObjectResponseTest(
    val error: Boolean,
    val status: Int,
    val data: String
)
