package app.meal.workflow

/** A meal card: size is its drawable resource id, fileName its title, mimeType its description. */
class AttachmentInfo(var size: Int?, var fileName: String, var mimeType: String)
