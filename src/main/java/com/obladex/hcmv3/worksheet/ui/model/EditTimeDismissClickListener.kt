/*
 * Click listener that dismisses the given dialog, ignoring which view was clicked.
 */
package com.obladex.hcmv3.worksheet.ui.model

import android.app.Dialog
import android.view.View

class EditTimeDismissClickListener(
    private val editDialog: Dialog
) : View.OnClickListener {

    override fun onClick(it: View?) {
        editDialog.dismiss()
    }

}
