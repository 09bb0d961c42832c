package com.obladex.hcmv3.attendance.ui.activity

import com.obladex.hcmv3.common.data.AuthDataHandler

/** The header and value text colours the time change workflow screen reads. */
fun AuthDataHandler.getLabelColor(): String = getPrimaryColor()
fun AuthDataHandler.getValueColor(): String = getTextColor()
