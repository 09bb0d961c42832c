/*
 * Turns each edit of a field into a lookup request on the view model, tagged with the watcher's
 * type. Only onTextChanged does any work; the other two TextWatcher callbacks are empty.
 */
package app.recruitment.requisition

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class FieldTextWatcher(
    private val editText: EditText,
    private val type: String,
    private val viewModel: RecruitmentRequisitionViewModel,
) : TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // The query is read from editText rather than charSequence, so the field's whole current
        // content is sent.
        val query = editText.text.toString()
        val queryLength = query.length
        // A cleared field still sends a request, with an empty query. Types other than R and J
        // send nothing.
        if (queryLength > 0) {
            if (type == "R") {
                viewModel.loadLookupItems("R", query)
            } else if (type == "J") {
                viewModel.loadLookupItems("J", query)
            }
        } else {
            if (type == "R") {
                viewModel.loadLookupItems("R", "")
            } else if (type == "J") {
                viewModel.loadLookupItems("J", "")
            }
        }
    }

    override fun afterTextChanged(editable: Editable) {}
}
