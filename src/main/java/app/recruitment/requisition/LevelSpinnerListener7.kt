/*
 * Handles level 7 spinner choices inside the picker dialog. Choosing the prompt at position 0
 * restores its hint and zeroes level7Code. Choosing an item stores its value as level7Code, binds
 * level 8 under that value in the same dialog and extends the result text.
 */
package app.recruitment.requisition

import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.adapter2.MessageHelper
import kotlin.jvm.internal.Ref

class LevelSpinnerListener7(
    val labelView: TextView,
    val owner: RecruitmentRequisitionViewModel,
    val dialog: Dialog,
    val resultHolder: Ref.ObjectRef<String>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == 0) {
            MessageHelper.setTextFromResource(owner.context, R.string.text_enter_level_7, labelView)
            owner.level7Code = 0
            return
        }

        // Position 3 reads level7Items[2], one below the spinner position because of the prompt.
        val index = position - 1
        labelView.text = owner.level7Items[index].label
        owner.level7Code = owner.level7Items[index].value

        if (owner.replacement) {
            owner.bindPickerDialog(8, owner.level7Items[index].value, dialog, true)
        } else {
            owner.bindPickerDialog(8, owner.level7Items[index].value, dialog, false)
        }

        // "A" with label "Unit" and code "U7" becomes "A Unit : U7 >".
        resultHolder.element = "${resultHolder.element} ${owner.level7Items[index].label} : ${owner.level7Items[index].code} >"
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
