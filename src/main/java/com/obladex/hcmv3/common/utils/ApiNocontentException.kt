/*
 * A second message-only IOException subclass, catchable separately from ApiException.
 */
package com.obladex.hcmv3.common.utils

import java.io.IOException

class ApiNocontentException(message: String) : IOException(message)
