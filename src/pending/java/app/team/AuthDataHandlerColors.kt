package app.team

import com.obladex.hcmv3.common.data.AuthDataHandler

/** The names the team, calendar and goal rows read AuthDataHandler's colours and image-URL parts by. */
fun AuthDataHandler.getSubTextColor(): String = getSecondaryTextColor()
fun AuthDataHandler.getHighlightColor(): String = getAccentColor()
val AuthDataHandler.highlightColor: String @JvmName("highlightColorText") get() = getAccentColor()
fun AuthDataHandler.getImageBaseUrl(): String = getContentProvider()
fun AuthDataHandler.getImageUrlSuffix(): String = getDBSchemaCode()
