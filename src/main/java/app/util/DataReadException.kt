/*
 * IOException subtype that carries only a message for read failures.
 */
package app.util

import java.io.IOException

class DataReadException(message: String) : IOException(message)
