package app.prefs

import android.content.Context

import com.obladex.hcmv3.R

/**
 * Every key name comes from a string resource and is resolved on each access. All values, booleans
 * and ints included, go through EncryptedPreferenceHelper and are stored as encrypted strings. A
 * missing string reads as "" and a missing boolean as false.
 */
class AppPreferences(
    @JvmField val preferenceHelper: EncryptedPreferenceHelper,
    @JvmField val context: Context,
) {

    /** The encrypted store itself, for keys this class has no property for. */
    val storage: EncryptedPreferenceHelper get() = preferenceHelper

    /** The company's API base URL (ServiceProvider), stored at sign-in. */
    val serviceProvider: String
        get() = preferenceHelper.readString(context.getString(R.string.THIS_prefAuthScope))

    fun setLoggedIn(loggedIn: Boolean) {
        preferenceHelper.writeBoolean(context.getString(R.string.tag_is_user_logged), loggedIn)
    }

    /**
     * context.getString and context.resources.getString return the same text, so the getter and
     * setter use one key.
     */
    var dateFormat: String
        get() = preferenceHelper.readString(context.getString(R.string.DATE_FORMAT))
        set(dateFormat) = preferenceHelper.writeString(context.resources.getString(R.string.DATE_FORMAT), dateFormat)

    /** "12" or "24", as dateFormat is "uk" or "us". */
    var timeFormat: String
        get() = preferenceHelper.readString(context.getString(R.string.TIME_FORMAT))
        set(timeFormat) = preferenceHelper.writeString(context.getString(R.string.TIME_FORMAT), timeFormat)

    /**
     * Write-only here: no reader for this key exists in this class.
     */
    fun setAutoApproveCheck(autoApproveCheck: Boolean) {
        preferenceHelper.writeBoolean(context.getString(R.string.AUTO_APPROVE_CHECK), autoApproveCheck)
    }

    var isAppSplashViewed:
            Boolean
        get() = preferenceHelper.readBoolean(context.getString(R.string.APP_SPLASH_VIEWED))
        set(APP_SPLASH_VIEWED) = preferenceHelper.writeBoolean(context.getString(R.string.APP_SPLASH_VIEWED), APP_SPLASH_VIEWED)

    fun setEmployeeFaceAuthId(employeeFaceAuthId: String) {
        preferenceHelper.writeString(context.resources.getString(R.string.EMP_FACE_AUTH_ID), employeeFaceAuthId)
    }

    var isFaceAuthStatus:
            Boolean
        get() = preferenceHelper.readBoolean(context.getString(R.string.FACE_AUTH_STATUS))
        set(FACE_AUTH_STATUS) = preferenceHelper.writeBoolean(context.getString(R.string.FACE_AUTH_STATUS), FACE_AUTH_STATUS)

    var isGeofenceEnabled:
            Boolean
        get() = preferenceHelper.readBoolean(context.getString(R.string.GEOFENCE_ENABELED))
        set(GEOFENCE_ENABELED) = preferenceHelper.writeBoolean(context.getString(R.string.GEOFENCE_ENABELED), GEOFENCE_ENABELED)

    var isInsertPunchDetApiCalled:
            Boolean
        get() = preferenceHelper.readBoolean(context.getString(R.string.INSERT_PUNCH_DET_API_CALLED))
        set(INSERT_PUNCH_DET_API_CALLED) = preferenceHelper.writeBoolean(context.getString(R.string.INSERT_PUNCH_DET_API_CALLED), INSERT_PUNCH_DET_API_CALLED)

    fun setInterruptionStatus(interruptionStatus: Boolean) {
        preferenceHelper.writeBoolean(context.getString(R.string.interruption_status), interruptionStatus)
    }

    var isPlannedBreak:
            Boolean
        get() = preferenceHelper.readBoolean(context.getString(R.string.IS_PLANNED_BREAK))
        set(IS_PLANNED_BREAK) = preferenceHelper.writeBoolean(context.getString(R.string.IS_PLANNED_BREAK), IS_PLANNED_BREAK)

    /**
     * Read-only here; the value has to be written under the same resource key elsewhere to be
     * non-empty.
     */
    val serviceBaseUrl: String
        get() = preferenceHelper.readString(context.getString(R.string.servicebaseurl))

    var isSchedApsCalled:
            Boolean
        get() = preferenceHelper.readBoolean(context.getString(R.string.IS_SCHED_APS_CALLED))
        set(IS_SCHED_APS_CALLED) = preferenceHelper.writeBoolean(context.getString(R.string.IS_SCHED_APS_CALLED), IS_SCHED_APS_CALLED)

    val searchEmployeeSyncApi: String
        get() = preferenceHelper.readString(context.getString(R.string.SEARCH_EMPLOYEE_SYNC_API))

    fun setShiftPunch(isShiftPunch: Boolean) {
        preferenceHelper.writeBoolean(context.getString(R.string.IS_SHIFT_PUNCH), isShiftPunch)
    }

    val shiftUpdateApi: String
        get() = preferenceHelper.readString(context.getString(R.string.SHIFT_UPDATE_API))

    var isShowSplash:
            Boolean
        get() = preferenceHelper.readBoolean(context.getString(R.string.SHOW_SPLASH))
        set(SHOW_SPLASH) = preferenceHelper.writeBoolean(context.getString(R.string.SHOW_SPLASH), SHOW_SPLASH)

    val appLanguage: String
        get() = preferenceHelper.readString(context.getString(R.string.APP_LANGUAGE))

    val theme: String
        get() = preferenceHelper.readString(context.getString(R.string.theme))

    fun setGeofenceCalled(isGeofenceCalled: Boolean) {
        preferenceHelper.writeBoolean(context.getString(R.string.IS_GEOFENCE_CALLED), isGeofenceCalled)
    }

    val currentLogMonth: String
        get() = preferenceHelper.readString(context.getString(R.string.current_log_month))

    fun setShiftChange(isShiftChange: Boolean) {
        preferenceHelper.writeBoolean(context.getString(R.string.IS_SHIFT_CHANGE), isShiftChange)
    }

    val currentLogYear: String
        get() = preferenceHelper.readString(context.getString(R.string.current_log_year))

    var isPartnerApp:
            Boolean
        get() = preferenceHelper.readBoolean(context.getString(R.string.partner_app))
        set(partner_app) = preferenceHelper.writeBoolean(context.getString(R.string.partner_app), partner_app)

    val tenantKompValue: String
        get() = preferenceHelper.readString(context.getString(R.string.tenant_komp_value))

    fun setShowCarryForwardShift(showCarryForwardShift: Boolean) {
        preferenceHelper.writeBoolean(context.getString(R.string.SHOW_CARRY_FORWARD_SHIFT), showCarryForwardShift)
    }

    val tenantId: String
        get() = preferenceHelper.readString(context.getString(R.string.tenant_id))

    fun setCheckPunch(isCheckPunch: Boolean) {
        preferenceHelper.writeBoolean(context.getString(R.string.IS_CHECKPUNCH), isCheckPunch)
    }

    val tokenExpiration: String
        get() = preferenceHelper.readString(context.getString(R.string.token_expiration))

    var isEmpShiftPunch:
            Boolean
        get() = preferenceHelper.readBoolean(context.getString(R.string.IS_EMP_SHIFT_PUNCH))
        set(IS_EMP_SHIFT_PUNCH) = preferenceHelper.writeBoolean(context.getString(R.string.IS_EMP_SHIFT_PUNCH), IS_EMP_SHIFT_PUNCH)

    val token: String
        get() = preferenceHelper.readString(context.getString(R.string.token))

    fun setHostApp(hostApp: Boolean) {
        preferenceHelper.writeBoolean(context.getString(R.string.host_app), hostApp)
    }

    val shiftAddApi: String
        get() = preferenceHelper.readString(context.getString(R.string.shift_add_api))

    /**
     * Uses a separate key from dateFormat, so the two values are independent.
     */
    var dateFormatPref: String
        get() = preferenceHelper.readString(context.getString(R.string.LAST_DATE_FORMAT_API_CALL))
        set(dateFormat) = preferenceHelper.writeString(context.resources.getString(R.string.LAST_DATE_FORMAT_API_CALL), dateFormat)

    val shiftSearchApi: String
        get() = preferenceHelper.readString(context.getString(R.string.shift_search_api))

    val lastSyncTime: String
        get() = preferenceHelper.readString(context.getString(R.string.last_sync_time))

    fun setHostCountry(hostCountry: Boolean) {
        preferenceHelper.writeBoolean(context.getString(R.string.host_country), hostCountry)
    }

    val state: String
        get() = preferenceHelper.readString(context.getString(R.string.STATE))

    val submitPunchDetailsApi: String
        get() = preferenceHelper.readString(context.getString(R.string.SUBMIT_PUNCH_DETAILS_API))

    val syncHour: String
        get() = preferenceHelper.readString(context.getString(R.string.SYNC_HOUR_KEY))

    val syncMinutes: String
        get() = preferenceHelper.readString(context.getString(R.string.SYNC_MINUTES_KEY))

    val syncSeconds: String
        get() = preferenceHelper.readString(context.getString(R.string.SYNC_SECONDS_KEY))

    /**
     * writeInt takes the value first and the key second, the reverse of writeString and
     * writeBoolean.
     */
    var currentSyncStatus: Int
        get() = preferenceHelper.readInt(context.getString(R.string.CURRENT_SYNC_STATUS))
        set(CURRENT_SYNC_STATUS) = preferenceHelper.writeInt(CURRENT_SYNC_STATUS, context.resources.getString(R.string.CURRENT_SYNC_STATUS))

    val syncDyncSettings: String
        get() = preferenceHelper.readString(context.getString(R.string.SYNC_DYNC_SETTINGS))

    /**
     * Read through readInt, so the stored text must decrypt to a valid integer.
     */
    val connectivityCheckInterval: Int
        get() = preferenceHelper.readInt(context.getString(R.string.CONNECTIVITY_CHECK_INTERVAL))

    val basicSyncCall: String
        get() = preferenceHelper.readString(context.getString(R.string.BASIC_SYNC_CALL))

    var submitPunchDataCalledApi: String
        get() = preferenceHelper.readString(context.getString(R.string.SUBMIT_PUNCH_DATA_CALLED_API))
        set(SUBMIT_PUNCH_DATA_CALLED_API) = preferenceHelper.writeString(context.getString(R.string.SUBMIT_PUNCH_DATA_CALLED_API), SUBMIT_PUNCH_DATA_CALLED_API)

    val attendanceHistoryUrl: String
        get() = preferenceHelper.readString(context.getString(R.string.ATTENDANCE_HISTORY_URL))

    val albumIdToImport: String
        get() = preferenceHelper.readString(context.getString(R.string.ALBUM_ID_TO_IMPORT))

    val appApiServerDomain: String
        get() = preferenceHelper.readString(context.getString(R.string.APP_API_SERVER_DOMAIN))

    val appLogoImageId: String
        get() = preferenceHelper.readString(context.getString(R.string.APP_LOGO_IMAGE_ID))

    /**
     * Kept encrypted at rest like every other value; an empty result means either never written or
     * not decryptable.
     */
    var bearerToken: String
        get() = preferenceHelper.readString(context.getString(R.string.BEARER_TOKEN))
        set(BEARER_TOKEN) = preferenceHelper.writeString(context.getString(R.string.BEARER_TOKEN), BEARER_TOKEN)

    val buildVersion: String
        get() = preferenceHelper.readString(context.getString(R.string.BUILD_VERSION))

    val syncInterval: Int
        get() = preferenceHelper.readInt(context.getString(R.string.SYNC_INTERVAL))
}
