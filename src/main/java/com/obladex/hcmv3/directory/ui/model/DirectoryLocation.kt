/*
 * Serializable location record pairing an integer location code and name with geolocation code,
 * geolocation name and address.
 */
package com.obladex.hcmv3.directory.ui.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class DirectoryLocation(
    val locationCode: Int,
    val locationName : String,
    val geolocationCode: Int,
    val address: String,
    val geolocationName: String
): Serializable
