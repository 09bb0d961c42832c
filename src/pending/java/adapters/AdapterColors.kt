package adapters

import com.obladex.hcmv3.common.data.AuthDataHandler

/** The colour the leave adapters call the primary background (the app's background colour). */
val AuthDataHandler.primaryBackgroundColor: String get() = getBackgroundColor()

/** Icon tints of the leave rows: the primary and the secondary colour. */
fun AuthDataHandler.getIconColor(): String = getPrimaryColor()
fun AuthDataHandler.getSecondaryIconColor(): String = getSecondaryColor()

/** The selected chip's text colour (the tenant's custom colour 1). */
fun AuthDataHandler.observeTextColor(): String = getCustomColor1()
