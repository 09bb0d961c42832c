/*
 * Loads the reimbursement items for the selected reimbursement type once the auth state check
 * succeeds, inside Coroutines.main. The JSON array is parsed into ReimbursementModel entries that
 * refill the view model's item list and recycler adapter, and the item count decides which
 * summary-screen buttons are enabled. Errors are reported through the view model's
 * apiResultListener. Auth failure reports a token-refresh message instead, and signout clears the
 * auth settings cache. All results go into the shared view model rather than being returned.
 */
package com.obladex.hcmv3.claim.ui.model

import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.claim.R
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import org.json.JSONArray

class FetchReimbursementItemsStateListener(val viewModel: ReimbursementRequestSummaryViewModel,
                                           val multiple: Boolean) : AuthStateResultListener {

    override fun onStateSuccess() {

        Coroutines.main {

            try {

                // selectedreimbursementTypeModel must be set before this runs, since the !! throws
                // a NullPointerException that none of the catch blocks below handle.
                val response = viewModel.repository.fetchReimbursementItems(viewModel.selectedreimbursementTypeModel!!.reimbursementId, multiple)

                val array = JSONArray(response.data.toString())
                // The count shown is the raw array length as text, so three returned items give
                // "3".
                viewModel.reimbursementRequestSummaryUIModel.count = array.length().toString()

                // Clearing before refilling keeps repeated fetches from duplicating items in the
                // shared list.
                viewModel.reimbursementItemList.clear()

                for (jArr in 0 until array.length()) {
                    val resJObj = array.getJSONObject(jArr)

                    // The type label is always the fixed text "Other". A missing key makes getInt
                    // or getString throw a JSONException.
                    val enuReimbursementModelResponse = ReimbursementModel(
                        resJObj.getInt("reimburshmentOtherId"),
                        resJObj.getInt("amount"),
                        resJObj.getInt("exchangeRate"),
                        resJObj.getInt("reimbursementId"),
                        resJObj.getInt("currencyCode"),
                        "Other",
                        resJObj.getString("receiptDate"),
                        resJObj.getString("receiptNo"),
                        resJObj.getString("billAmount"),
                        resJObj.getString("currencySymbol"),
                        resJObj.getString("comment"))

                    // amount is not reset in this method, so the total adds onto its previous
                    // value: with 100 already held and items of 50 and 30, it becomes 180.
                    viewModel.amount += resJObj.getInt("amount")

                    viewModel.reimbursementItemList.add(enuReimbursementModelResponse)

                }

                // The adapter is updated once after the loop, with the same list instance the view
                // model holds.
                viewModel.reimbursementItemRecyclerAdapter.setReimbursementList(viewModel.reimbursementItemList, viewModel.context)

                // With at least one item, adding new is hidden and disabled, and submit, scan,
                // cancel and comment are enabled. The else branch sets the exact opposite for an
                // empty result.
                if (viewModel.reimbursementItemList.size > 0) {

                    viewModel.reimbursementRequestSummaryUIModel.showAddNew = false

                    viewModel.reimbursementRequestSummaryUIModel.addBtnEnable = false
                    viewModel.reimbursementRequestSummaryUIModel.submitEnable = true
                    viewModel.reimbursementRequestSummaryUIModel.scanNewEnable = true
                    viewModel.reimbursementRequestSummaryUIModel.cancelEnable = true
                    viewModel.reimbursementRequestSummaryUIModel.commentEnable = true
                } else {

                    viewModel.reimbursementRequestSummaryUIModel.showAddNew = true

                    viewModel.reimbursementRequestSummaryUIModel.addBtnEnable = true
                    viewModel.reimbursementRequestSummaryUIModel.submitEnable = false
                    viewModel.reimbursementRequestSummaryUIModel.scanNewEnable = false
                    viewModel.reimbursementRequestSummaryUIModel.cancelEnable = false
                    viewModel.reimbursementRequestSummaryUIModel.commentEnable = false
                }

            } catch (e: ApiException) {
                // An API error is treated like an empty result: the list and adapter are cleared,
                // the count becomes "0", and the empty-state flags are set before the failure is
                // reported.
                viewModel.reimbursementItemList.clear()
                viewModel.reimbursementItemRecyclerAdapter.setReimbursementList(viewModel.reimbursementItemList, viewModel.context)
                viewModel.reimbursementRequestSummaryUIModel.count  = "0"
                viewModel.reimbursementRequestSummaryUIModel.showAddNew = true
                viewModel.reimbursementRequestSummaryUIModel.addBtnEnable = true
                viewModel.reimbursementRequestSummaryUIModel.submitEnable = false
                viewModel.reimbursementRequestSummaryUIModel.scanNewEnable = false
                viewModel.reimbursementRequestSummaryUIModel.cancelEnable = false
                viewModel.reimbursementRequestSummaryUIModel.commentEnable = false
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (e: NoInternetException) {
                // Connectivity and HTTP errors only report failure and leave the current list,
                // count and flags as they were.
                viewModel.apiResultListener?.onFailure(false, "")
            }catch (e: HTTPRequestException){
                viewModel.apiResultListener?.onFailure(false, "")
            }catch (e: ApiNocontentException) {
                // No content resets the screen to the same empty state as an API error.
                viewModel.reimbursementItemList.clear()
                viewModel.reimbursementItemRecyclerAdapter.setReimbursementList(viewModel.reimbursementItemList, viewModel.context)
                viewModel.reimbursementRequestSummaryUIModel.count  = "0"
                viewModel.reimbursementRequestSummaryUIModel.showAddNew = true
                viewModel.reimbursementRequestSummaryUIModel.addBtnEnable = true
                viewModel.reimbursementRequestSummaryUIModel.submitEnable = false
                viewModel.reimbursementRequestSummaryUIModel.scanNewEnable = false
                viewModel.reimbursementRequestSummaryUIModel.cancelEnable = false
                viewModel.reimbursementRequestSummaryUIModel.commentEnable = false
                viewModel.apiResultListener?.onFailure(false, "")
            }

        }

    }

    override fun onStateFailure() {
        // The first argument is true only here, and it comes with a readable message taken from
        // the string resources.
        viewModel.apiResultListener?.onFailure(true, viewModel.context.resources.getString(R.string.token_refresh_failed))
    }

    override fun onStateSignout() {
        // Signout only clears the auth settings cache and does not touch the item list or flags.
        viewModel.authSettings.cashClear()
    }
}
