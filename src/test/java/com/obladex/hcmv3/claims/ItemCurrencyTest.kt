/*
 * Checks that a new claim item can be paid in a foreign currency. The user picks the currency from
 * a number picker, types an amount and sets the date, and the test checks the local total on
 * screen and the saved fields. No draft is seeded, so the summary's add button opens a blank item
 * form.
 */
package com.obladex.hcmv3.claims

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.NumberPicker
import com.obladex.hcmv3.R
import com.obladex.hcmv3.claim.ClaimFlow
import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** A new claim item paid in another currency: the picker's currency and its rate give the total; saved with both. */
@RunWith(RobolectricTestRunner::class)
class ItemCurrencyTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun paysAnItemInDollars() {
        val summary = ClaimFlow.summary()
        SignInFlow.idleUntil { summary.binding.destinationInput.isEnabled }
        SignInFlow.tap(summary.binding.destinationInput)
        val item = ClaimFlow.open<ReimbursementRequestActivity>(ClaimFlow.next(summary, ReimbursementRequestActivity::class.java))
        // The form is ready once its one other document has loaded.
        SignInFlow.idleUntil { item.viewModel.otherDocuments.size == 1 }
        val form = item.binding
        // Before any choice the currency shows LKR.
        assertEquals("LKR", form.textView5.text.toString())

        SignInFlow.tap(form.textView5)
        val picker = ShadowDialog.getLatestDialog()
        // Picker value 1 is the entry that shows as USD.
        picker.findViewById<NumberPicker>(R.id.numberPicker1).value = 1
        SignInFlow.tap(picker.findViewById(R.id.button1))
        form.editText1.setText("100")
        shadowOf(Looper.getMainLooper()).idle()   // the picker closed
        // 100 at a rate of 300 gives 30,000.00 in the local total.
        assertEquals(listOf("USD", "30,000.00"), listOf(form.textView5.text.toString(), form.textView45.text.toString()))
        form.editText9.setText("R-9")
        SignInFlow.tap(form.textView21)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignInFlow.tap(form.button2)
        SignInFlow.idleUntil { item.isFinishing }

        val saved = StandInServer.state().seed.getAsJsonArray("claimItems").single().asJsonObject
        // asString turns the saved numbers into text, so 300 is compared as "300.0".
        assertEquals(listOf("USD", "300.0", "30000.0"), listOf("currencySymbol", "exchangeRate", "totalAmount").map { saved.get(it).asString })
    }
}
