package app.team

import com.obladex.hcmv3.common.data.AuthDataHandler

/** The names the team rows read AuthDataHandler's sub-text colour and image-URL parts by. */
fun AuthDataHandler.getSubTextColor(): String = getSecondaryTextColor()
fun AuthDataHandler.getImageBaseUrl(): String = getContentProvider()
fun AuthDataHandler.getImageUrlSuffix(): String = getDBSchemaCode()
