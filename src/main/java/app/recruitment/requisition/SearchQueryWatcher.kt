/*
 * On every text change, reads the field's current text and asks authSettings to refresh the access
 * token. It passes a DesignationListCallback built with that text. The before and after hooks do
 * nothing.
 */
package app.recruitment.requisition

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

internal class SearchQueryWatcher(val inputField: EditText, val viewModel: RecruitmentRequisitionViewModel) : TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val query = inputField.text.toString()
        // An empty field passes an empty query string, so clearing the text still triggers a
        // request.
        if (query.isNotEmpty()) viewModel.authSettings.refreshAccessToken(DesignationListCallback(viewModel, query))
        else viewModel.authSettings.refreshAccessToken(DesignationListCallback(viewModel, ""))
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(arg0: Editable) {
    }
}
