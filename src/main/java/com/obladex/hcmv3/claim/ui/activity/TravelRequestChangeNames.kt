/*
 * Supplies the travel destination screen's date placeholder and selected-icon colour.
 */
package com.obladex.hcmv3.claim.ui.activity

import app.util.DateFormatter
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler

// The names the travel destination screen reads.
val DateFormatter.placeholder: String get() = getPlaceholder()
/**
 * Alpha is masked off: 0xFF2196F3 gives "#2196F3".
 */
val AuthDataHandler.iconColor: String get() = String.format("#%06X", 0xFFFFFF and context.getColor(R.color.icon_color_selected))
