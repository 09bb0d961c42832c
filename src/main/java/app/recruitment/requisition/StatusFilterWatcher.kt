/*
 * Re-runs the position fetch in "add" mode whenever the watched field changes. Each fetch passes
 * the current text, the view model's selectedIds and false to fetchPositions. The statusFilter
 * fixed at construction picks the status argument. The values "all" and "active" pass through
 * unchanged, "inactive" is sent as "deactive", and any other value sends no request.
 */
package app.recruitment.requisition

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

internal class StatusFilterWatcher(val inputField: EditText, val statusFilter: String, val viewModel: RecruitmentRequisitionViewModel) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        val query = inputField.text.toString()
        // Both branches make identical calls, so a non-empty query is handled the same way as an
        // empty one.
        if (query.isNotEmpty()) {
            when (statusFilter) {
                "all" -> viewModel.fetchPositions("add", "all", viewModel.selectedIds, query, false)
                "active" -> viewModel.fetchPositions("add", "active", viewModel.selectedIds, query, false)
                "inactive" -> viewModel.fetchPositions("add", "deactive", viewModel.selectedIds, query, false)
            }
        } else {
            // With an empty field the query is an empty string, so clearing the text fetches again
            // without a text filter.
            when (statusFilter) {
                "all" -> viewModel.fetchPositions("add", "all", viewModel.selectedIds, query, false)
                "active" -> viewModel.fetchPositions("add", "active", viewModel.selectedIds, query, false)
                "inactive" -> viewModel.fetchPositions("add", "deactive", viewModel.selectedIds, query, false)
            }
        }
    }

    override fun afterTextChanged(arg0: Editable) {
    }
}
