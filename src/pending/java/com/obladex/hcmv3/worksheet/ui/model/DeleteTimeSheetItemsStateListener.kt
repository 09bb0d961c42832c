/*
 * Handles the outcomes of an AuthStateResultListener callback for deleting time-sheet items. On
 * success it signals start, deletes the item named by model in a main coroutine, reports a result
 * map tagged "DeleteItems", and reloads items for viewModel.mmDDyyyy. A token failure reports a
 * string resource, and sign-out clears authSettings.
 */
package com.obladex.hcmv3.worksheet.ui.model

import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.worksheet.R

class DeleteTimeSheetItemsStateListener(private val viewModel:
                                        WorkSheetRequestViewModel,
                                        private val model: WorkSheetRequestModel?) : AuthStateResultListener {
    override fun onStateSuccess() {
        viewModel.apiResultListener?.onStarted()
        Coroutines.main {
            try {
                // A null model throws here, and that exception is not one of the four caught
                // below.
                viewModel.repository.deleteTimeSheetItems(model!!.itemId)
                val map: MutableMap<String, String> = LinkedHashMap()
                map["api"] = "DeleteItems"
                viewModel.apiResultListener?.onSuccess(map)
                // The reload runs only after a delete that did not throw and after onSuccess;
                // mmDDyyyy must be non-null.
                viewModel.getTimeSheetItems(viewModel.mmDDyyyy!!)
            } catch (ex: ApiException) {
                // All four caught failures make the same non-fatal call with an empty message, so
                // the listener cannot tell them apart.
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (ex: NoInternetException) {
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (ex: HTTPRequestException) {
                viewModel.apiResultListener?.onFailure(false, "")
            } catch (ex: ApiNocontentException) {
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
