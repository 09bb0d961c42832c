/*
 * On every text change, reads the field's current text rather than the callback arguments and asks
 * authSettings to refresh the access token. It passes a JobDescriptionCallback built with that
 * text. The before and after hooks do nothing.
 */
package app.recruitment.requisition

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

internal class ReplacementFilterWatcher(val inputField: EditText, val viewModel: RecruitmentRequisitionViewModel) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        val query = inputField.text.toString()
        // An empty field passes an empty query string, so clearing the text still triggers a
        // request.
        if (query.isNotEmpty()) viewModel.authSettings.refreshAccessToken(JobDescriptionCallback(viewModel, query))
        else viewModel.authSettings.refreshAccessToken(JobDescriptionCallback(viewModel, ""))
    }

    override fun afterTextChanged(arg0: Editable) {
    }
}
