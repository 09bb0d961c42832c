/*
 * Signals a failure as an IOException carrying only a message.
 */
package app.util

import java.io.IOException

class ContentException(message: String) : IOException(message)
