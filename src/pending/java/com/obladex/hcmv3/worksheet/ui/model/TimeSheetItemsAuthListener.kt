/*
 * Fetches the timesheet items for one date once authentication succeeds and rebuilds the view
 * model's shared list and adapter from the JSON array in the response. The list is cleared first,
 * each array element becomes a WorkSheetRequestModel, and the adapter is given that same list
 * object. The UI model's show flag is true when the list ends up empty. API and no-content errors
 * clear the list and set that flag, while network and HTTP errors leave the previous list as it
 * was.
 */
package com.obladex.hcmv3.worksheet.ui.model

import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.worksheet.R
import org.json.JSONArray

class TimeSheetItemsAuthListener(
    private val viewModel: WorkSheetRequestViewModel,
    private val date: String
) : AuthStateResultListener {
    override fun onStateSuccess() {
        Coroutines.main {
            try {
                val response = viewModel.repository.getTimeSheetItemsList(date)
                val timeSheetItemList = JSONArray(response.data.toString())

                // Cleared before parsing so that a reload replaces the earlier items rather than
                // appending to them.
                viewModel.listOfWorkSheetRequest.clear()
                for (i in 0 until timeSheetItemList.length()) {
                    // getString and getInt throw a JSONException on a missing or mistyped key, and
                    // none of the catches handles it.
                    val jObject = timeSheetItemList.getJSONObject(i)
                    val date = jObject.getString("date")
                    val itemId = jObject.getInt("itemId")
                    val headerId = jObject.getInt("headerId")
                    val categoryId = jObject.getInt("categoryId")
                    val description = jObject.getString("description")
                    val hoursSpent = jObject.getString("hoursSpent")
                    val requestStatus = jObject.getString("requestStatus")
                    val categoryName = jObject.getString("categoryName")

                    val model = WorkSheetRequestModel(
                        date,
                        itemId,
                        headerId,
                        categoryId,
                        description,

                        hoursSpent,
                        requestStatus,
                        categoryName
                    )

                    viewModel.listOfWorkSheetRequest.add(model)
                    // Called inside the loop, this refreshes the adapter once for each added item.
                    viewModel.workSheetRequestRecycleAdapter.setWorkSheetRequestList(
                        viewModel.listOfWorkSheetRequest, viewModel.context
                    )
                }
                // Needed for an empty array, where the loop body never runs and the adapter would
                // otherwise keep its earlier items.
                viewModel.workSheetRequestRecycleAdapter.setWorkSheetRequestList(viewModel.listOfWorkSheetRequest, viewModel.context)
                // True exactly when no items were parsed; for example, an array of length 0 gives
                // setShow(true).
                viewModel.workSheetRequestUIModel.setShow((viewModel.listOfWorkSheetRequest.size > 0) == false)
            } catch (e: ApiException) {
                viewModel.listOfWorkSheetRequest.clear()
                viewModel.workSheetRequestRecycleAdapter.setWorkSheetRequestList(
                    viewModel.listOfWorkSheetRequest, viewModel.context
                )
                viewModel.workSheetRequestUIModel.setShow(true)
                viewModel.apiResultListener?.onFailure(false,"")
            } catch (e: NoInternetException) {
                // Unlike the API and no-content cases, the list and adapter keep their previous
                // contents here.
                viewModel.apiResultListener?.onFailure(false,"")

            } catch (e: HTTPRequestException) {
                viewModel.apiResultListener?.onFailure(false,"")
            } catch (e: ApiNocontentException) {
                viewModel.listOfWorkSheetRequest.clear()
                viewModel.workSheetRequestRecycleAdapter.setWorkSheetRequestList(
                    viewModel.listOfWorkSheetRequest, viewModel.context
                )
                viewModel.workSheetRequestUIModel.setShow(true)
                viewModel.apiResultListener?.onFailure(false,"")
            }
        }
    }

    override fun onStateFailure() {
        viewModel.apiResultListener?.onFailure(true,viewModel.context.resources.getString(R.string.token_refresh_failed))
    }

    override fun onStateSignout() {
        viewModel.authSettings.cashClear()
    }
}
