package app.overtime

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Starts a new ExchangePersonListCallback through owner.authSettings on every text change, with no
 * debounce.
 */
class InputTextWatcher: TextWatcher {
    val editText: EditText
    val owner: ShiftExchangeViewModel
    val view: View

    constructor(appCompatEditText: EditText, owner: ShiftExchangeViewModel, view: View){
        editText = appCompatEditText
        this.owner = owner
        this.view = view
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * Reads editText directly rather than the s argument. The label is set to the searching text
     * only for non-empty input. owner.employeName must be non-null by then, or the !! throws.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val textView = editText
        val shiftNameView = owner.employeName

        val data = textView.text.toString()

        if(data.length > 0){
            shiftNameView!!.text = view.context.resources.getString(R.string.searching)
            owner.authSettings.refreshAccessToken(ExchangePersonListCallback(owner, data))}
        else{
            // Empty input still triggers a callback, with an empty query, and the label is left as
            // it was.
            owner.authSettings.refreshAccessToken(ExchangePersonListCallback(owner, ""))
        }
    }
}
