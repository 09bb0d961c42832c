/*
 * Runs a covering-person search on every text change. It reads the whole field rather than only
 * the changed slice and submits a SearchCoveringPersonCommand through authSettings. An empty field
 * sends an empty string. The before and after hooks do nothing.
 */
package app.leave.viewmodel

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.obladex.hcmv3.R

class SearchTextWatcher(
    private val editText: EditText,
    private val fragment: LeaveRequestViewModel,
    private val rootView: View
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val text = editText.text.toString()
        if (text.length > 0) {
            // Only a non-empty query sets dateLabel to the select-covering-person prompt, and
            // dateLabel must be non-null at that point.
            fragment.dateLabel!!.setText(rootView.context.resources.getString(R.string.select_covering_person))
            fragment.authSettings.submit(
                SearchCoveringPersonCommand(
                    fragment,
                    text
                )
            )
        } else {
            // An empty query searches with no filter
            fragment.authSettings.submit(
                SearchCoveringPersonCommand(
                    fragment,
                    ""
                )
            )
        }
    }

    override fun afterTextChanged(arg0: Editable) {}
}
