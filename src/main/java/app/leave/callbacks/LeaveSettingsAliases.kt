package app.leave.callbacks

import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.data.PreferenceHelper
import android.content.Context

/**
 * The names the apply-leave screen reads the stored leave settings by: hourly leave applies when it
 * is enabled and the user's legislative (country) code is the one the hourly-leave rule was set up for.
 */
fun AuthDataHandler.isHourlyLeaveEnabled(): Boolean = isHourlyLeaveEnable()
fun AuthDataHandler.getCountryCode(): String = getLegislativeCode()
fun AuthDataHandler.getBaseCountryCode(): String = preferenceHelper.readString(context.getString(R.string.tag_hourly_leave_legislative_code))
fun AuthDataHandler.getContext(): Context = context
fun AuthDataHandler.getPreferenceHelper(): PreferenceHelper = preferenceHelper
fun PreferenceHelper.getBoolean(key: String): Boolean = readBoolean(key)
