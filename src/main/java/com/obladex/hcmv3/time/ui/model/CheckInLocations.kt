/*
 * Mutable serializable location record; latitude and longitude are strings, not numbers.
 */
package com.obladex.hcmv3.time.ui.model

import java.io.Serializable

class CheckInLocations(
    var locationCode: Int, var geolocationCode: Int, var locationName: String,
    var address: String, var latitude: String, var longitude: String
) : Serializable
