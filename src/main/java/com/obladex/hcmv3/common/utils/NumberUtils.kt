/*
 * Pads to at least two digits, e.g. 7 becomes "07".
 */
package com.obladex.hcmv3.common.utils

fun getNumberWithFrontZero(number: Int?): String? = String.format("%02d", number)
