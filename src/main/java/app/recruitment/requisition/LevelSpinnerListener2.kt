/*
 * Handles level 2 spinner choices inside the picker dialog. Position 0 is the prompt, which
 * restores its text and zeroes level2Code. Any other position stores the item's value as
 * level2Code, binds level 3 under it in the same dialog and extends the result text.
 */
package app.recruitment.requisition

import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.adapter2.MessageHelper
import kotlin.jvm.internal.Ref

class LevelSpinnerListener2(
    val labelView: TextView,
    val owner: RecruitmentRequisitionViewModel,
    val dialog: Dialog,
    val resultHolder: Ref.ObjectRef<String>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == 0) {
            MessageHelper.setTextFromResource(owner.context, R.string.text_enter_level_2, labelView)
            owner.level2Code = 0
            return
        }

        // Skips the prompt row, so position 2 reads level2Items[1].
        val index = position - 1
        labelView.text = owner.level2Items[index].label
        owner.level2Code = owner.level2Items[index].value

        // Both branches load level 3 below the chosen value; only the replacement flag differs.
        if (owner.replacement) {
            owner.bindPickerDialog(3, owner.level2Items[index].value, dialog, true)
        } else {
            owner.bindPickerDialog(3, owner.level2Items[index].value, dialog, false)
        }

        // Appends without a leading space: "A" with label "Unit" and code "U2" gives "AUnit : U2
        // >".
        resultHolder.element = "${resultHolder.element}${owner.level2Items[index].label} : ${owner.level2Items[index].code} >"
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
