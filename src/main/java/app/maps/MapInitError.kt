/*
 * An Error subtype that carries only a message text.
 */
package app.maps

class MapInitError(s: String) : Error(s)
