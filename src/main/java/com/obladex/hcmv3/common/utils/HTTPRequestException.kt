/*
 * An IOException that carries only a message, so any IOException handler catches it.
 */
package com.obladex.hcmv3.common.utils

import java.io.IOException

class HTTPRequestException(message: String): IOException(message) {
}
