/*
 * Exposes the common data package's AuthDataHandler in app.prefs under the same name.
 */
package app.prefs

typealias AuthDataHandler = com.obladex.hcmv3.common.data.AuthDataHandler
