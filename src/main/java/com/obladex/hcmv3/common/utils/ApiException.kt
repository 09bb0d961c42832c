/*
 * An IOException subclass that carries only a message string.
 */
package com.obladex.hcmv3.common.utils

import java.io.IOException

class ApiException(message: String) : IOException(message)
