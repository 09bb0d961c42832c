/*
 * Checks that a new trip destination can take a photo from the camera button. The photo is stored,
 * uploaded as a per-diem document and listed, and then saved on the destination. The Photos
 * provider answers the camera's content URI and the registered input stream supplies its bytes.
 * The test then feeds the capture intent an OK result, so no real camera runs.
 */
package com.obladex.hcmv3.claims

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import app.databinding4.DetailScreenBinding
import app.databinding4.FormBinding
import com.obladex.hcmv3.claim.ClaimFlow
import com.obladex.hcmv3.claim.ui.activity.TravelRequestChangeActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** A new trip destination's photo: the camera button, the photo taken (TravelRequestPhotoListener), uploaded and listed; the destination saved with it. */
@RunWith(RobolectricTestRunner::class)
class TravelPhotoTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun attachesAPhoto() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Robolectric.buildContentProvider(Photos::class.java).create("media")
        // Opening the shot URI yields these bytes; this is the data that gets uploaded.
        shadowOf(app.contentResolver).registerInputStream(Photos.shot, "jpeg bytes".byteInputStream())
        val form = ClaimFlow.travelForm()
        val fields = SignInFlow.binding<FormBinding>(form)
        // The form is ready once the region spinner has entries.
        SignInFlow.idleUntil { (fields.categorySpinner.adapter?.count ?: 0) > 0 }
        SignInFlow.tap(fields.rootLayout)   // a new destination
        val change = ClaimFlow.open<TravelRequestChangeActivity>(ClaimFlow.next(form, TravelRequestChangeActivity::class.java))

        val screen = SignInFlow.binding<DetailScreenBinding>(change)
        SignInFlow.tap(screen.avatarImage)   // the camera
        SignInFlow.idleUntil { change.cameraImageUri != null }   // the camera permission held
        // Activities started for a result are pulled in turn until the camera capture intent
        // appears; if none matches, the sequence ends at null and first() throws.
        val camera = generateSequence { shadowOf(change).nextStartedActivityForResult }.first { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE }
        // The result intent is empty because the photo is found at the URI the activity already
        // holds, not in the result.
        shadowOf(change).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        SignInFlow.idleUntil { change.viewModel.attachments.size == 1 }
        val stored = StandInServer.state().seed.getAsJsonArray("documents").last().asJsonObject
        // The file name comes from the display name that Photos.query returns.
        assertEquals(listOf("shot.jpg", "jpg", "PERDIEM-TR"), listOf("fileName", "contentType", "fileSource").map { stored.get(it).asString })

        SignInFlow.tap(screen.saveButton)   // the photo's row is listed: the "destination added" message, and the screen closes
        SignInFlow.idleUntil { change.isFinishing }
        val saved = StandInServer.state().seed.getAsJsonArray("travelRequests").single().asJsonObject.getAsJsonArray("destinations").single()
        // The saved destination refers to the uploaded document by its documentCode, written as a
        // string.
        assertTrue(saved.asJsonObject.get("attachedDocuments").asString.contains(""""DocumentId":"${stored.get("documentCode").asInt}""""))
    }

    /** The photo store the camera writes to (MediaStore's provider on a device). */
    class Photos : ContentProvider() {
        companion object { val shot: Uri = Uri.parse("content://media/external_primary/images/media/7") }
        override fun onCreate() = true
        /**
         * Every insert returns the same URI, whatever the values.
         */
        override fun insert(uri: Uri, values: ContentValues?) = shot
        /**
         * Every query returns one row, with only the display name "shot.jpg", whatever its
         * arguments.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("shot.jpg")) }
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * Updates and deletes report zero rows changed.
         */
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }
}
