/*
 * IOException subtype that carries only a message.
 */
package com.obladex.hcmv3.common.utils

import java.io.IOException

class NoInternetException(message: String) : IOException(message)
