/*
 * Asks the repository to validate the reimbursement request with fixed arguments and reads a JSON
 * reply carrying a success flag. On success it passes the stored form data to
 * apiResultListener.onSuccess. Otherwise it re-enables submit and reports each failing action
 * status.
 */
package com.obladex.hcmv3.claim.ui.model

import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import org.json.JSONObject

suspend fun ReimbursementRequestSummaryViewModel.validateReimbursementForm(headerMap: Map<String, String>){
    try{
        // A LinkedHashMap keeps the keys in insertion order, api first and then formData.
        val dataMap: MutableMap<String, String> = LinkedHashMap()

        val response = repository.getReimbursementRequestFormValidate(headerMap,14,192,0,1)

        val jObject = JSONObject(response.data.toString())
        if(jObject.getBoolean("success")){
            dataMap["api"] = "reimbursementRequest"
            // formDataTemp must already hold the form. It is sent as its string form.
            dataMap["formData"] = formDataTemp.toString()
            this.apiResultListener?.onSuccess(dataMap)

        }else{
            // Submit is re-enabled on a rejected validation so the user can correct the form and
            // resend.
            reimbursementRequestSummaryUIModel.submitEnable = true

            val jArr = jObject.getJSONArray("actionStatuses")
            if(jArr.length()>0) {
                for (i in 0 until jArr.length()) {
                    val resJObj = jArr.getJSONObject(i)
                    // onFailure is called once for each failed status, so two failing statuses
                    // give two messages.
                    if (!resJObj.getBoolean("success")) {
                        this.apiResultListener?.onFailure(true, resJObj.getString("message"))
                    }
                }
            }else{
                // A rejection with no action statuses gives a generic failure with no message.
                this.apiResultListener?.onFailure(false, "")
            }
        }

    } catch (e: ApiException) {
        // Each error re-enables submit so the user can retry.
        reimbursementRequestSummaryUIModel.submitEnable = true
        this.apiResultListener?.onFailure(false, "")
    }catch (e: NoInternetException) {
        reimbursementRequestSummaryUIModel.submitEnable = true
        this.apiResultListener?.onFailure(false, "")
    }catch (e: HTTPRequestException){
        reimbursementRequestSummaryUIModel.submitEnable = true
        this.apiResultListener?.onFailure(false, "")
    }catch (e: ApiNocontentException) {
        reimbursementRequestSummaryUIModel.submitEnable = true
        this.apiResultListener?.onFailure(false, "")
    }
}
