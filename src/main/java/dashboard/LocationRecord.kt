/*
 * Serializable location record with an active flag, label, name, code, coordinates and radius.
 */
package dashboard

import java.io.Serializable

class LocationRecord (val isActive: Boolean, val label: String, val name: String, val code: String, val latitude: Double, val longitude: Double, val radius: Double) : Serializable
