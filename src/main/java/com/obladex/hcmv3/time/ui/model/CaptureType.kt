/*
 * Mutable pair of a capture-type name and integer code, Java-serializable.
 */
package com.obladex.hcmv3.time.ui.model

import java.io.Serializable

class CaptureType(var captureTypeName: String, var captureTypeCode: Int) :
    Serializable
