/*
 * Loads the reimbursement request form once a state check succeeds and copies the server's answer
 * into ReimbursementRequestViewModel. onStateSuccess refreshes the view, then starts a main-thread
 * coroutine. That coroutine asks the repository for the form using the detail's form type id, the
 * budget state index and the detail id, and parses the returned data as JSON. From it, the code
 * fills the flags, the custom fields, three option lists with their adapters and selected
 * positions, and the document groups, then calls onFormLoaded and reports the finished request to
 * the view callback. State failure shows an unexpected-problem message, and sign-out logs the user
 * out.
 */
package claim.viewmodel

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

/**
 * Holds no state of its own: every result is written into the view model it was built with. That
 * view model must have reimbursementDetail and budgetState set before onStateSuccess runs, since
 * both are read with !!.
 */
class ReimbursementFormCallback(
    private val viewModel: ReimbursementRequestViewModel,
) : StateCallback {
    /**
     * Refreshes the view right away, then loads and applies the form in a coroutine on
     * Dispatchers.Main, so view model fields and adapters are changed on the main thread.
     */
    override fun onStateSuccess() {
        viewModel.viewCallback?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val service = viewModel.repository
                // items starts as the form type id for the request and is reused below as the loop
                // counter for internal orders, cost centers and credit cards.
                var items = viewModel.reimbursementDetail!!.formTypeId
                val response = service.reimRequestForm(items, viewModel.budgetState!!.index, viewModel.reimbursementDetail!!.detailId)
                // The response must be a DefultObjectResponse, or a ClassCastException is thrown;
                // data that is not a JSON object throws JSONException. Both are handled at the end
                // with the unexpected-problem message.
                val jsonObject = JSONObject(
                    (response as DefultObjectResponse)
                        .data.toString()
                )
                // Each flag is read with getBoolean, so a missing or non-boolean key throws
                // JSONException and none of the lists below are applied.
                viewModel.isScanEnabled = jsonObject.getBoolean("enableTax")
                viewModel.defaultFlag = jsonObject.getBoolean("isTaxAmountEditable")
                viewModel.isNotesEnabled = jsonObject.getBoolean("isExchangeRateEditible")
                viewModel.isVendorEnabled = jsonObject.getBoolean("isEnableVendor")
                viewModel.isCostCenterEnabled = jsonObject.getBoolean("isEnableCostCenter")
                viewModel.isCreditCardEnabled = jsonObject.getBoolean("isEnableCreditCard")
                viewModel.isInternalOrderEnabled = jsonObject.getBoolean("isEnableInternalOrder")
                viewModel.isShowOtherFields = jsonObject.getBoolean("isCustomFieldEnabled")
                viewModel.isShowBudget = jsonObject.getBoolean("allocationEnable")
                if (viewModel.isVendorEnabled) {
                    // The vendor name is taken only when vendors are enabled and the value is
                    // neither JSON null nor the literal text null.
                    if (!jsonObject.isNull("vendorName") && jsonObject.getString("vendorName") != "null") {
                        viewModel.formState.vendorName = jsonObject.getString("vendorName")
                        viewModel.formState.notifyPropertyChanged(558)
                    }
                }
                // isNull is also true for an absent key, so budgetInfo keeps its earlier value
                // when allocation is missing or null.
                if (!jsonObject.isNull("allocation")) {
                    viewModel.budgetInfo = jsonObject.getJSONObject("allocation")
                }
                // The three field lists are cleared only when customFields is present, so a
                // response without it leaves the previous fields in place.
                if (!jsonObject.isNull("customFields")) {
                    viewModel.textFieldsWithOptions.clear()
                    viewModel.textFieldsWithValues.clear()
                    viewModel.dateFieldsWithValues.clear()
                    val jsonArray = jsonObject.getJSONArray("customFields")
                    val fieldCount = jsonArray.length()
                    for (x in 0 until fieldCount) {
                        val fieldJson = jsonArray.getJSONObject(x)
                        // Hidden fields are skipped. Every key of a visible field must be present,
                        // or getInt, getString or getJSONArray throws JSONException.
                        if (fieldJson.getBoolean("isVisible")) {
                            val id = fieldJson.getInt("id")
                            val fieldId = fieldJson.getString("fieldId")
                            val fieldType = fieldJson.getString("fieldType")
                            val fieldCaption = fieldJson.getString("fieldCaption")
                            val isVisible = fieldJson.getBoolean("isVisible")
                            val isMandatory = fieldJson.getBoolean("isMandatory")
                            val value = fieldJson.getString("value")
                            val dateValue = fieldJson.getString("dateValue")
                            val options = fieldJson.getJSONArray("options")
                            val formField = BaseRequisitionDetailBinding(fieldId, fieldType, fieldCaption, isMandatory, value, dateValue, options)
                            // Fields are sorted by substring of fieldType, tested in this order. A
                            // type containing both text and date goes to the text list, and a type
                            // matching none of the three is dropped.
                            if (fieldType.contains("text")) {
                                viewModel.textFieldsWithValues.add(formField)
                            } else if (formField.fieldType.contains("date")) {
                                viewModel.dateFieldsWithValues.add(formField)
                            } else if (formField.fieldType.contains("select")) {
                                viewModel.textFieldsWithOptions.add(formField)
                            }
                        }
                    }
                }
                if (!jsonObject.isNull("internalOrders")) {
                    viewModel.internalOrderItems.clear()
                    viewModel.internalOrderLabels.clear()
                    val internalOrders = jsonObject.getJSONArray("internalOrders")
                    // The selected position is the last option marked selected, or 0 if none is;
                    // for flags false, true, true the position is 2.
                    var selectedIndex = 0
                    items = 0
                    val orderCount = internalOrders.length()
                    while (items < orderCount) {
                        val orderJson = internalOrders.getJSONObject(items)
                        val optionId = orderJson.getString("optionId")
                        val optionValue = orderJson.getString("optionValue")
                        val isSelected = orderJson.getBoolean("isSelected")
                        val option = SelectableOption(optionId, optionValue, isSelected)
                        if (option.isSelected) {
                            selectedIndex = items
                        }
                        // Labels and items are added in the same order, so position i in the
                        // adapter's labels matches item i in internalOrderItems.
                        viewModel.internalOrderLabels.add(orderJson.getString("optionValue"))
                        viewModel.internalOrderItems.add(option)
                        ++items
                    }
                    viewModel.internalOrderAdapter.updateItems(viewModel.context, viewModel.internalOrderLabels)
                    // The selected position is stored only after the adapter holds the new labels,
                    // and bindings are notified after that.
                    viewModel.formState.internalOrderPosition = selectedIndex
                    viewModel.formState.notifyPropertyChanged(194)
                }
                if (!jsonObject.isNull("costCenters")) {
                    viewModel.costCenterItems.clear()
                    viewModel.costCenterLabels.clear()
                    val costCenters = jsonObject.getJSONArray("costCenters")
                    var selectedIndex = 0
                    items = 0
                    val centerCount = costCenters.length()
                    while (items < centerCount) {
                        val centerJson = costCenters.getJSONObject(items)
                        val optionId = centerJson.getString("optionId")
                        val optionValue = centerJson.getString("optionValue")
                        val isSelected = centerJson.getBoolean("isSelected")
                        // Same pattern as internal orders: cost center options are kept as
                        // TextFlag and the last selected one sets the position.
                        val option = TextFlag(optionId, optionValue, isSelected)
                        if (option.isSelected()) {
                            selectedIndex = items
                        }
                        viewModel.costCenterLabels.add(centerJson.getString("optionValue"))
                        viewModel.costCenterItems.add(option)
                        ++items
                    }
                    viewModel.costCenterAdapter.updateItems(viewModel.context, viewModel.costCenterLabels)
                    viewModel.formState.costCenterPosition = selectedIndex
                    viewModel.formState.notifyPropertyChanged(75)
                }
                if (!jsonObject.isNull("creditCards")) {
                    viewModel.creditCardLabels.clear()
                    viewModel.creditCardItems.clear()
                    val creditCards = jsonObject.getJSONArray("creditCards")
                    var selectedIndex = 0
                    items = 0
                    val cardCount = creditCards.length()
                    while (items < cardCount) {
                        val cardJson = creditCards.getJSONObject(items)
                        // Credit card option ids are read as int, unlike the string ids above.
                        // isSelected is passed as the first StatusInfo argument, and the selected
                        // position follows option.isSuccess().
                        val item = cardJson.getInt("optionId")
                        val optionValue = cardJson.getString("optionValue")
                        val success = cardJson.getBoolean("isSelected")
                        val option = StatusInfo(success, item, optionValue)
                        if (option.isSuccess()) {
                            selectedIndex = items
                        }
                        viewModel.creditCardLabels.add(cardJson.getString("optionValue"))
                        viewModel.creditCardItems.add(option)
                        ++items
                    }
                    viewModel.creditCardAdapter.updateItems(viewModel.context, viewModel.creditCardLabels)
                    viewModel.formState.creditCardPosition = selectedIndex
                    viewModel.formState.notifyPropertyChanged(96)
                }
                if (!jsonObject.isNull("reimbursementItems")) {
                    val reimbursementItems = jsonObject.getJSONArray("reimbursementItems")
                    // This items shadows the outer counter and is the index of the current entry
                    // within reimbursementItems.
                    var items = 0
                    val itemCount = reimbursementItems.length()
                    while (items < itemCount) {
                        val itemJson = reimbursementItems.getJSONObject(items)
                        val itemId = itemJson.getInt("reimbursementDocumentId")
                        val itemName = itemJson.getString("documentName")
                        val isMandatory = itemJson.getBoolean("mandatory")
                        val documentItems = ArrayList<CommentItem?>()
                        val otherDocumentItems = ArrayList<CommentItem?>()
                        // Stored documents come from the detail's documentsJson. Each
                        // reimbursement item rescans the whole array and keeps the entries whose
                        // ReimbursementDocumentId equals its own id.
                        if (viewModel.reimbursementDetail!!.documentsJson != null && viewModel.reimbursementDetail!!.documentsJson != "") {
                            val documentsArray = JSONArray(viewModel.reimbursementDetail!!.documentsJson)
                            var index = 0
                            val documentCount = documentsArray.length()
                            while (index < documentCount) {
                                val documentJson = documentsArray.getJSONObject(index)
                                if (itemId == documentJson.getInt("ReimbursementDocumentId")) {
                                    // Each match is added to both lists as two separate
                                    // CommentItem objects with the same data, each numbered by its
                                    // position in its own list.
                                    documentItems.add(
                                        CommentItem(
                                            items, documentItems.size, documentJson.getInt("DocumentId"), itemId,
                                            documentJson.getString("DocumentName"),
                                            documentJson.getString("DocumentType"),
                                            documentJson.getString("RequestedDocument")
                                        )
                                    )
                                    otherDocumentItems.add(
                                        CommentItem(
                                            items, otherDocumentItems.size, documentJson.getInt("DocumentId"), itemId,
                                            documentJson.getString("DocumentName"),
                                            documentJson.getString("DocumentType"),
                                            documentJson.getString("RequestedDocument")
                                        )
                                    )
                                }
                                ++index
                            }
                            val documentGroup = GoalProgressModel(itemId, itemName, isMandatory, documentItems)
                            val otherDocumentGroup = GoalProgressModel(itemId, itemName, isMandatory, otherDocumentItems)
                            // A group enters documents only if it has matched documents, but
                            // enters otherDocuments and documentList either way. These three lists
                            // are appended to here and are not cleared in this method.
                            if (documentItems.size > 0) {
                                viewModel.documents.add(documentGroup)
                            }
                            viewModel.otherDocuments.add(otherDocumentGroup)
                            viewModel.documentList.add(itemName)
                        } else {
                            // Without stored documents the group is listed with an empty document list
                            viewModel.documents.add(GoalProgressModel(itemId, itemName, isMandatory, otherDocumentItems))
                            viewModel.documentList.add(itemName)
                        }
                        ++items
                    }
                    // Give each document the position of its group in the documents list
                    items = 0
                    while (items < viewModel.documents.size) {
                        val group = viewModel.documents[items]
                        var index = 0
                        val documentCount = group.documents.size
                        while (index < documentCount) {
                            viewModel.documents[items].documents[index].groupPosition = items
                            ++index
                        }
                        ++items
                    }
                    // The adapter gets a new ArrayList copy of documents, so later adds to
                    // viewModel.documents do not change the list passed here.
                    viewModel.documentAdapter.updateItems(viewModel.context, ArrayList<ClaimDocument?>(viewModel.documents))
                    // hasDocuments depends on otherDocuments, which the else branch above never
                    // fills, so without stored documents it is true only if otherDocuments already
                    // held groups.
                    viewModel.formState.hasDocuments = viewModel.otherDocuments.size > 0
                    viewModel.formState.notifyPropertyChanged(353)
                } else {
                    // A response without reimbursementItems marks the form as having no documents.
                    viewModel.formState.hasDocuments = false
                    viewModel.formState.notifyPropertyChanged(353)
                }
                // onFormLoaded runs only after every flag and list above is set. The api entry
                // tells the view which request finished.
                viewModel.onFormLoaded()
                val params = linkedMapOf<String, String>()
                params["api"] = "getReimbursementsRequestForm"
                viewModel.viewCallback?.updateItems(params)
            } catch (e: DataReadException) {
                // Errors of the four app exception types call setFlag with false and no message
                // text. JSON and cast errors show the unexpected-problem message with true, and
                // other exception types are not caught here.
                viewModel.viewCallback?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.viewCallback?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.viewCallback?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.viewCallback?.setFlag("", false)
            } catch (e: JSONException) {
                viewModel.viewCallback?.setFlag(viewModel.context.getString(R.string.str_unexpected_problem), true)
            } catch (e: ClassCastException) {
                viewModel.viewCallback?.setFlag(viewModel.context.getString(R.string.str_unexpected_problem), true)
            }
        }
    }

    /**
     * Shows the unexpected-problem message when a view callback is attached; without one nothing
     * happens.
     */
    override fun onStateFailure() {
        viewModel.viewCallback?.let { viewCallback ->
            viewCallback.setFlag(viewModel.context.getString(R.string.str_unexpected_problem), true)
        }
    }

    /**
     * Sign-out is handed to authSettings, and no form data is loaded.
     */
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }
}
