/*
 * Builds an Android slice that shows either a leave-balance summary or an attendance stats card,
 * and posts a check-in or check-out time log. Each buildSlice call first checks
 * HCMSliceProvider.debugEnabled: while it is false, it starts a token refresh with a callback and
 * returns a loading header; once it is true, it builds the content slice and sets the flag back to
 * false. For actions other than LBALANCE, buildSlice also reverse-geocodes the device's last known
 * position into locationDetails. postTimeLog then sends that value, shiftCode and the shared
 * coordinates in a payload.
 */
package app.attendance.slice

import com.google.gson.JsonParser
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import android.net.Uri
import android.util.Log
import androidx.slice.Slice
import androidx.slice.builders.GridRowBuilder
import androidx.slice.builders.ListBuilder
import app.auth2.AuthSessionManager
import app.dashboard.DashboardRepository
import dashboard.LocationRecord
import app.prefs.AppPreferences
import app.util.DateHelper
import app.util.NumberHelper
import com.obladex.hcmv3.R
import com.obladex.hcmv3.slices.HCMSliceProvider
import com.obladex.hcmv3.slices.SliceBuilder
import java.io.IOException
import java.text.ParseException
import kotlin.jvm.internal.Ref.ObjectRef
import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import com.google.gson.JsonObject

/**
 * The action string picks the path: LBALANCE gives the leave summary, CHECKIN and CHECKOUT set the
 * log type in postTimeLog, and any other value follows the stats and location path.
 */
class AttendanceSlice(context: Context, sliceUri: Uri, private val action: String) : SliceBuilder(context, sliceUri), DIAware {
    override val di: DI by closestDI(context)

    val authDataHandler: AppPreferences by instance()
    val authSettings: AuthSessionManager by instance()
    val dashboardRepository: DashboardRepository by instance()

    /**
     * Goes into the payload's shiftCode field and stays 0 unless something assigns it before
     * postTimeLog runs.
     */
    var shiftCode: Int = 0
    /**
     * Read only when the leave grid is built, giving one cell per record; if it is empty, the row
     * holds just the see-more cell.
     */
    val leaveBalances = arrayListOf<LocationRecord>()
    /**
     * Stays null until a non-LBALANCE buildSlice runs, so a payload built before then carries a
     * null locationDetails.
     */
    var locationDetails: JsonObject? = null

    override fun buildSlice(): Slice {
        Log.e("SLICEDEV", "loadEnabled=false")
        if (!HCMSliceProvider.debugEnabled) {
            if (action == "LBALANCE") {
                authSettings.refreshAccessToken(LeaveTypesCallback(this))
            } else {
                // Start with an empty location until a position can be resolved
                val emptyLocation = JSONObject()
                // Setting a placeholder with all three keys means locationDetails is never null
                // after this path, even when geocoding fails or no provider exists.
                try {
                    emptyLocation.put("addressLine", "")
                    emptyLocation.put("city", "")
                    emptyLocation.put("country", "")
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // The org.json object is converted through its string form into a Gson JsonObject,
                // because the field holds the Gson type.
                val emptyDetails = JsonParser.parseString(emptyLocation.toString()).asJsonObject
                Log.e("SLICEDEV", emptyDetails.toString())
                locationDetails = emptyDetails

                val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Every provider is tried in turn. A non-null fix overwrites the shared
                // coordinates, and geocoding then runs on whatever coordinates are stored, even
                // when this provider had no fix. The last provider's result is the one kept.
                for (provider in manager.allProviders) {
                    val lastKnownLocation = manager.getLastKnownLocation(provider)
                    if (lastKnownLocation != null) {
                        HCMSliceProvider.lastLatitude = lastKnownLocation.latitude
                        HCMSliceProvider.lastLongitude = lastKnownLocation.longitude
                        Log.e("SLICEDEV", HCMSliceProvider.lastLatitude.toString() + "," + HCMSliceProvider.lastLongitude)
                    }
                    val latitude = HCMSliceProvider.lastLatitude
                    val longitude = HCMSliceProvider.lastLongitude
                    val geocoder = Geocoder(context)
                    var addressLine = ""
                    var city = ""
                    var country = ""
                    // Reverse geocode the last known position into address, city and country
                    try {
                        // Asks for at most one match. If the lookup throws IOException, the three
                        // strings stay empty and an empty-valued location is still stored below.
                        val fromLocation = geocoder.getFromLocation(latitude, longitude, 1)
                        if (fromLocation != null && !fromLocation.isEmpty()) {
                            val address = fromLocation[0]
                            // maxAddressLineIndex is zero-based, so adding one gives the line
                            // count. If it is -1, there are no lines and no loop runs.
                            val lineCount = address.maxAddressLineIndex + 1
                            for (i in 0 until lineCount) {
                                // Lines are joined with newlines: two lines A and B give "A\nB",
                                // with no separator before the first line.
                                val line = if (i == 0) {
                                    address.getAddressLine(i)
                                } else {
                                    "\n" + address.getAddressLine(i)
                                }
                                addressLine += line
                                if (address.locality != null) {
                                    city = address.locality
                                }
                                if (address.countryName != null) {
                                    country = address.countryName
                                }
                            }
                        }
                    } catch (e: IOException) {
                        Log.e("SLICEDEV", e.localizedMessage!!)
                    }

                    val resolvedLocation = JSONObject()
                    try {
                        resolvedLocation.put("addressLine", addressLine)
                        resolvedLocation.put("city", city)
                        resolvedLocation.put("country", country)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    val resolvedDetails = JsonParser.parseString(resolvedLocation.toString()).asJsonObject
                    Log.e("SLICEDEV", resolvedDetails.toString())
                    locationDetails = resolvedDetails
                }
                // Runs after geocoding, so locationDetails already holds its final value before
                // the shift callback receives this slice.
                authSettings.refreshAccessToken(ShiftCallback(this))
            }
        }

        Log.e("SLICEDEV", "contentLoaded=" + HCMSliceProvider.debugEnabled.toString())

        val slice: Slice
        // The content slice is built only when the flag is already true. Resetting the flag inside
        // each branch means the next buildSlice call starts another refresh.
        if (HCMSliceProvider.debugEnabled) {
            if (action == "LBALANCE") {
                Log.e("SLICEDEV", "createLeaveSumarySlice")
                HCMSliceProvider.debugEnabled = false
                val listBuilder = ListBuilder(context, sliceUri, ListBuilder.INFINITY)
                val header = ListBuilder.HeaderBuilder()
                header.setTitle(context.getString(R.string.dashboard_label_leave_summary), false)
                header.setSubtitle("", false)
                header.setPrimaryAction(buildSliceAction())
                listBuilder.setHeader(header)

                val gridRow = GridRowBuilder()
                for (i in 0 until leaveBalances.size) {
                    val record = leaveBalances[i]
                    val format = NumberHelper.getNumberFormat()
                    // For example, an entitlement of 20 with 5 availed and 2 pending gives a
                    // remaining value of 13. The cell shows that number through NumberHelper's
                    // format, then a slash and the entitlement, which is not formatted.
                    val used = record.availed + record.pending
                    val total = record.entitlement
                    val remaining = format.format(total - used)
                    val cell = GridRowBuilder.CellBuilder()
                    cell.addTitleText(record.leaveTypeName)
                    cell.addText(remaining + "/" + total)
                    gridRow.addCell(cell)
                }
                val seeMoreCell = GridRowBuilder.CellBuilder()
                seeMoreCell.addTitleText("Custom Title")
                seeMoreCell.addText("Custom Text")
                gridRow.setSeeMoreCell(seeMoreCell)
                listBuilder.addGridRow(gridRow)
                slice = listBuilder.build()
            } else {
                Log.e("SLICEDEV", "createStatsSlice")
                HCMSliceProvider.debugEnabled = false
                val listBuilder = ListBuilder(context, sliceUri, ListBuilder.INFINITY)
                val header = ListBuilder.HeaderBuilder()
                header.setTitle(context.getString(R.string.slice_title_stats), false)
                header.setSubtitle("", false)
                header.setPrimaryAction(buildSliceAction())
                listBuilder.setHeader(header)
                slice = listBuilder.build()
            }
        } else {
            // Passing true as setTitle's and setSubtitle's second argument marks the header as
            // loading. The stats subtitle is empty, while the leave subtitle shows a loading
            // label.
            val listBuilder = ListBuilder(context, sliceUri, ListBuilder.INFINITY)
            Log.e("SLICEDEV", "createLoadingSlice")
            val header = ListBuilder.HeaderBuilder()
            if (action == "LBALANCE") {
                header.setTitle(context.getString(R.string.dashboard_label_leave_summary), true)
                header.setSubtitle(context.getString(R.string.label_loading), true)
            } else {
                header.setTitle(context.getString(R.string.slice_title_stats_loading), true)
                header.setSubtitle("", true)
            }
            header.setPrimaryAction(buildSliceAction())
            listBuilder.setHeader(header)
            slice = listBuilder.build()
        }
        return slice
    }

    fun postTimeLog() {
        // The ref lets the callback receive the payload. If building the JSON throws, element
        // stays null and the callback still gets the ref.
        val timeLogRef = ObjectRef<JsonObject>()
        var jsonObj = JSONObject()
        try {
            jsonObj.put("timeLogId", 0)
            jsonObj.put("employeeCode", 0)
            jsonObj.put("logDateTime", DateHelper.getNowIsoTimestamp())
            jsonObj.put("shiftCode", shiftCode)
            // CHECKOUT gives "OUT" with captureTypeCode 2, and CHECKIN gives "IN" with 1. Any
            // other action leaves out both keys.
            if (action == "CHECKOUT") {
                jsonObj.put("inOutType", "OUT")
            } else if (action == "CHECKIN") {
                jsonObj.put("inOutType", "IN")
            }
            jsonObj.put("ipAddress", DateHelper.getLocalIpAddress())
            // Coordinates are sent as strings and come from the shared provider fields, so they
            // reflect the latest fix stored by any buildSlice call.
            jsonObj.put("latitude", HCMSliceProvider.lastLatitude.toString())
            jsonObj.put("longitude", HCMSliceProvider.lastLongitude.toString())
            // Passing a Gson JsonObject to org.json's put stores that object as the value. The
            // request is not sent here; it goes out only through the callback after the token
            // refresh.
            jsonObj.put("locationDetails", locationDetails)
            jsonObj.put("syncedWithLog", "")
            jsonObj.put("syncedTime", "")
            if (action == "CHECKOUT") {
                jsonObj.put("captureTypeCode", 2)
            } else if (action == "CHECKIN") {
                jsonObj.put("captureTypeCode", 1)
            }
            jsonObj.put("comment", "")

            jsonObj.put("deviceId", authDataHandler.getDeviceId())
            timeLogRef.element = JsonParser.parseString(jsonObj.toString()).asJsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        authSettings.refreshAccessToken(SaveTimeInOutCallback(this, timeLogRef))
    }
}
