/*
 * Stand-in for androidx.slice.builders.ListBuilder (slice-builders, not served): only the members
 * the app's slice builders call. build() gives a Slice listing the header, rows and grid cells as
 * text ("header: title | subtitle", "row: title", "cell: title | text").
 */
package androidx.slice.builders

import android.content.Context
import android.net.Uri
import androidx.slice.Slice

class ListBuilder(val context: Context, val uri: Uri, val ttl: Long) {
    private val items = ArrayList<String>()

    fun setHeader(header: HeaderBuilder): ListBuilder {
        items.add("header: " + header.title + " | " + header.subtitle)
        return this
    }

    fun addRow(row: RowBuilder): ListBuilder {
        items.add("row: " + row.title)
        return this
    }

    fun addGridRow(grid: GridRowBuilder): ListBuilder {
        grid.cells.forEach { items.add("cell: $it") }
        grid.seeMore?.let { items.add("see more: $it") }
        return this
    }

    fun build(): Slice = Slice(uri, ArrayList(items))

    class HeaderBuilder {
        var title: CharSequence = ""
        var subtitle: CharSequence = ""
        var primaryAction: SliceAction? = null

        fun setTitle(title: CharSequence, isLoading: Boolean): HeaderBuilder { this.title = title; return this }
        fun setSubtitle(subtitle: CharSequence, isLoading: Boolean): HeaderBuilder { this.subtitle = subtitle; return this }
        fun setPrimaryAction(action: SliceAction): HeaderBuilder { primaryAction = action; return this }
    }

    class RowBuilder {
        var title: CharSequence = ""
        var primaryAction: SliceAction? = null

        fun setTitle(title: CharSequence, isLoading: Boolean): RowBuilder { this.title = title; return this }
        fun setPrimaryAction(action: SliceAction): RowBuilder { primaryAction = action; return this }
    }

    companion object {
        const val INFINITY = -1L
    }
}
