/*
 * Sends the face auth payload to the repository and, when the call returns, records the
 * registration locally before asking the view model to add the face to the person. Failures are
 * reported through the view model's result listener. Only an API error also resets the scan screen
 * state.
 */
package com.obladex.hcmv3.time.ui.model

import android.graphics.Color
import com.google.gson.JsonObject
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.common.utils.getBackDrawablePlain
import com.obladex.hcmv3.time.R
import org.json.JSONObject

/**
 * Saves the employee's face auth id and, on success, marks the face as registered
 * and adds the face to the person.
 */
internal class SaveFaceAuthIdAction(
    private val viewModel: TimeLogMapViewModel,
    private val jsonData: JsonObject,
    private val personId: String
) {

    suspend fun run() {
        try {
            val successResonse = viewModel.repository.saveEmpFaceAuthId(jsonData) as DefultObjectResponse
            JSONObject(successResonse.data.toString())

            // Registration is recorded before addFaceToPerson is called. If the save call throws,
            // neither value is written.
            viewModel.authDataHandler.setEmpFaceAuthRegistered(true)
            viewModel.authDataHandler.setEmployeeFaceAuthId(personId)

            viewModel.addFaceToPerson()

        } catch (e: ApiException) {
            // Face reg failed
            viewModel.timeLogMapUIModel.scanSaveEnabled = true
            // Only this branch updates the UI model. It re-enables saving, shows the failure text
            // on a plain background that uses custom colour 6 for both colours, and calls
            // setTimer(false) before notifying the listener.
            viewModel.timeLogMapUIModel.successText = viewModel.context.resources.getString(R.string.time_face_reg_fail_text)
            viewModel.timeLogMapUIModel.successTextBack = getBackDrawablePlain(Color.parseColor(viewModel.authDataHandler.getCustomColor6()),Color.parseColor(viewModel.authDataHandler.getCustomColor6()))
            viewModel.timeLogMapUIModel.successTextShow = true
            viewModel.setTimer(false)
            viewModel.apiResultListener?.onFailure(false, "")
        } catch (e: NoInternetException) {
            // Face reg failed
            viewModel.apiResultListener?.onFailure(false, "")
        } catch (e: HTTPRequestException) {
            // Face reg failed
            viewModel.apiResultListener?.onFailure(false, "")
        } catch (e: ApiNocontentException) {
            // Face reg failed
            viewModel.apiResultListener?.onFailure(false, "")
        }
    }
}
