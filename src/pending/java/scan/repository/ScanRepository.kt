package scan.repository

import com.google.gson.JsonObject
import app.network.SafeApiRequest
import com.obladex.hcmv3.claim.data.network.ClaimAPIInterface
import com.obladex.hcmv3.claim.data.network.ScanAPIInterface

/**
 * Every method runs its call inside apiRequest from SafeApiRequest; claimApi stays public because
 * FileUploadCoroutine calls it directly.
 */
class ScanRepository(
    private val scanApi: ScanAPIInterface,
    val claimApi: ClaimAPIInterface
) : SafeApiRequest() {
    //form recognizer
    suspend fun scanFormRecognizer(apiRequest: JsonObject) = apiRequest { scanApi.doFormRecognizer(apiRequest) }

    suspend fun saveTravelItemRequest(apiRequest: JsonObject) = apiRequest { scanApi.doSaveTravelItemRequest(apiRequest) }
    suspend fun getDestinationItemInfo(draftNumber: Int) = apiRequest { scanApi.doGetDestinationItemInfo(draftNumber) }
    suspend fun deleteClaimItems(itemCode: Int) = apiRequest { scanApi.doDeleteClaimItemsRequest(itemCode) }
    suspend fun deleteDestinationItems(itemCode: Int) = apiRequest { scanApi.doDeleteDestinationItemRequest(itemCode) }
    suspend fun saveOtherItem(apiRequest: JsonObject) = apiRequest { scanApi.doSaveOtherItemRequest(apiRequest) }
    suspend fun getCurrencies() = apiRequest { scanApi.doGetCurrencies() }

    suspend fun saveTravelDestinationItemRequest(apiRequest: JsonObject) =
        apiRequest { scanApi.doSaveDestinationItemRequest(apiRequest) }

    suspend fun getTravelRequestForm() = apiRequest { scanApi.doGetTravelRequestForm() }

    /**
     * Travel calls pass 202 and reimbursement calls pass 192 in the same argument position, with
     * 14 and 0 alongside; change them together.
     */
    suspend fun saveTravelRequestForm(formData: Map<*, *>) = apiRequest { claimApi.travelRequestFormValidate(formData, 14,
        202, 0, 1
    ) }

    suspend fun getTravelRequestRegion(countryCode: String) = apiRequest { scanApi.doGetTravelRequestRegion(countryCode) }

    /**
     * Parameters arrive as rType, countryCode but the API takes countryCode first, so keep the
     * swap when editing.
     */
    suspend fun loadRegionByCode(rType: Int, countryCode: String) = apiRequest { claimApi.travelRequestDesForm(countryCode, rType) }

    /**
     * Same argument swap as loadRegionByCode.
     */
    suspend fun loadTravelRegion(rType: Int, countryCode: String) = apiRequest { claimApi.travelRequestCurrency(countryCode, rType) }

    suspend fun saveFormItems(formData: Map<*, *>, act: Int) = apiRequest { claimApi.travelRequestApprovers(formData, act, 1) }

    /**
     * The workflow call ends with false where the validate call ends with 1.
     */
    suspend fun updateTravelRequest(formData: Map<*, *>) = apiRequest { claimApi.travelRequestWorkflows(formData, 14, 202, 0, false) }

    suspend fun getItemByType() = apiRequest { claimApi.reimbursementsTypes("O") }
    suspend fun saveAllFields(formData: Map<*, *>) = apiRequest { claimApi.reimbursementRequestWorkflows(formData, 14, 192, 0, false) }
    suspend fun saveDetailsWithFlags(formData: Map<*, *>) = apiRequest { claimApi.reimbursementRequestFormValidate(formData, 14, 192, 0, 1) }
    suspend fun saveFormFields(formData: Map<*, *>, act: Int) = apiRequest { claimApi.reimbursementRequestApprovers(formData, act, 1) }
    suspend fun getReimbursementPeriods() = apiRequest { scanApi.doGetReimbursementPeriods() }

    suspend fun getReimRequestDetail(pDraftNumber: Int) = apiRequest { scanApi.doGetReimRequestDetail(pDraftNumber) }

    /**
     * Role rights are requested with 202 as a string, not an Int.
     */
    suspend fun getWithCode202() = apiRequest { claimApi.mobileRoleRights("202") }

    suspend fun getDocumentExistsRequest(draftNumber: Int) = apiRequest { scanApi.doGetDocumentExistsRequest(draftNumber) }

    suspend fun fetchReimbursementItems(draftNumber: Int, isTravelRequest: Boolean) =
        apiRequest { scanApi.doGetReimbursementItems(draftNumber, isTravelRequest) }

}
