/*
 * Starts a reporting-person search on every text change in the search field. Each change refreshes
 * the access token and passes the field's current text to ReportingPersonCallback.
 */
package app.requisition

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class SearchTextWatcher(private var searchField: EditText,
   private var executor: RecruitmentRequisitionViewModel
): TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Reads the text from the EditText itself, not from the CharSequence argument.
        val searchText = searchField.text.toString()
        // An empty key clears the search results
        if (searchText.isNotEmpty()) {

            val callback = ReportingPersonCallback(executor, searchText)
            executor.authSettings.refreshAccessToken(callback)

        } else {

            // Empty text still triggers a refresh and a search, with "" as the key.
            val callback = ReportingPersonCallback(executor, "")
            executor.authSettings.refreshAccessToken(callback)
        }
    }

    override fun afterTextChanged(arg0: Editable) {

    }
}
