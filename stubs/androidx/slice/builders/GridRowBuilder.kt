/*
 * Stand-in for androidx.slice.builders.GridRowBuilder (slice-builders, not served): a row of cells,
 * each a title and a text. Only the members the app's attendance slice calls.
 */
package androidx.slice.builders

class GridRowBuilder {
    val cells = ArrayList<String>()
    var seeMore: String? = null

    fun addCell(cell: CellBuilder): GridRowBuilder { cells.add(cell.toString()); return this }
    fun setSeeMoreCell(cell: CellBuilder): GridRowBuilder { seeMore = cell.toString(); return this }

    class CellBuilder {
        private val texts = ArrayList<CharSequence>()

        fun addTitleText(text: CharSequence): CellBuilder { texts.add(text); return this }
        fun addText(text: CharSequence): CellBuilder { texts.add(text); return this }
        override fun toString() = texts.joinToString(" | ")
    }
}
