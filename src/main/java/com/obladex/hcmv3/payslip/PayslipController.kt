/*
 * Holds a Context taken from its Builder and uses it to open the payslip screen. Building a
 * controller also stores it as the instance that getInstance returns, so Builder.build must run
 * before any getInstance call.
 */
package com.obladex.hcmv3.payslip

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.obladex.hcmv3.payslip.ui.activity.PayslipActivity

class PayslipController private constructor(builder: Builder) {

    val context: Context

    init {
        this.context = builder.context
    }

    companion object {
        private var INSTANCE: PayslipController? = null
        fun getInstance(): PayslipController {
            if (INSTANCE == null) {
                // Thrown on every call until Builder.build has run at least once.
                throw RuntimeException("PayslipController isn't initialized.")
            }
            return INSTANCE!!
        }
    }

    init {
        // Each build replaces the stored instance, so getInstance returns the most recently built
        // controller.
        INSTANCE = this
    }

    fun startPayslip(activity: Activity) {
        // Builds the Intent with the stored context but launches it from the caller's activity.
        activity.startActivity(Intent(context, PayslipActivity::class.java))
    }

    class Builder(val context: Context) {
        fun build(): PayslipController {
            return PayslipController(this)
        }
    }
}
