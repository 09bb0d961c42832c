/*
 * Exposes suspend calls for the scan, travel request and reimbursement flows. Plain reads, saves
 * and deletes call one scanApi method each. Multi-step saves and loads instead build a
 * continuation object given this repository and run its execute, so the continuation can reach
 * scanApi and claimApi itself.
 */
package scan.repository

import com.google.gson.JsonObject
import app.network.SafeApiRequest
import com.obladex.hcmv3.claim.data.network.ClaimAPIInterface
import com.obladex.hcmv3.claim.data.network.ScanAPIInterface

/**
 * Every method runs its call inside apiRequest from SafeApiRequest; scanApi and claimApi stay public
 * because the continuations and FileUploadCoroutine call them directly.
 */
class ScanRepository(
    val scanApi: ScanAPIInterface,
    val claimApi: ClaimAPIInterface
) : SafeApiRequest() {
    //form recognizer
    suspend fun scanFormRecognizer(apiRequest: JsonObject) = apiRequest { scanApi.doFormRecognizer(apiRequest) }

    /**
     * This method and the five below pass their single argument straight to one scanApi method and
     * return what apiRequest yields.
     */
    suspend fun saveTravelItemRequest(apiRequest: JsonObject) = apiRequest { scanApi.doSaveTravelItemRequest(apiRequest) }
    suspend fun getDestinationItemInfo(draftNumber: Int) = apiRequest { scanApi.doGetDestinationItemInfo(draftNumber) }
    suspend fun deleteClaimItems(itemCode: Int) = apiRequest { scanApi.doDeleteClaimItemsRequest(itemCode) }
    suspend fun deleteDestinationItems(itemCode: Int) = apiRequest { scanApi.doDeleteDestinationItemRequest(itemCode) }
    suspend fun saveOtherItem(apiRequest: JsonObject) = apiRequest { scanApi.doSaveOtherItemRequest(apiRequest) }
    suspend fun getCurrencies() = apiRequest { scanApi.doGetCurrencies() }

    /**
     * Sends the JSON body to doSaveDestinationItemRequest unchanged.
     */
    suspend fun saveTravelDestinationItemRequest(apiRequest: JsonObject) =
        apiRequest { scanApi.doSaveDestinationItemRequest(apiRequest) }

    suspend fun getTravelRequestForm() = apiRequest { scanApi.doGetTravelRequestForm() }

    /**
     * The form map goes to the continuation with the fixed literals 14, 202, 0 and 1.
     * updateTravelRequest below shares 14, 202 and 0 but ends with false.
     */
    suspend fun saveTravelRequestForm(formData: Map<String, String>) = apiRequest { TravelRequestFormValidateContinuation(this, formData, 14,
        202, 0, 1
    ).execute() }

    suspend fun getTravelRequestRegion(countryCode: String) = apiRequest { scanApi.doGetTravelRequestRegion(countryCode) }

    /**
     * The continuation takes countryCode before rType, the reverse of this method's parameter
     * order; loadTravelRegion below does the same.
     */
    suspend fun loadRegionByCode(rType: Int, countryCode: String) = apiRequest { TravelRequestDesFormContinuation(this, countryCode, rType).execute() }

    suspend fun loadTravelRegion(rType: Int, countryCode: String) = apiRequest { TravelRequestCurrencyContinuation(this, countryCode, rType).execute() }

    /**
     * act is forwarded as given, with the literal 1 appended.
     */
    suspend fun saveFormItems(formData: Map<String, String>, act: Int) = apiRequest { TravelRequestApproversContinuation(this, formData, act, 1).execute() }

    suspend fun updateTravelRequest(formData: Map<String, String>) = apiRequest { TravelRequestWorkflowsContinuation(this, formData, 14, 202, 0, false).execute() }

    /**
     * The only argument is the fixed type string "O".
     */
    suspend fun getItemByType() = apiRequest { ReimbursementsTypesContinuation(this, "O").execute() }
    /**
     * The reimbursement variants use 192 where the travel variants use 202, and the two pairs
     * otherwise mirror each other's trailing literals.
     */
    suspend fun saveAllFields(formData: Map<String, String>) = apiRequest { ReimbursementRequestWorkflowsContinuation(this, formData, 14, 192, 0, false).execute() }
    suspend fun saveDetailsWithFlags(formData: Map<String, String>) = apiRequest { ReimbursementRequestFormValidateContinuation(this, formData, 14, 192, 0, 1).execute() }
    suspend fun saveFormFields(formData: Map<String, String>, act: Int) = apiRequest { ReimbursementRequestApproversContinuation(this, formData, act, 1).execute() }
    suspend fun getReimbursementPeriods() = apiRequest { scanApi.doGetReimbursementPeriods() }

    /**
     * The three IDs are forwarded in the same order they are received.
     */
    suspend fun reimRequestForm(reimbursementId: Int, reimbursementPeriodId: Int, reimbursementOtherId: Int) =
        apiRequest { ReimRequestFormContinuation(this, reimbursementId, reimbursementPeriodId, reimbursementOtherId).execute() }

    suspend fun getReimRequestDetail(pDraftNumber: Int) = apiRequest { scanApi.doGetReimRequestDetail(pDraftNumber) }

    /**
     * Here the code 202 is passed as the String "202", not as an Int.
     */
    suspend fun getWithCode202() = apiRequest { MobileRoleRightsContinuation(this, "202").execute() }

    suspend fun getDocumentExistsRequest(draftNumber: Int) = apiRequest { scanApi.doGetDocumentExistsRequest(draftNumber) }

    /**
     * isTravelRequest is passed unchanged to doGetReimbursementItems along with the draft number.
     */
    suspend fun fetchReimbursementItems(draftNumber: Int, isTravelRequest: Boolean) =
        apiRequest { scanApi.doGetReimbursementItems(draftNumber, isTravelRequest) }

}
