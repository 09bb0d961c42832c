package app.feedback

import java.io.Serializable

/**
 * Only name and imagePath are kept as properties; type, fileName and path are accepted but not
 * stored.
 */
class ImageInfo(
    val name: String?,
    type: String?,
    fileName: String?,
    val imagePath: String,
    path: String?
): Serializable
