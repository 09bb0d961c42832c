/*
 * Handles the state-check outcomes for loading one reimbursement item's details into the shared
 * view-model. On success it refreshes the view and starts a main-thread coroutine that fetches
 * details for viewModel.index. Each response field is copied into viewModel.uiState, with a
 * notifyPropertyChanged call so data binding sees it. Valid custom fields rebuild viewModel.items,
 * attachments go to parseDocuments, and a final updateItems call tagged
 * getReimbursementOtherItemDetails tells the view the state is filled. Sign-out and failure behave
 * as in the attachment callback.
 */
package app.requisition

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.NumberHelper
import app.util.ResponseException
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Callback for the reimbursement item details request: on success fills
 * the view-model's UI state and custom fields from the response and
 * notifies the view.
 */
class ItemDetailsCallback(
    private val viewModel: ReimbursementDocsViewModel
) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        val viewCallback = viewModel.viewCallback ?: return
        viewCallback.setFlag(
            viewModel.context.getString(R.string.toast_connectivity_required),
            true
        )
    }

    override fun onStateSuccess() {
        viewModel.viewCallback?.refresh()
        CoroutineScope(Dispatchers.Main).launch {


            try {

                // Unlike the attachment fetch, this call is not wrapped in repository.apiRequest.
                // It reads viewModel.index, so index must be set before the state check succeeds.
                val response: DefultObjectResponse =
                    viewModel.repository.getReimbursementRequestItemsDetails(viewModel.index)

                var jsonObject =  JSONObject(response.data.toString())

                val item = viewModel.uiState

                // Text fields pass through viewModel.orDash before display, while dates and
                // numbers use their own formatters.
                item.reimbursementName = viewModel.orDash(jsonObject.getString("reimbursementName"))
                item.notifyPropertyChanged(BR.reimbursementName)

                val stringReceiptDate = jsonObject.getString("receiptDate")
                // The raw receiptDate string goes to the date formatter held by the shared
                // dateFormatAdapter.
                item.receiptDate = viewModel.dateFormatAdapter.dateFormatter.formatDate(stringReceiptDate)
                item.notifyPropertyChanged(BR.receiptDate)

                //totalAmount
                val totalAmount = jsonObject.getDouble("totalAmount")
                // totalAmount and amount use NumberHelper.decimalFormat. exchangeRate, taxRate and
                // taxAmount below use Double.toString, so 1.5 shows as "1.5" and 1000000.0 as
                // "1.0E6".
                item.totalAmount = NumberHelper.decimalFormat().format(totalAmount)
                item.notifyPropertyChanged(BR.totalAmount)

                // receiptNo
                item.receiptNo = viewModel.orDash(jsonObject.getString("receiptNo"))
                item.notifyPropertyChanged(BR.receiptNo)

                // amount/currency
                val amount = jsonObject.getDouble("amount")
                item.amount = NumberHelper.decimalFormat().format(amount)
                item.notifyPropertyChanged(BR.amount)

                val exchangeRate = jsonObject.getDouble("exchangeRate")
                item.exchangeRate = exchangeRate.toString()
                item.notifyPropertyChanged(BR.exchangeRate)

                item.currencySymbol = viewModel.orDash(jsonObject.getString("currencySymbol"))
                item.notifyPropertyChanged(BR.currencySymbol)

                // When enableTax is true, taxRate, taxNo and taxAmount must be present. When it is
                // false they are never read: only the label switches to the plain total and
                // taxVisible becomes false.
                val enableTax = jsonObject.getBoolean("enableTax")
                if (enableTax) {

                    item.taxLabel = viewModel.context.resources.getString(R.string.label_total_with_tax)
                    item.notifyPropertyChanged(BR.taxLabel)

                    val taxRate = jsonObject.getDouble("taxRate")
                    item.taxRate = taxRate.toString()
                    item.notifyPropertyChanged(BR.taxRate)

                    item.taxNo = viewModel.orDash(jsonObject.getString("taxNo"))
                    item.notifyPropertyChanged(BR.taxNo)

                    val taxAmount = jsonObject.getDouble("taxAmount")
                    item.taxAmount = taxAmount.toString()
                    item.notifyPropertyChanged(BR.taxAmount)

                    item.taxVisible = true
                    item.notifyPropertyChanged(BR.taxVisible)
                } else {

                    item.taxLabel = viewModel.context.resources.getString(R.string.label_total_amount)
                    item.notifyPropertyChanged(BR.taxLabel)

                    item.taxVisible = false
                    item.notifyPropertyChanged(BR.taxVisible)

                }


                // internalOrder
                if (jsonObject.getBoolean("isEnableInternalOrder")) {
                    item.internalOrderName = viewModel.orDash(jsonObject.getString("internalOrderName"))
                    item.notifyPropertyChanged(BR.internalOrderName)
                }
                item.internalOrderEnabled = jsonObject.getBoolean("isEnableInternalOrder")

                // costCenter
                if (jsonObject.getBoolean("isEnableCostCenter")) {
                    item.costCenterName = viewModel.orDash(jsonObject.getString("costCenterName"))
                    item.notifyPropertyChanged(BR.costCenterName)
                }
                item.costCenterEnabled = jsonObject.getBoolean("isEnableCostCenter")

                // vendor
                if (jsonObject.getBoolean("isEnableVendor")) {
                    item.vendorName = viewModel.orDash(jsonObject.getString("vendorName"))
                    item.notifyPropertyChanged(BR.vendorName)
                }

                // creditcard
                if (jsonObject.getBoolean("isEnableCreditCard")) {
                    item.creditCardNumber = viewModel.orDash(jsonObject.getString("creditCardNumber"))
                    item.notifyPropertyChanged(BR.creditCardNumber)
                }

                item.vendorEnabled = jsonObject.getBoolean("isEnableVendor")
                item.creditCardEnabled = jsonObject.getBoolean("isEnableCreditCard")


                // customFields

                if (!jsonObject.isNull("customFields")) {

                    var customFieldsJSON = jsonObject.getJSONArray("customFields")

                    var customFields = viewModel.items


                    customFields.clear()

                    for (lc in 0 until customFieldsJSON.length()) {



                        val customFieldJson = customFieldsJSON.getJSONObject(lc)
                        val fieldType = customFieldJson.getString("fieldType")
                        val fieldCaption = customFieldJson.getString("fieldCaption")
                        val isVisible = customFieldJson.getBoolean("isVisible")
                        val value = customFieldJson.getString("value")
                        val dateValue = customFieldJson.getString("dateValue")
                        val options = customFieldJson.getString("options")

                        val cField = CField(fieldType,fieldCaption,isVisible,value,dateValue,options)

                        // Only fields that pass CField.isValid are kept, so the list can end up
                        // shorter than the JSON array.
                        if(cField.isValid()){
                            customFields.add(cField)
                        }

                    }

                    viewModel.itemAdapter.updateAttachments(viewModel.context,customFields)



                }

                // comment
                if(jsonObject.getString("comment") == "" || jsonObject.getString("comment") == "null"){
                    item.comment = "-"
                    item.notifyPropertyChanged(BR.comment)
                }else{
                    item.comment = jsonObject.getString("comment")
                    item.notifyPropertyChanged(BR.comment)
                }


                // Attached documents
                if (!jsonObject.isNull("attachedDocument") &&
                    jsonObject.getString("attachedDocument") != ""
                ) {

                    val attachisonData = jsonObject.getString("attachedDocument")

                    viewModel.parseDocuments(attachisonData)


                } else {
                    item.attachmentsHidden = true
                    item.notifyPropertyChanged(BR.attachmentsHidden)
                }

                val authSettings = viewModel.authDataHandler
                // editable is the inverse of the stored pref_disable_edit_reimbursement flag. It
                // is read through authDataHandler's preference helper on every load.
                val isReadOnly = authSettings.preferenceHelper.getBoolean(
                    authSettings.context.resources.getString(R.string.pref_disable_edit_reimbursement))
                item.editable = !isReadOnly

                // This update is sent last, after every uiState field and the custom field list
                // are set, so the view is signalled only once the state is complete.
                val viewmap = mutableMapOf<String?,String?>()
                viewmap["api"] = "getReimbursementOtherItemDetails"
                viewModel.viewCallback?.updateItems(viewmap)



            }catch(e : DataReadException){
                // An exception caught here leaves uiState with whatever fields were set before it
                // was thrown.
                viewModel.viewCallback?.setFlag("",false)
            }catch(e : ResponseException){
                viewModel.viewCallback?.setFlag("",false)
            }catch(e : ContentException){
                viewModel.viewCallback?.setFlag("",false)
            }catch(e : DataWriteException){
                viewModel.viewCallback?.setFlag("",false)
            }

        }

    }
}
