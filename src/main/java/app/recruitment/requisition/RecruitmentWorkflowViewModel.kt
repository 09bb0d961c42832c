/*
 * Loads the recruitment workflows, then the approvers for the chosen workflow, each behind an
 * access-token refresh, and feeds them to two list adapters and the observable form state. Both
 * loads Base64-encode requestBody into a formData map and ask authSettings to refresh the token.
 * Only the success callback launches a main-thread coroutine that calls the repository and parses
 * the JSON array reply. workflowId links the two steps and must be set before getApprovers runs.
 * The chosen approver's code, level data and names end up on this object and in formState.
 */
package app.recruitment.requisition

import com.google.gson.JsonObject
import android.content.Context
import android.util.Base64
import android.view.View
import android.widget.TextView
import app.adapter.ColoredTextAdapter
import app.adapter.ColoredTextDetailAdapter
import app.recruitment.requisition.ReplacementRecord as ApproverItem
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.recruitment.repository.RecruitmentRepository
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import androidx.lifecycle.ViewModel
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * A second name for the same class, so code using either name shares one type.
 */
typealias RecruitmentRequisitionWorkflowViewModel = RecruitmentWorkflowViewModel

class RecruitmentWorkflowViewModel(
    val context: Context,
    val repository: RecruitmentRepository,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModel() {

    /**
     * Receives load failures; while it is null, errors change nothing on screen.
     */
    var view: ProfileActionCallback? = null
    lateinit var dialogView: PairCallback
    /**
     * Must be set before a load runs with fromSwipe true, since those paths dereference it with
     * !!.
     */
    var emptyView: TextView? = null

    /**
     * Both come from the first element of the approvers reply and keep their old values when that
     * reply is empty or fails.
     */
    var noOfLevels: Int = 0
    var authType: Int = 0

    /**
     * Serialized into the formData of both requests, so it should be set before calling either
     * load.
     */
    var requestBody: JsonObject? = null
    var lastResponse: JSONObject? = null

    val formState = WorkflowFormState()
    /**
     * The same object as formState, under a second name.
     */
    val user get() = formState

    val workflowAdapter = ColoredTextDetailAdapter(context)
    val approverAdapter = ColoredTextAdapter(context)

    /**
     * -1 means no workflow has been chosen yet; getApprovers sends whatever value it holds.
     */
    var workflowId: Int = -1
    var employeeCode: Int = -1

    /**
     * These lists are reused: each load clears and refills one and hands that same instance to its
     * adapter.
     */
    val workflows = ArrayList<SelectableItem>()
    val approvers = ArrayList<ApproverItem>()

    var levelType: String = ""

    /**
     * With fromSwipe true the on-screen workflow list is refreshed; with false a lone workflow is
     * picked automatically instead.
     */
    fun getWorkflows(fromSwipe: Boolean) {

        // Request body is sent Base64-encoded as the "formData" field
        val dataStr = requestBody.toString()
        // NO_WRAP keeps the encoded body free of line breaks.
        val pdfBase64 = Base64.encodeToString(dataStr.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val formData = linkedMapOf("formData" to pdfBase64)

        val stateCallback = object : StateCallback {

            override fun onStateSignout() {
                authSettings.logout()
                throw NullPointerException()
            }

            override fun onStateFailure() {
                view?.setFlag(
                    context.getString(R.string.failed_to_load_data),
                    true
                )
            }

            // The repository call happens only after the token refresh succeeds, and the coroutine
            // runs on the main thread, so list and view updates happen there too.
            override fun onStateSuccess() {

                CoroutineScope(Dispatchers.Main).launch {
                    try {

                        val response = repository.createRecruitment(formData)
                        val data = response.data

                        // The data must be a JSON array of objects, each with an int workflowId
                        // and a string workflowName; the list is rebuilt in reply order.
                        val jsonArray = JSONArray(data.toString())
                        workflows.clear()

                        for (i in 0 until jsonArray.length()) {
                            val workflowJson = jsonArray.getJSONObject(i)
                            workflows.add(
                                SelectableItem().apply {
                                    id = workflowJson.getInt("workflowId")
                                    label = workflowJson.getString("workflowName")
                                }
                            )
                        }

                        if (fromSwipe) {
                            emptyView!!.visibility = View.GONE
                            workflowAdapter.apply {
                                items = workflows
                                context = this@RecruitmentWorkflowViewModel.context
                            }
                            workflowAdapter.notifyDataSetChanged()
                        }

                        // Auto-select if only one
                        if (workflows.size == 1 && !fromSwipe) {
                            workflowId = workflows[0].id
                            formState.workflowName = workflows[0].label
                            formState.notifyPropertyChanged(567)
                            getApprovers(false)
                        }

                    } catch (e: DataReadException) {
                        view?.setFlag("", false)
                        workflows.clear()
                        workflowAdapter.apply {
                            items = workflows
                            context = this@RecruitmentWorkflowViewModel.context
                        }
                        workflowAdapter.notifyDataSetChanged()
                    } catch (e: ResponseException) {
                        view?.setFlag("", false)
                    } catch (e: ContentException) {
                        view?.setFlag("", false)
                    } catch (e: DataWriteException) {
                        view?.setFlag("", false)
                    }
                }
            }
        }

        authSettings.refreshAccessToken(stateCallback)
    }

    /**
     * Needs workflowId from a chosen workflow; fromSwipe has the same meaning as in getWorkflows.
     */
    fun getApprovers(fromSwipe: Boolean) {

        // Request body is sent Base64-encoded as the "formData" field
        val dataStr = requestBody.toString()
        val pdfBase64 = Base64.encodeToString(dataStr.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val formData = linkedMapOf("formData" to pdfBase64)

        val callback = object : StateCallback {

            override fun onStateSignout() {
                authSettings.logout()
                throw NullPointerException()
            }

            override fun onStateFailure() {
                view?.setFlag(
                    context.getString(R.string.failed_to_load_data),
                    true
                )
            }

            override fun onStateSuccess() {

                CoroutineScope(Dispatchers.Main).launch {
                    try {

                        // workflowId selects which workflow's approvers the repository returns.
                        val response = repository.updateRecruitment(formData, workflowId)
                        val data = response.data

                        val jsonArray = JSONArray(data.toString())
                        approvers.clear()
                        // An empty reply clears the shown approvers even when fromSwipe is false,
                        // and leaves levelType, noOfLevels and authType unchanged.
                        if (jsonArray.length() == 0) {
                            if (fromSwipe) emptyView!!.visibility = View.GONE
                            approverAdapter.apply {
                                items = approvers
                                context = this@RecruitmentWorkflowViewModel.context
                            }
                            approverAdapter.notifyDataSetChanged()
                            return@launch
                        }

                        // Only the first element is read; its approvers array gives the items, and
                        // it also carries the level type, the number of levels and the auth type.
                        val arrObj = jsonArray.getJSONObject(0)
                        val dataArr = arrObj.getJSONArray("approvers")
                        this@RecruitmentWorkflowViewModel.levelType = arrObj.getString("levelType")

                        for (i in 0 until dataArr.length()) {
                            val approverJson = dataArr.getJSONObject(i)
                            approvers.add(
                                ApproverItem(
                                    approverJson.getInt("employeeCode"),
                                    approverJson.getString("name"),
                                    approverJson.getString("imagePath")
                                )
                            )
                        }

                        noOfLevels = arrObj.getInt("noOfLevels")
                        authType = arrObj.getInt("authType")

                        if (fromSwipe) {
                            emptyView!!.visibility = View.GONE
                            approverAdapter.apply {
                                items = approvers
                                context = this@RecruitmentWorkflowViewModel.context
                            }
                            approverAdapter.notifyDataSetChanged()
                        }

                        // Auto-select approver if only one
                        if (approvers.size == 1 && !fromSwipe) {
                            val approver = approvers[0]
                            employeeCode = approver.employeeCode

                            formState.apply {
                                approverName = approver.name
                                notifyPropertyChanged(11)

                                approverTitle = approver.name
                                notifyPropertyChanged(12)
                            }
                        }

                    } catch (e: DataReadException) {
                        view?.setFlag("", false)
                        approvers.clear()
                        approverAdapter.apply {
                            items = approvers
                            context = this@RecruitmentWorkflowViewModel.context
                        }
                        approverAdapter.notifyDataSetChanged()
                    } catch (e: ResponseException) {
                        view?.setFlag("", false)
                    } catch (e: ContentException) {
                        view?.setFlag("", false)
                    } catch (e: DataWriteException) {
                        view?.setFlag("", false)
                    }
                }
            }
        }

        authSettings.refreshAccessToken(callback)
    }
}
