/*
 * Handles level 5 spinner picks in the picker dialog. The prompt row at position 0 restores the
 * hint and clears level5Code to 0. Other rows store the item's value as level5Code, ask the owner
 * to bind level 6 beneath it in the same dialog and extend the result text.
 */
package app.recruitment.requisition

import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.adapter2.MessageHelper
import kotlin.jvm.internal.Ref

class LevelSpinnerListener5(
    val labelView: TextView,
    val owner: RecruitmentRequisitionViewModel,
    val dialog: Dialog,
    val resultHolder: Ref.ObjectRef<String>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == 0) {
            MessageHelper.setTextFromResource(owner.context, R.string.text_enter_level_5, labelView)
            owner.level5Code = 0
            return
        }

        // Index is shifted by one for the prompt: position 2 reads level5Items[1].
        val index = position - 1
        labelView.text = owner.level5Items[index].label
        owner.level5Code = owner.level5Items[index].value

        if (owner.replacement) {
            owner.bindPickerDialog(6, owner.level5Items[index].value, dialog, true)
        } else {
            owner.bindPickerDialog(6, owner.level5Items[index].value, dialog, false)
        }

        // "A" with label "Unit" and code "U5" becomes "A Unit : U5 >".
        resultHolder.element = "${resultHolder.element} ${owner.level5Items[index].label} : ${owner.level5Items[index].code} >"
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
