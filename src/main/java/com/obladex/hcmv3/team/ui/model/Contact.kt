/*
 * Id and type pair with value equality; @Keep stops code shrinking from removing or renaming it.
 */
package com.obladex.hcmv3.team.ui.model

import androidx.annotation.Keep

@Keep
data class Contact(val id: String, val type: String)
