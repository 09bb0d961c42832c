package com.obladex.hcmv3.worksheet.data.repositories

import com.google.gson.JsonObject
import app.network.SafeApiRequest
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.worksheet.data.network.WorkSheetAPIInterface

/**
 * Every method routes its endpoint call through apiRequest, so SafeApiRequest's response handling
 * applies the same way to all five requests.
 */
class WorkSheetRepository (
    private val api: WorkSheetAPIInterface
): SafeApiRequest() {

    suspend fun getTimeSheetItemsList(date: String) : DefultArrayResponse {
        return apiRequest { api.doGetTimeSheetItemsList(date) }
    }

    suspend fun getTimeSheetCategoriesList() : DefultArrayResponse {
        return apiRequest { api.doGetTimeSheetCategoriesList() }
    }

    /**
     * Save, delete and submit return Any, so callers get no typed result and must cast it or
     * ignore it.
     */
    suspend fun saveTimeSheetItems(saveObject : JsonObject): Any {
        return apiRequest { api.doSaveTimeSheetItemsRequest(saveObject) }
    }

    suspend fun deleteTimeSheetItems(itemID : Int): Any {
        return apiRequest { api.doDeleteTimeSheetItemsRequest(itemID) }
    }

    suspend fun submitTimeSheetItems(date: String) : Any {
        return apiRequest { api.doSubmitTimeSheetItemsRequest(date) }
    }
}
