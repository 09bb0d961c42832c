/*
 * Handles selection in the second-slot spinner, where row 0 is a placeholder and row n maps to
 * level10Items[n - 1]. Choosing a real row shows its label, stores its value as level10Code, asks
 * the view model to bind the level-11 picker for that value, and appends the item to the shared
 * path string in result.
 */
package app.recruitment.requisition

import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.adapter2.MessageHelper
import kotlin.jvm.internal.Ref

class SecondSlotSelectListener(
    val textView: TextView,
    val owner: RecruitmentRequisitionViewModel,
    val dialog: Dialog,
    val result : Ref.ObjectRef<String>,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The placeholder row restores the second_slot text and resets level10Code to 0, leaving
        // result as it was.
        if (position == 0) {
            MessageHelper.setTextFromResource(
                owner.context,
                R.string.second_slot,
                textView
            )
            owner.level10Code = 0
        }

        else {
            // Position 2, for example, reads level10Items[1], because the placeholder occupies row
            // 0.
            textView.text = owner.level10Items[position - 1].label
            owner.level10Code = owner.level10Items[position - 1].value
            // Both branches pass the current value of owner.editable through to bindPickerDialog.
            if (owner.editable) {
                owner.bindPickerDialog(11, owner.level10Items[position - 1].value, dialog, true)
            }
            else {
                owner.bindPickerDialog(11, owner.level10Items[position - 1].value, dialog, false)
            }

            // The string is appended to and never replaced, so " A : X1 >" becomes " A : X1 > B :
            // Y2 >" after picking label B with code Y2.
            result.element = result.element + " " + owner.level10Items[position - 1].label + " : " +
                owner.level10Items[position - 1].code + " >"
        }
    }


    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
