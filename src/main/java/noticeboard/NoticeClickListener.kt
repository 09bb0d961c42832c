package noticeboard

import android.view.View

/** A tap on a notice row opens its attachments; a second tap on the same row closes them. */
class NoticeClickListener(private val adapter: NoticeAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.expanded = adapter.selectedPosition == position && !adapter.expanded
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
    }
}
