/*
 * Pairs a menu's numeric id with its title; @Keep preserves it under code shrinking.
 */
package com.obladex.hcmv3.model

import androidx.annotation.Keep

@Keep
data class MenuItemResponse(
    val menuId: Int,
    val title: String
)
