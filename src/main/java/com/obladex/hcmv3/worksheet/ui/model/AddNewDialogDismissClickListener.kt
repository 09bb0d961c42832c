/*
 * Closes the dialog passed in whenever the view this listener is attached to is clicked.
 */
package com.obladex.hcmv3.worksheet.ui.model

import android.app.Dialog
import android.view.View

class AddNewDialogDismissClickListener(
    private val addNewDialog: Dialog
) : View.OnClickListener {

    override fun onClick(it: View?) {
        addNewDialog.dismiss()
    }

}
