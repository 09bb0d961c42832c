/*
 * IOException subtype that carries only a message for write failures.
 */
package app.util

import java.io.IOException

class DataWriteException(message: String) : IOException(message)
