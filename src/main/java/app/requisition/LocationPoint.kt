/*
 * Serializable location reading; the three string arguments are accepted but not kept as
 * properties.
 */
package app.requisition

import java.io.Serializable

class LocationPoint(val isEnabled: Boolean, enabled: String?, serviceState: String?, locationPermission: String?, val latitude: Double, val longitude: Double, val accuracy: Double, val timestamp: Int) : Serializable
