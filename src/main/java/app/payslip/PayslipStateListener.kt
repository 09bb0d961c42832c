/*
 * Handles the outcome of a token refresh by loading the list of payslip types. On success it
 * refreshes the view, rebuilds the ViewModel's shared payslipTypes list from a JSON array, selects
 * the first entry and starts the first payslip fetch. Auth failure shows an error flag, and
 * signout logs the session out.
 */
package app.payslip

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

class PayslipStateListener(val viewModel: MideRiaViewModel): StateCallback {


    override fun onStateFailure() {

        viewModel.view?.setFlag(viewModel.context.getString(R.string.lblErrorAuth), true)
    }


    override fun onStateSignout() {

        viewModel.authSettings.logout()
        throw NullPointerException()
    }


    override fun onStateSuccess() {

        viewModel.view?.refresh()
       
        val ctx = viewModel.context
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = viewModel.repository.getPayslipTypesItems()
                val jsonArray = JSONArray(response.data.toString())

                val items = viewModel.payslipTypes
                // Cleared before refilling so that a repeated success does not duplicate entries;
                // typeDialogHelper is handed this same list object.
                items.clear()

                for (i in 0 until jsonArray.length()) {
                    val payslipTypeJson = jsonArray.getJSONObject(i)

                    // Each array element must hold payslipTypeCode, payslipTypeName and periodType
                    // strings; for example, a two-element array yields two PayslipType entries in
                    // array order.
                    items.add(
                        PayslipType(
                            payslipTypeJson.getString("payslipTypeCode"),
                            payslipTypeJson.getString("payslipTypeName"),
                            payslipTypeJson.getString("periodType")
                        )
                    )
                }

                if (items.isNotEmpty()) {
                    viewModel.typeDialogHelper.setItems(items, ctx, 0)
                    // Set before fetchPayslips below, which branches on selectedTypeCode; if the
                    // first code is PAY, PayslipAllowCallback handles the load.
                    viewModel.selectedTypeCode = items[0].typeCode
                    viewModel.periodType = items[0].periodType

                    // yearly payslips: reset the month picker to the first entry
                    if (viewModel.periodType == "Y") {
                        viewModel.selectedMonthIndex = 0

                        val monthItems = viewModel.months
                        viewModel.monthPicker.setItems(monthItems, ctx, 0)
                    }

                    viewModel.fetchPayslips(true)
                }


                // Posted even when the list came back empty, in which case no type is selected and
                // no payslip fetch starts.
                val mapSuccess = LinkedHashMap<String, String>()
                mapSuccess["api"] = "getPayslipTypes"
                viewModel.view?.updateItems(mapSuccess)
            } catch (e: DataReadException) {
                // Read and write failures empty the type list and pass selection -1 to the picker,
                // while response and content failures leave the previous list in place.
                viewModel.payslipTypes.clear()
                viewModel.typeDialogHelper.setItems(
                    viewModel.payslipTypes,
                    ctx,
                    -1
                )
                viewModel.view?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.payslipTypes.clear()
                viewModel.typeDialogHelper.setItems(
                    viewModel.payslipTypes,
                    ctx,
                    -1
                )
                viewModel.view?.setFlag("", false)
            }
        }

    }


}
