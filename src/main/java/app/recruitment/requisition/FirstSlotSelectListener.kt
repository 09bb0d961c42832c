/*
 * Handles selection in the first-slot spinner, where row 0 is a placeholder and row n maps to
 * level9Items[n - 1]. Choosing a real row shows its label, stores its value as level9Code, asks
 * the view model to bind the level-10 picker for that value, and appends the item to the shared
 * path string in result.
 */
package app.recruitment.requisition

import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.adapter2.MessageHelper
import kotlin.jvm.internal.Ref

class FirstSlotSelectListener(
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
        // The placeholder row restores the first_slot text and resets level9Code to 0, leaving
        // result as it was.
        if (position == 0) {
            MessageHelper.setTextFromResource(
                owner.context,
                R.string.first_slot,
                textView
            )
            owner.level9Code = 0
        }

        else {
            // Position 3, for example, reads level9Items[2], because the placeholder occupies row
            // 0.
            textView.text = owner.level9Items[position - 1].label
            owner.level9Code = owner.level9Items[position - 1].value
            // Both branches pass the current value of owner.editable through to bindPickerDialog.
            if (owner.editable) {
                owner.bindPickerDialog(10, owner.level9Items[position - 1].value, dialog, true)
            }
            else {
                owner.bindPickerDialog(10, owner.level9Items[position - 1].value, dialog, false)
            }
            // The string is appended to and never replaced, so an empty result becomes " A : X1 >"
            // for label A and code X1, and each later pick adds another segment.
            result.element = result.element + " " + owner.level9Items[position - 1].label + " : " +
                owner.level9Items[position - 1].code + " >"
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
