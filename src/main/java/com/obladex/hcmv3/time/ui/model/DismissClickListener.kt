/*
 * Closes the given dialog whenever the view it is attached to is clicked.
 */
package com.obladex.hcmv3.time.ui.model

import android.app.Dialog
import android.view.View

class DismissClickListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
