/*
 * Handles the result of a barcode-scanning task for one camera frame. It closes the frame first.
 * While scanning is enabled, it looks for a text barcode holding JSON with a fixed verification
 * value and a batchId. A match starts a token refresh with MarkAttendanceCallback, disables
 * scanning and unbinds the analysis use case. A barcode of any other value type also stops
 * scanning and unbinds analysis.
 */
package app.attendance

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.common.Barcode
import org.json.JSONException
import org.json.JSONObject

class ScanResultListener(private val imageProxy:ImageProxy, private val viewModel: ScanAndMarkAttendanceViewModel): OnCompleteListener<Any>  {
    override fun onComplete(task: Task<Any>) {

        // The frame is closed first so CameraX can deliver the next one, whatever the outcome.
        imageProxy.close()

        if (task.isSuccessful) {

            val barcodeList:List<Barcode> = task.result as List<Barcode>

            barcodeList.forEach { barcode ->

                when (barcode.valueType) {

                    Barcode.TYPE_TEXT -> {

                        if (viewModel.scanEnabled) {

                            // Text that is not JSON cannot be an attendance code
                            val bodyJson = try {
                                JSONObject(barcode.rawValue!!)
                            } catch (e: JSONException) {
                                null
                            }

                            // For example, {"verification":"mihcm","batchId":12} matches and leads
                            // to marking batch 12, while a missing or null verification skips the
                            // code.
                            if (bodyJson != null && !bodyJson.isNull("verification") && bodyJson.getString("verification") == "mihcm") {


                                if (!bodyJson.isNull("batchId")) {


                                    val batchId= bodyJson.getInt("batchId")

                                    viewModel.view?.refresh()

                                    val authObservable = MarkAttendanceCallback(viewModel, batchId)

                                    viewModel.authSettings.refreshAccessToken(authObservable)


                                    // Further text barcodes are skipped from here on, so a refresh
                                    // starts only once while scanning stays disabled.
                                    viewModel.scanEnabled = false


                                    viewModel.scanResult?.also {
                                        viewModel.barcodeScannerClient?.unbind(it)
                                    }
                                }


                            }

                        }


                    }


                    else -> {

                        viewModel.scanEnabled=false


                        viewModel.scanResult?.also {
                            viewModel.barcodeScannerClient?.unbind(it)
                        }
                    }



                }

            }



        } else {

            val e = task.exception

            e?.printStackTrace()

        }


    }

}
