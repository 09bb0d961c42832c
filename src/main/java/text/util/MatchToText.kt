package text.util

// convert match ranges into a text value
internal class MatchToText(private val text: CharSequence) : Function1<IntRange, String> {
    override fun invoke(range: IntRange): String {
        // IntRange is inclusive, so 2..4 becomes substring(2, 5), three chars.
        return text.substring(range.first, range.last + 1)
    }
}
