package app.recruitment.requisition

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class SearchTextWatcher(
    val editText: EditText,
    val owner: RecruitmentRequisitionViewModel
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    /**
     * Reads the EditText rather than s. Every change, including clearing the field, calls
     * refreshAccessToken with a RequisitionListCallback holding the current text, and empty text passes "".
     */
    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        val text = editText.text.toString()
        val length = text.length
        if (length > 0) {
            val sessionCallback = RequisitionListCallback(owner, text)
            owner.authSettings.refreshAccessToken(sessionCallback)
        } else {
            val sessionCallback = RequisitionListCallback(owner, "")
            owner.authSettings.refreshAccessToken(sessionCallback)
        }

    }

    override fun afterTextChanged(s: Editable) {

    }
}
