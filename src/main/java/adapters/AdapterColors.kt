package adapters

import com.obladex.hcmv3.common.data.AuthDataHandler

/** The leave lists' strong colour (a selected chip's fill, the end date's text): the tenant's custom colour 2. */
val AuthDataHandler.primaryBackgroundColor: String get() = getCustomColor2()

/** An idle chip's fill: the tenant's custom colour 9. */
val AuthDataHandler.chipBackground: String get() = getCustomColor9()

/** Icon tints of the leave rows: the primary and the secondary colour. */
fun AuthDataHandler.getIconColor(): String = getPrimaryColor()
fun AuthDataHandler.getSecondaryIconColor(): String = getSecondaryColor()

/** The selected chip's text colour (the tenant's custom colour 1). */
fun AuthDataHandler.observeTextColor(): String = getCustomColor1()

/** The selected type's underline: the tenant's custom colour 6. */
fun AuthDataHandler.observeAuthLineColor(): String = getCustomColor6()

/** An attachment's remove icon tint: the tenant's custom colour 2. */
fun AuthDataHandler.observeIconColor(): String = getCustomColor2()
