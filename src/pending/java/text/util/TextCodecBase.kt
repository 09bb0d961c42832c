/*
 * Declares no members, so all its behaviour comes from StringUtils.
 */
package text.util

internal open class TextCodecBase : StringUtils()
