package com.obladex.hcmv3.claim

import android.Manifest
import android.hardware.camera2.CameraCharacteristics
import android.util.Size
import com.obladex.hcmv3.R
import com.obladex.hcmv3.claim.ui.activity.ReimbursementRequestActivity
import com.obladex.hcmv3.claim.ui.activity.ScanClaimActivity
import com.obladex.hcmv3.start.CameraStandIn
import com.obladex.hcmv3.start.SignInFlow
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/**
 * Scan claim: with a draft that has the type's bill, the summary's add opens the receipt scanner; a document picked and
 * the photo taken, the receipt is uploaded and analysed, and the item form opens with its total and date; saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CameraStandIn.Device::class, CameraStandIn.Session::class, CameraStandIn.Frame::class])
class ScanClaimTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun scansAReceipt() {
        ClaimFlow.medicalDraft("""[{"ReimbursementDocumentId":1,"DocumentCode":1}]""")
        camera()
        val summary = ClaimFlow.summary()
        SignInFlow.idleUntil { summary.viewModel.isFetching && summary.binding.destinationInput.isEnabled }   // the type's documents exist
        SignInFlow.tap(summary.binding.destinationInput)
        val scan = ClaimFlow.open<ScanClaimActivity>(ClaimFlow.next(summary, ScanClaimActivity::class.java))

        CameraStandIn.showPreview(scan.binding.texture)
        SignInFlow.idleUntil { scan.viewModel.captureSession != null && scan.viewModel.documentNames.isNotEmpty() }
        CameraStandIn.photo = receipt("total: 1234.5\nreceiptDate: 2026-12-05T00:00:00\nmerchantName: Green Cab\nmerchantAddress: 7 Lake Rd")
        SignInFlow.tap(scan.binding.progressLayout)   // the document the photo is for
        SignInFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.picker_button))   // focus, then the photo

        val item = ClaimFlow.open<ReimbursementRequestActivity>(ClaimFlow.next(scan, ReimbursementRequestActivity::class.java))
        SignInFlow.idleUntil { item.viewModel.documents.size == 1 && item.binding.editText1.text.isNotEmpty() }
        assertEquals(listOf("1234.5", "05/12/2026"), listOf(item.binding.editText1.text.toString(), item.binding.textView21.text.toString()))
        assertEquals("Green Cab", item.viewModel.reimbursementDetail!!.remarks)
        item.binding.editText9.setText("R-88")
        SignInFlow.tap(item.binding.button2)   // save
        SignInFlow.idleUntil { item.isFinishing }
        val saved = StandInServer.state().seed.getAsJsonArray("claimItems").last().asJsonObject
        assertEquals(listOf(1234.5, 1234.5), listOf("amount", "totalAmount").map { saved.get(it).asDouble })
        assertEquals(listOf("R-88", "2026-12-05T00:00:00"), listOf("receiptNo", "receiptDate").map { saved.get(it).asString })
        assertEquals("attachment.jpg", StandInServer.state().seed.getAsJsonArray("documents").last().asJsonObject.get("fileName").asString)
    }

    /** A back camera that gives 1440x1080 JPEGs and previews. */
    private fun camera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        CameraStandIn.install(CameraCharacteristics.LENS_FACING_BACK, Size(1440, 1080), 90)
    }

    /** A receipt photo: its text as rows of eight dark/light 16-pixel cells, a character's bits each. */
    private fun receipt(text: String): ByteArray {
        val image = BufferedImage(8 * 16, text.length * 16, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics().apply { color = java.awt.Color.WHITE; fillRect(0, 0, image.width, image.height); color = java.awt.Color.BLACK }
        text.forEachIndexed { row, ch -> for (bit in 0 until 8) if (ch.code shr (7 - bit) and 1 == 1) g.fillRect(bit * 16, row * 16, 16, 16) }
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }
}
