/*
 * Handles level 1 spinner choices. Position 0 is the prompt, which restores its text and zeroes
 * level1Code. Any other position shows the item's label, stores its value as level1Code and
 * extends the result text.
 */
package app.recruitment.requisition

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.adapter2.MessageHelper
import kotlin.jvm.internal.Ref

class LevelSpinnerListener1(
    val labelView: TextView,
    val owner: RecruitmentRequisitionViewModel,
    val resultHolder: Ref.ObjectRef<String>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == 0) {
            MessageHelper.setTextFromResource(owner.context, R.string.text_enter_level_1, labelView)
            owner.level1Code = 0
            return
        }

        val index = position - 1
        labelView.text = owner.level1Items[index].label
        owner.level1Code = owner.level1Items[index].value
        // "A" with label "Unit" and code "U1" becomes "A Unit : U1".
        resultHolder.element = "${resultHolder.element} ${owner.level1Items[index].label} : ${owner.level1Items[index].code}"
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
