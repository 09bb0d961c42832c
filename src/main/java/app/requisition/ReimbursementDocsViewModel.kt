/*
 * Backs a reimbursement documents screen. parseDocuments turns a JSON array into document groups
 * keyed by reimbursement document id, hands them to the attachment adapter and sets the empty flag
 * on uiState. The other fields hold display state and the dependencies passed in.
 */
package app.requisition

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.thingstodo.repository.ThingsToDoRepository
import app.ui.adapter.AttachmentGroupAdapter
import app.ui.adapter.FieldAdapter
import app.util.FormatSelector
import org.json.JSONArray

class ReimbursementDocsViewModel(val dateFormatAdapter: FormatSelector, val context: Context,
         @JvmField val authSettings: AuthSessionManager, val authDataHandler: AppPreferences,
         val repository: ThingsToDoRepository
) : ViewModel() {
    var index = 0
    val uiState = DetailModel()

    var viewCallback: ProfileActionCallback? = null

    var startDate = ""
    var endDate = ""

    /**
     * Maps empty text and the literal string "null" to a dash; a real null passes through
     * unchanged.
     */
    fun orDash(s: String?) = if (s == "" || s == "null") "-" else s

    val documentAdapter =  AttachmentGroupAdapter(context)
    private val documentGroups = ArrayList<TransferGroup>()
    val itemAdapter =  FieldAdapter(context)
    val items = ArrayList<CField>()

    fun parseDocuments(json: String) {
        val array = JSONArray(json)
        documentGroups.clear()

        // The first pass collects the distinct ReimbursementDocumentId values in first-seen order;
        // for example, ids 5, 7, 5 give headers [5, 7].
        val headers = mutableListOf<Int>()

        for (i in 0 until array.length()) {
            val documentJson = array.getJSONObject(i)
            val header = documentJson.getInt("ReimbursementDocumentId")

            if (!headers.contains(header)) {
                headers.add(header)
            }
        }

        // The second pass rescans the whole array for each header, so ids 5, 7, 5 yield group 5
        // with entries 0 and 2, then group 7. The local list shadows the items field, which this
        // method leaves untouched.
        for (i in headers.indices) {
            val items = mutableListOf<ApprovalRecord>()

            for (j in 0 until array.length()) {
                val item = array.getJSONObject(j)
                if (headers[i] == item.getInt("ReimbursementDocumentId")) {
                    val sortOrder = item.getInt("DocumentId")
                    val title = item.getString("DocumentName")
                    val type = item.getString("DocumentType")
                    val fileName = item.getString("RequestedDocument")
                    val reimbursementDocumentId = item.getInt("ReimbursementDocumentId")
                    items.add(
                        ApprovalRecord(
                            sortOrder = sortOrder,
                            title = title,
                            value = fileName
                        )
                    )
                }
            }
            // items cannot be empty here, because each header came from at least one entry; the
            // group is named after its first entry's RequestedDocument.
            documentGroups.add(TransferGroup(documentName = items[0].value, items = items))
        }
        // True only when the array has no entries.
        uiState.isEmpty = documentGroups.size <= 0
        uiState.notifyChange(317/*isEmpty*/)
        documentAdapter.refreshData(list = documentGroups, context = context)
    }
}
