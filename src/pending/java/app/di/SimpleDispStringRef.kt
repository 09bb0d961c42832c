/*
 * Maps a p_2 value to its simpleDispString() text through one shared instance.
 */
package app.di

class SimpleDispStringRef : (org.kodein.type.p_2) -> String {
    override fun invoke(type: org.kodein.type.p_2): String = type.simpleDispString()

    companion object {
        val instance =
            SimpleDispStringRef()
    }
}
