/*
 * Open subclass of TextCodecBase that adds nothing; TextCodecLeaf extends it.
 */
package text.util

internal open class TextCodecMid : TextCodecBase()
