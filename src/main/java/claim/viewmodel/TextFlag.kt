/*
 * Serializable pair of a text and a flag, each read through a getter.
 */
package claim.viewmodel

import java.io.Serializable

class TextFlag(private val text: String, title: String, private val flag: Boolean) :
    Serializable {
    fun getText(): String = text
    fun getFlag(): Boolean = flag
}
