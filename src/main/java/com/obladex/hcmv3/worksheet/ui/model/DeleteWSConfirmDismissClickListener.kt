/*
 * Dismisses the held dialog on any click; the clicked view itself is ignored.
 */
package com.obladex.hcmv3.worksheet.ui.model

import android.app.Dialog
import android.view.View

class DeleteWSConfirmDismissClickListener(
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(it: View?) {
        dialog.dismiss()
    }
}
