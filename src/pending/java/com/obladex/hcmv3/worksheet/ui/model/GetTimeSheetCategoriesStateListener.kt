/*
 * Fills viewModel.timeSheetRequestCategoryList once an AuthStateResultListener callback reports
 * success. The repository response is cast to DefultArrayResponse, its data is parsed as a
 * JSONArray, and each object becomes a TimeSheetRequestCategoryModel built from categoryId and
 * categoryName. Failures go to viewModel.apiResultListener, a token failure passes a string
 * resource, and sign-out clears authSettings.
 */
package com.obladex.hcmv3.worksheet.ui.model

import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.worksheet.R
import org.json.JSONArray

class GetTimeSheetCategoriesStateListener(private val viewModel: WorkSheetRequestViewModel) : AuthStateResultListener {
    override fun onStateSuccess() {
        Coroutines.main {
            try {
                val response = viewModel.repository.getTimeSheetCategoriesList() as DefultArrayResponse
                val array = JSONArray(response.data.toString())
                // The list is cleared only after fetching and parsing succeed, so a throw before
                // this point leaves it to the catch blocks; an empty array leaves the list empty.
                viewModel.timeSheetRequestCategoryList.clear()
                for (i in 0 until array.length()) {
                    val jObject = array.getJSONObject(i)
                    // A missing categoryId or categoryName throws JSONException, which none of
                    // these handlers catch, leaving the list partly filled.
                    viewModel.timeSheetRequestCategoryList.add(
                        TimeSheetRequestCategoryModel(jObject.getInt("categoryId"),
                        jObject.getString("categoryName")))
                }
            } catch (ex: ApiException) {
                // ApiException and ApiNocontentException empty the list, while NoInternetException
                // and HTTPRequestException keep its old contents.
                viewModel.timeSheetRequestCategoryList.clear()
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (ex: NoInternetException) {
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (ex: HTTPRequestException) {
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (ex: ApiNocontentException) {
                viewModel.timeSheetRequestCategoryList.clear()
                viewModel.apiResultListener?.onFailure(false, "")
            }
        }
    }

    override fun onStateFailure() {
        viewModel.apiResultListener?.onFailure(true,
            viewModel.context.resources.getString(R.string.token_refresh_failed))
    }

    override fun onStateSignout() {
        viewModel.authSettings.cashClear()
    }

}
