/*
 * Data holder carrying one string field, preferred_username, from a response.
 */
package com.obladex.hcmv3.auth.data.network.responses

data class UserInfoResponse(
    val preferred_username: String,
)
