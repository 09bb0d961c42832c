package com.obladex.hcmv3.claim

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.adapter3.ReimbursementListAdapter
import app.databinding4.DashboardBindingBase
import com.obladex.hcmv3.claim.ui.activity.ClaimDashboardActivity
import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestActivity
import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestSummaryActivity
import com.obladex.hcmv3.claim.ui.activity.TravelRequestActivity
import com.obladex.hcmv3.claim.ui.activity.recyclerView
import java.time.Duration
import com.obladex.hcmv3.start.SignInFlow
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The claim tests' shared steps (not a test). */
object ClaimFlow {
    /** Signs in as [user] and taps the dashboard's claims tile (menu id 4); returns the intent it starts. */
    fun claimTile(user: String? = null): Intent {
        // spinners select as on a device (Robolectric's default reports a selection even from an empty adapter)
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val dashboard = SignInFlow.dashboard(user)
        SignInFlow.tapTile(dashboard, 4)
        return shadowOf(dashboard).nextStartedActivity
    }

    /** Waits for the next screen [from] starts (passing over other intents, e.g. a permission request); returns its intent. */
    fun next(from: Activity, screen: Class<out Activity>): Intent {
        var found: Intent? = null
        SignInFlow.idleUntil {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }?.also { found = it } != null
        }
        return found!!
    }

    /** From the claims tile, once the rights have come, the dashboard's summary card: the claim summary screen. */
    fun summary(): ReimbursementRequestSummaryActivity = fromCard({ it.summaryCard }, ReimbursementRequestSummaryActivity::class.java)

    /** From the claims tile, once the rights have come, the dashboard's travel card: the travel request form. */
    fun travelForm(): TravelRequestActivity = fromCard({ it.detailCard }, TravelRequestActivity::class.java)

    private fun <T : Activity> fromCard(card: (DashboardBindingBase) -> View, screen: Class<T>): T {
        val dashboard = open<ClaimDashboardActivity>(claimTile())
        val cards = SignInFlow.binding<DashboardBindingBase>(dashboard)
        SignInFlow.idleUntil { cards.detailCard.visibility == View.VISIBLE }
        SignInFlow.tap(card(cards))
        return open(next(dashboard, screen))
    }

    /** The claim summary's first draft item, tapped: its item form. */
    fun firstDraft(summary: ReimbursementRequestSummaryActivity): ReimbursementRequestActivity {
        val rows = summary.binding.recyclerView
        SignInFlow.idleUntil { SignInFlow.layout(rows); rows.findViewHolderForAdapterPosition(0) != null }
        (rows.findViewHolderForAdapterPosition(0) as ReimbursementListAdapter.ReimbursementViewHolder).binding.rbApply.performClick()
        return open(next(summary, ReimbursementRequestActivity::class.java))
    }

    /** One LKR 500 medical draft item of nimal's, with [attachedDocument] (a JSON list of its documents, as text). */
    fun medicalDraft(attachedDocument: String) {
        StandInServer.state().seed.add("claimItems", JsonParser.parseString("""[{"reimburshmentOtherId":1,"employeeCode":1001,"requestId":0,
            "reimbursementId":1,"reimbursementName":"Medical","budgetPeriodId":1,"currencyCode":1,"currencySymbol":"LKR","amount":500,
            "exchangeRate":1.0,"totalAmount":500,"receiptDate":"2026-12-01T00:00:00","receiptNo":"R1","billAmount":500,"enableTax":false,
            "taxNo":"","taxRate":0,"taxAmount":0,"comment":"","legislativeCode":"LK","attachedDocument":${JsonPrimitive(attachedDocument)}}]"""))
    }

    /** Starts [intent]'s activity the way the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
}
