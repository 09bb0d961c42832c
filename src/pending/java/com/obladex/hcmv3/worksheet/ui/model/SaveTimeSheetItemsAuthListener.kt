/*
 * Saves timesheet items once authentication reports success, then reloads the list for the view
 * model's current date. Start and outcome go to the view model's optional result listener. Each
 * caught error is reported as a non-auth failure with an empty message, while an auth failure
 * carries a localized message.
 */
package com.obladex.hcmv3.worksheet.ui.model

import com.google.gson.JsonObject
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.worksheet.R
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

class SaveTimeSheetItemsAuthListener(
    private val viewModel: WorkSheetRequestViewModel,
    private val saveData: Ref.ObjectRef<JsonObject>
) : AuthStateResultListener {
    override fun onStateSuccess() {
        viewModel.apiResultListener?.onStarted()
        Coroutines.main {


            try {

                // saveData.element must be set before success fires, otherwise the !! throws a
                // NullPointerException that none of the catches handles.
                viewModel.repository.saveTimeSheetItems(saveData.element!!)
                val map: MutableMap<String, String> = LinkedHashMap()
                map["api"] = "saveTimeSheetItems"
                viewModel.apiResultListener?.onSuccess(map)

                // The reload runs only after a successful save, and mmDDyyyy must be non-null
                // here.
                viewModel.getTimeSheetItems(viewModel.mmDDyyyy!!)

            } catch (e: ApiException) {
                viewModel.apiResultListener?.onFailure(false,"")

            } catch (e: NoInternetException) {
                viewModel.apiResultListener?.onFailure(false,"")
            } catch (e: HTTPRequestException) {
                viewModel.apiResultListener?.onFailure(false,"")
            } catch (e: ApiNocontentException) {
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
