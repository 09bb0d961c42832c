/*
 * Backs a time-change request detail screen, handling the approve or reject action and the styling
 * and date/time text of the form. approveRejectRequest builds a JSON payload, refreshes the access
 * token, and only in that token callback posts the payload to the repository on the main
 * dispatcher, reporting the outcome through messageHandler and viewCallback. applyBaseStyle and
 * applyAccentStyle set colours and drawables on formFields, then both end in bindDateTimes.
 * bindDateTimes reads requestJson, so requestJson must be set before either styling call.
 * useNewDates, set by applyBaseStyle, decides whether New or Old fields are shown.
 */
package app.requisition

import com.google.gson.JsonObject
import android.content.Context
import android.graphics.Color
import android.view.View
import app.approval.JsonUtils
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.state.StateCallback
import app.thingstodo.repository.ThingsToDoRepository
import androidx.core.content.ContextCompat
import com.google.gson.JsonParser
import app.util.ColorVariant
import app.util.CustomDropDownAdapter
import app.util.FormatSelector
import app.util.topHalfRoundedOutlined
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.ArrayList
import java.io.IOException

/**
 * Built with a date/time formatter source, colour preferences, the auth session used to refresh
 * tokens or log out, and the repository that receives approval actions.
 */
class TimeChangeRequestDetailViewModel(
    val dateFormatAdapter: FormatSelector,
    @JvmField val context: Context,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences,
    private val repository: ThingsToDoRepository
) : androidx.lifecycle.ViewModel() {
    /**
     * Gets refresh, flag and item-update calls; every use is null-safe, so a missing callback just
     * skips those updates.
     */
    var viewCallback: ProfileActionCallback? = null
    /**
     * Gets a kind code and a message, "s" after a successful post and "e" with the IOException
     * message; it is dereferenced with !!, so it must be set before a post completes.
     */
    var messageHandler: PairCallback? = null
    val formFields = ViewStyleState()
    var selectedRequest: ApprovalRecord2? = null
    /**
     * Source for every date and time that bindDateTimes shows; read with !! on any non-sentinel
     * path.
     */
    var requestJson: JSONObject? = null
    var unusedIntA: Int = 0
    var unusedIntB: Int = 0
    /**
     * Sent in the payload through JsonUtils.putCountAndTimestamp with the key "nextApproverCode".
     */
    var approverCode: Int = 0
    val names = ArrayList<String>()
    val items = ArrayList<ApprovalChainItem>()
    /**
     * Built once over the names list itself, and displayName returns that same list object.
     */
    val adapter = CustomDropDownAdapter(context, names)
    /**
     * true makes bindDateTimes read the New* keys and false the Old* keys; applyBaseStyle resets
     * it to true, applyAccentStyle leaves it as it is.
     */
    var useNewDates: Boolean = true
    /** The row's positions and the approver names under the names TimeChangeRequestDetailActivity uses. */
    var position: Int get() = unusedIntA; set(value) { unusedIntA = value }
    /**
     * Reads and writes unusedIntB directly, so a value set through either name is seen through the
     * other.
     */
    var positionChild: Int get() = unusedIntB; set(value) { unusedIntB = value }
    val displayName get() = names
    /** The form state, the settings and the restyling steps under the names DetailBindingImpl uses. */
    @JvmField val viewState = formFields
    @JvmField val preferences = authDataHandler
    /**
     * Restyles through applyAccentStyle only, so unlike applyBaseStyle it keeps the current
     * useNewDates choice.
     */
    fun setRejected(view: View) = applyAccentStyle(view)
    fun refreshButtons(canApprove: Boolean) = bindDateTimes(canApprove)

    // Here, we will handle the Api call for approve and reject request
    // action 4 approves the request, action 8 rejects it
    fun approveRejectRequest(request: ApprovalRecord2?, action: Int, position: Int, positionChild: Int) {

        // Any action other than 4 or 8 adds neither "action" nor "approval", but the request is
        // still built and posted.
        val builder = JSONObject()

        when (action) {
            8 -> {
                builder.put("action", "reject")
                builder.put("approval", "R")
            }

            4 -> {
                builder.put("action", "approve")
                builder.put("approval", "C")
            }
        }

        // request must be non-null; !! throws before any network work starts.
        builder.put("requestId", request!!.requestId)
        builder.put("reqDetailId", request.reqDetailId)
        JsonUtils.putCountAndTimestamp(builder, "nextApproverCode", approverCode, "authIpAddress")

        // Blank remarks become "" after trim, and a null details value also becomes "".
        builder.put("remarks", formFields.details?.trim()?.toString() ?: "")
        builder.put("skipped", request.skipped)
        builder.put("levelAfterSkipped", request.levelAfterSkipped)

        // The payload is built as JSON only to be parsed back into an JsonObject; the cast
        // throws ClassCastException if the parser returns any other type.
        val model = JsonParser.parseString(builder.toString()) as JsonObject

        // Nothing is posted until the token refresh reports success; signout logs the session out
        // and failure only flags the view with a string resource.
        val refreshCallback = object : StateCallback {
            override fun onStateSignout() {
                authSettings.logout()
            }

            override fun onStateFailure() {
                viewCallback?.let {
                    it.setResourceFlag(context.getString(R.string.content_message), true)
                }
            }

            override fun onStateSuccess() {
                // The view is refreshed before the post is launched, so this happens even if the
                // post later fails.
                viewCallback?.refresh()

                // Launched on the main dispatcher, so the callbacks below run on the UI thread
                // while postAction does its own work.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        repository.postAction(model)

                        // Only actions 4 and 8 send a success message; any other action is posted
                        // silently.
                        when (action) {
                            4 -> {
                                messageHandler!!.onPair(
                                    "s",
                                    context.resources.getString(R.string.request_approved_message)
                                )
                            }

                            8 -> {
                                messageHandler!!.onPair(
                                    "s",
                                    context.resources.getString(R.string.request_rejected_message)
                                )
                            }
                        }

                        // The map uses the method's position and positionChild parameters, not the
                        // ViewModel properties of the same names. For example, a call with 2 and 0
                        // sends "2" and "0" whatever the properties hold.
                        val mapData = mutableMapOf<String, String>()
                        with(mapData) {
                            put("api", "approve")
                            put("objectId", request.maxLength.toString())
                            put("moduleId", request.status.toString())
                            put("position", position.toString())
                            put("positionChild", positionChild.toString())
                            put("success", "true")
                        }

                        viewCallback?.updateItems(mapData)
                    } catch (e: IOException) {
                        viewCallback?.setFlag("", false)
                        messageHandler!!.onPair("e", e.message!!)

                        // Same keys as the success map but with "success" set to "false", so the
                        // receiver can tell the outcome from one map.
                        val mapData = mutableMapOf<String, String>()
                        with(mapData) {
                            put("api", "approve")
                            put("objectId", request.maxLength.toString())
                            put("moduleId", request.status.toString())
                            put("position", position.toString())
                            put("positionChild", positionChild.toString())
                            put("success", "false")
                        }

                        viewCallback?.updateItems(mapData)
                    }
                }

            }
        }
        authSettings.refreshAccessToken(refreshCallback)
    }

    /**
     * Color.parseColor throws IllegalArgumentException if a stored colour string cannot be parsed,
     * and the same holds in applyAccentStyle.
     */
    fun applyBaseStyle(view: View) {
        useNewDates = true
        // The subtext colour keeps only 5% of its alpha, giving a faint tint used as both the fill
        // and the outline below.
        val baseColor = ColorVariant.scaleAlpha(
            Color.parseColor(authDataHandler.getSubtextColor()), .05f
        )

        formFields.background = baseColor.topHalfRoundedOutlined(baseColor)
        // Each formFields assignment here is followed by notifyChange with its own id.
        formFields.notifyChange(439)

        formFields.icon = null
        formFields.notifyChange(437)

        formFields.backgroundColor = Color.parseColor(authDataHandler.getCustomColor2())
        formFields.notifyChange(440)

        formFields.iconColor = ContextCompat.getColor(context, R.color.obsidian_night)
        formFields.notifyChange(438)

        // Ends by chaining into the accent style, which in turn rebinds the dates with canApprove
        // set to true.
        applyAccentStyle(view)
    }

    fun applyAccentStyle(view: View) {
        var item =
            Color.parseColor(authDataHandler.getCustomColor2())
        var item2 = Color.parseColor(authDataHandler.getCustomColor6())

        // The pressed look fills with custom colour 2 and outlines with custom colour 6; the
        // selected look uses the cyan pair.
        formFields.pressedBackground = item.topHalfRoundedOutlined(item2)
        formFields.notifyChange(465)

        item = ContextCompat.getColor(context, R.color.accent_cyan)
        item2 = ContextCompat.getColor(context, R.color.accent_cyan_dark)
        formFields.selectedBackground = item.topHalfRoundedOutlined(item2)
        formFields.notifyChange(447)

        val textColor = ContextCompat.getColor(context, R.color.obsidian_night)
        formFields.textColor = textColor
        formFields.notifyChange(448)

        formFields.textSize = ContextCompat.getColor(context, R.color.accent_cyan)
        formFields.notifyChange(466)
        // Always binds with canApprove true, so restyling shows the keys without the "2" suffix.
        bindDateTimes(true)
    }

    /**
     * Picks one of four key sets. canApprove true reads keys without a suffix and false reads the
     * "2" keys, while useNewDates picks New or Old. Each of the four values maps to one form slot:
     * in-date to hint, out-date to label, in-time to note and out-time to helper.
     */
    fun bindDateTimes(canApprove: Boolean) {

        // A value equal to its sentinel, "1901-01-01T00:00:00" for dates or "00:00" for times, is
        // shown as "-" rather than formatted.
        if (canApprove) {
            if (useNewDates) {
                if (requestJson.equalsField("NewInDate", "1901-01-01T00:00:00")) {
                    formFields.setHint("-")
                } else {
                    formFields.setHint(dateFormatAdapter.dateFormatter!!.format(requestJson!!.getString("NewInDate"))) //:JSONException
                }

                if (requestJson.equalsField("NewOutDate", "1901-01-01T00:00:00")) {
                    formFields.setLabel("-")
                } else {
                    formFields.setLabel(dateFormatAdapter.dateFormatter!!.format(requestJson!!.getString("NewOutDate"))) //:JSONException
                }

                if (requestJson.equalsField("NewInTime", "00:00")) {
                    formFields.setNote("-")
                } else {
                    formFields.setNote(dateFormatAdapter.timeFormatter!!.format(requestJson!!.getString("NewInTime"))) //:JSONException
                }

                if (requestJson.equalsField("NewOutTime", "00:00")) {
                    formFields.setHelper("-")
                } else {
                    formFields.setHelper(dateFormatAdapter.timeFormatter!!.format(requestJson!!.getString("NewOutTime"))) //:JSONException
                }
            } else {
                if (requestJson.equalsField("OldInDate", "1901-01-01T00:00:00")) {
                    formFields.setHint("-")
                } else {
                    formFields.setHint(dateFormatAdapter.dateFormatter!!.format(requestJson!!.getString("OldInDate"))) //:JSONException
                }

                if (requestJson.equalsField("OldOutDate", "1901-01-01T00:00:00")) {
                    formFields.setLabel("-")
                } else {
                    formFields.setLabel(dateFormatAdapter.dateFormatter!!.format(requestJson!!.getString("OldOutDate"))) //:JSONException
                }

                if (requestJson.equalsField("OldInTime", "00:00")) {
                    formFields.setNote("-")
                } else {
                    formFields.setNote(dateFormatAdapter.timeFormatter!!.format(requestJson!!.getString("OldInTime"))) //:JSONException
                }

                if (requestJson.equalsField("OldOutTime", "00:00")) {
                    formFields.setHelper("-")
                } else {
                    formFields.setHelper(dateFormatAdapter.timeFormatter!!.format(requestJson!!.getString("OldOutTime"))) //:JSONException
                }
            }
        } else {
            // For example, with canApprove false and useNewDates true, NewInTime2 equal to "00:00"
            // sets the note to "-", while any other value goes through timeFormatter.
            if (useNewDates) {
                if (requestJson.equalsField("NewInDate2", "1901-01-01T00:00:00")) {
                    formFields.setHint("-")
                } else {
                    formFields.setHint(dateFormatAdapter.dateFormatter!!.format(requestJson!!.getString("NewInDate2"))) //:JSONException
                }

                if (requestJson.equalsField("NewOutDate2", "1901-01-01T00:00:00")) {
                    formFields.setLabel("-")
                } else {
                    formFields.setLabel(dateFormatAdapter.dateFormatter!!.format(requestJson!!.getString("NewOutDate2"))) //:JSONException
                }

                if (requestJson.equalsField("NewInTime2", "00:00")) {
                    formFields.setNote("-")
                } else {
                    formFields.setNote(dateFormatAdapter.timeFormatter!!.format(requestJson!!.getString("NewInTime2"))) //:JSONException
                }

                if (requestJson.equalsField("NewOutTime2", "00:00")) {
                    formFields.setHelper("-")
                } else {
                    formFields.setHelper(dateFormatAdapter.timeFormatter!!.format(requestJson!!.getString("NewOutTime2"))) //:JSONException
                }
            } else {
                // Old values of the second set, used when canApprove is false and useNewDates is
                // false.
                if (requestJson.equalsField("OldInDate2", "1901-01-01T00:00:00")) {
                    formFields.setHint("-")
                } else {
                    formFields.setHint(dateFormatAdapter.dateFormatter!!.format(requestJson!!.getString("OldInDate2"))) //:JSONException
                }

                if (requestJson.equalsField("OldOutDate2", "1901-01-01T00:00:00")) {
                    formFields.setLabel("-")
                } else {
                    formFields.setLabel(dateFormatAdapter.dateFormatter!!.format(requestJson!!.getString("OldOutDate2"))) //:JSONException
                }

                if (requestJson.equalsField("OldInTime2", "00:00")) {
                    formFields.setNote("-")
                } else {
                    formFields.setNote(dateFormatAdapter.timeFormatter!!.format(requestJson!!.getString("OldInTime2"))) //:JSONException
                }

                if (requestJson.equalsField("OldOutTime2", "00:00")) {
                    formFields.setHelper("-")
                } else {
                    formFields.setHelper(dateFormatAdapter.timeFormatter!!.format(requestJson!!.getString("OldOutTime2"))) //:JSONException
                }
            }
        }
    }
}
