/*
 * Bottom of the chain StringUtils, TextCodecBase, TextCodecMid, and this class, which declares
 * nothing.
 */
package text.util

internal open class TextCodecLeaf : TextCodecMid()
