package com.obladex.hcmv3.claim

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.gson.JsonParser
import com.obladex.hcmv3.R
import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestActivity
import com.obladex.hcmv3.claim.ui.activity.typeList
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

/** A claim item: from the summary's add, the item form with its budget; amount, receipt, date and a bill attached; saved, it is in the summary. */
@RunWith(RobolectricTestRunner::class)
class ReimbursementItemTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun addsAnItem() {
        val summary = ClaimFlow.summary()
        SignInFlow.idleUntil { summary.binding.destinationInput.isEnabled }   // the drafts (none) have come
        SignInFlow.tap(summary.binding.destinationInput)   // new (no receipt scanner here: a blank item)
        val next = ClaimFlow.next(summary, ReimbursementRequestActivity::class.java)
        val item = ClaimFlow.open<ReimbursementRequestActivity>(next)
        SignInFlow.idleUntil { item.viewModel.otherDocuments.size == 1 }   // the form: the type's one document, its budget
        assertEquals("100000.00", item.viewModel.formState.requestNo)

        val form = item.binding
        form.editText1.setText("1200")
        form.editText9.setText("R-77")
        SignInFlow.tap(form.textView21)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 11, 5) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignInFlow.tap(form.button1)
        SignInFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnGallery))
        val bill = Uri.parse("content://standin.files/bill.pdf")
        shadowOf(item.contentResolver).registerInputStream(bill, "%PDF-1.4 bill".byteInputStream())
        shadowOf(item).receiveResult(shadowOf(item).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(bill))
        SignInFlow.idleUntil { item.viewModel.documents.size == 1 }
        SignInFlow.tap(form.button2)   // save
        SignInFlow.idleUntil { item.isFinishing }

        shadowOf(summary).receiveResult(next, shadowOf(item).resultCode, shadowOf(item).resultIntent)
        SignInFlow.idleUntil { summary.viewModel.cacheStore.itemCount == 1 }
        val saved = StandInServer.state().seed.getAsJsonArray("claimItems").single().asJsonObject
        assertEquals(listOf(1200.0, 1200.0), listOf("amount", "totalAmount").map { saved.get(it).asDouble })
        assertEquals(listOf("R-77", "2026-12-05T00:00:00"), listOf("receiptNo", "receiptDate").map { saved.get(it).asString })
        assertEquals(true, saved.get("attachedDocument").asString.contains("\"ReimbursementDocumentId\":1"))
    }

    /** Fuel asks for no documents: its item offers no bill to attach (a bill goes into one of the type's documents) and is saved without one. */
    @Test
    fun aTypeWithoutDocumentsTakesNoBill() {
        val summary = ClaimFlow.summary()
        SignInFlow.idleUntil { summary.binding.destinationInput.isEnabled }
        summary.binding.typeList.setSelection(1)   // fuel
        SignInFlow.idleUntil { summary.viewModel.selectedType?.name == "Fuel" && summary.binding.destinationInput.isEnabled }
        SignInFlow.tap(summary.binding.destinationInput)
        val item = ClaimFlow.open<ReimbursementRequestActivity>(ClaimFlow.next(summary, ReimbursementRequestActivity::class.java))
        SignInFlow.idleUntil { item.viewModel.scanEnabled }   // the form has come (fuel's tax switch)
        assertEquals(View.GONE, item.binding.button1.visibility)
        item.binding.editText1.setText("800")
        item.binding.editText9.setText("F-12")
        SignInFlow.tap(item.binding.textView21)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()   // today
        SignInFlow.tap(item.binding.button2)   // save
        SignInFlow.idleUntil { item.isFinishing }
        val saved = StandInServer.state().seed.getAsJsonArray("claimItems").single().asJsonObject
        assertEquals(listOf(2, 800), listOf("reimbursementId", "amount").map { saved.get(it).asInt })
        assertEquals("[]", saved.get("attachedDocument").asString)
    }

    /** A type with custom fields (date field 1, text field 2): the item shows them with their captions, a date picked and a text typed are saved. */
    @Test
    fun savesTheTypesCustomFields() {
        customFields()
        val summary = ClaimFlow.summary()
        SignInFlow.idleUntil { summary.binding.destinationInput.isEnabled }
        SignInFlow.tap(summary.binding.destinationInput)
        val item = ClaimFlow.open<ReimbursementRequestActivity>(ClaimFlow.next(summary, ReimbursementRequestActivity::class.java))
        val form = item.binding
        SignInFlow.idleUntil { form.textView6.visibility == View.VISIBLE }
        assertEquals(listOf("Visit date", "Doctor"), listOf(form.textView11, form.textView17).map { it.text.toString() })
        assertEquals(View.GONE, form.textView7.visibility)   // date field 2 is not enabled
        form.editText1.setText("300")
        form.editText9.setText("R-9")
        SignInFlow.tap(form.textView21)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignInFlow.tap(form.textView6)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 10, 20) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        form.editText4.setText("Dr. Silva")
        SignInFlow.tap(form.button2)   // save
        SignInFlow.idleUntil { item.isFinishing }
        val fields = StandInServer.state().seed.getAsJsonArray("claimItems").single().asJsonObject.getAsJsonObject("reimbursementControlField")
        assertEquals(listOf("2026-11-20T00:00:00", "Dr. Silva"), listOf("dateField1", "textField2").map { fields.get(it).asString })
    }

    /**
     * A draft item with custom values opens with them (the form answers the item's own values), each date dialog starts on
     * its field's stored day and the receipt date's on none of them, and the item keeps them when saved again.
     */
    @Test
    fun aDraftItemOpensWithItsCustomFields() {
        customFields()
        StandInServer.state().seed.getAsJsonObject("claims").getAsJsonObject("itemForm").getAsJsonArray("customFields")
            .add(JsonParser.parseString("""{"id":4,"fieldId":"4","fieldType":"date","fieldCaption":"Lens delivery date","isVisible":true,"isMandatory":false,"value":null,"dateValue":null,"options":[]}"""))
        ClaimFlow.medicalDraft("[]")
        StandInServer.state().seed.getAsJsonArray("claimItems")[0].asJsonObject
            .add("reimbursementControlField", JsonParser.parseString("""{"dateField1":"2026-11-20T00:00:00","dateField4":"2026-09-30T00:00:00","textField2":"Dr. Silva"}"""))
        val item = ClaimFlow.firstDraft(ClaimFlow.summary())
        SignInFlow.idleUntil { item.binding.textView6.text.isNotEmpty() }
        assertEquals(listOf("20/11/2026", "30/09/2026", "Dr. Silva"), listOf(item.binding.textView6, item.binding.textView9, item.binding.editText4).map { it.text.toString() })
        val opensOn = { view: View ->
            SignInFlow.tap(view)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).run { dismiss(); datePicker.run { listOf(year, month + 1, dayOfMonth) } }
        }
        assertEquals(listOf(2026, 11, 20), opensOn(item.binding.textView6))
        assertEquals(listOf(2026, 9, 30), opensOn(item.binding.textView9))
        assertEquals(false, opensOn(item.binding.textView21) in listOf(listOf(2026, 11, 20), listOf(2026, 9, 30)))
        SignInFlow.tap(item.binding.button2)   // save
        SignInFlow.idleUntil { item.isFinishing }
        val fields = StandInServer.state().seed.getAsJsonArray("claimItems").single().asJsonObject.getAsJsonObject("reimbursementControlField")
        assertEquals(listOf("2026-11-20T00:00:00", "Dr. Silva"), listOf("dateField1", "textField2").map { fields.get(it).asString })
    }

    /** The stand-in's item form gets two custom fields: date field 1 "Visit date" and text field 2 "Doctor" (the seed has none). */
    private fun customFields() = StandInServer.state().seed.getAsJsonObject("claims").getAsJsonObject("itemForm").run {
        addProperty("isCustomFieldEnabled", true)
        add("customFields", JsonParser.parseString("""[
            {"id":1,"fieldId":"1","fieldType":"date","fieldCaption":"Visit date","isVisible":true,"isMandatory":false,"value":null,"dateValue":null,"options":[]},
            {"id":2,"fieldId":"2","fieldType":"text","fieldCaption":"Doctor","isVisible":true,"isMandatory":false,"value":null,"dateValue":null,"options":[]}]"""))
    }
}
