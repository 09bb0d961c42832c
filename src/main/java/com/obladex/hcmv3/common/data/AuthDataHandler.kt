/*
 * Keeps the signed-in user's session, profile, company switches, sync settings and theme colours
 * in one PreferenceHelper, and exposes each one as a get/set pair or as a Kotlin property. To
 * reach a stored value, the accessor resolves its storage key from a string resource through the
 * held Context on every call and then hands it to the helper, so the resource's text, not the
 * member's name, identifies the value on disk. Two families of helper calls are used:
 * getString/putString-style calls with explicit defaults ("", false or 0), and
 * readString/writeString-style calls that leave the default to PreferenceHelper. Several members
 * share one key, such as the access token, the receipt scanner flag, the second time log flag and
 * the schema code, so a write through one of them is seen by all of them. The theme colours built
 * on colorText read the app's colour resources rather than storage.
 */
package com.obladex.hcmv3.common.data

import android.content.Context
import com.obladex.hcmv3.common.R

class AuthDataHandler(@JvmField val preferenceHelper: PreferenceHelper, @JvmField val context: Context) {

    /** The encrypted store itself, for keys this class has no accessor for. */
    val storage: PreferenceHelper get() = preferenceHelper
    /**
     * preferences and storage both return the same preferenceHelper instance. The three names
     * reach one store, so a write through any of them is seen by every accessor here.
     */
    val preferences: PreferenceHelper get() = preferenceHelper

    /** The identity provider and tenant acr values that sign-in stores with the company's sites. */
    val acrIdp: String get() = preferenceHelper.getString(context.getString(R.string.this_prefAuthAcrIdpkey))
    /**
     * acrIdp and acrTenant use the one-argument getString, so a missing key yields whatever
     * PreferenceHelper returns by default. They read the this_prefAuthAcr* keys, not the
     * tag_is_acr_value_* keys behind getAacrValueIdp and getAacrValueTenant, so values written
     * through those setters don't appear here.
     */
    val acrTenant: String get() = preferenceHelper.getString(context.getString(R.string.this_prefAuthAcrTenantkey))

    /**
     * This returns false when the key was never written, so a fresh install or a cleared store
     * reads as signed out. setLoggedIn writes the same tag_is_user_logged key.
     */
    fun isLoggedIn(): Boolean {
        val spKey = context.resources.getString(R.string.tag_is_user_logged)
        return preferenceHelper.getBoolean(spKey, false)
    }

    /**
     * Overwrites the flag every time it is called. Passing false is how isLoggedIn is made to
     * return false again, because nothing here removes the key.
     */
    fun setLoggedIn(loggedIn: Boolean) {
        val spKey = context.resources.getString(R.string.tag_is_user_logged)
        preferenceHelper.putBoolean(spKey, loggedIn)
    }

    /**
     * Reads THIS_prefAuthScope with a "" default, so "" means nothing has been stored. The
     * serviceProvider property calls this method, so both always agree.
     */
    fun getServiceProvider(): String {
        val spKey = context.resources.getString(R.string.THIS_prefAuthScope)
        return preferenceHelper.getString(spKey, "")
    }

    /**
     * Stores the text as given, with no trimming or URL checks. An empty string reads back the
     * same as "never set".
     */
    fun setServiceProvider(baseUrl: String) {
        val spKey = context.resources.getString(R.string.THIS_prefAuthScope)
        preferenceHelper.putString(spKey, baseUrl)
    }


    /**
     * The content provider uses THIS_prefAuth, a different key from the service provider's
     * THIS_prefAuthScope, so the two URLs are independent. The contentProvider property reads
     * through this method.
     */
    fun getContentProvider(): String {
        val spKey = context.resources.getString(R.string.THIS_prefAuth)
        return preferenceHelper.getString(spKey, "")
    }

    fun setContentProvider(contentProviderUrl: String) {
        val spKey = context.resources.getString(R.string.THIS_prefAuth)
        preferenceHelper.putString(spKey, contentProviderUrl)
    }


    /**
     * The identity provider URL is kept under prefAuthTokenskey and comes back as "" until
     * setIdentityProvider has run.
     */
    fun getIdentityProvider(): String {
        val spKey = context.resources.getString(R.string.prefAuthTokenskey)
        return preferenceHelper.getString(spKey, "")
    }

    fun setIdentityProvider(identityProviderUrl: String) {
        val spKey = context.resources.getString(R.string.prefAuthTokenskey)
        preferenceHelper.putString(spKey, identityProviderUrl)
    }

    /**
     * The auth configuration is stored as raw JSON text and returned unparsed. Callers get "" when
     * nothing was saved and must handle that before parsing.
     */
    fun getAuthConfig(): String {
        val spKey = context.resources.getString(R.string.tag_is_auth_config)
        return preferenceHelper.getString(spKey, "")
    }

    /**
     * Replaces the whole stored JSON document at once. No fields are merged with what was there
     * before.
     */
    fun setAuthConfig(authConfigJson: String) {
        val spKey = context.resources.getString(R.string.tag_is_auth_config)
        preferenceHelper.putString(spKey, authConfigJson)
    }

    /**
     * Paired with setAacrValueIdp on tag_is_acr_value_idp, with a "" default. The tenant pair
     * below uses its own key, so the two values never overwrite each other.
     */
    fun getAacrValueIdp(): String {
        val spKey = context.resources.getString(R.string.tag_is_acr_value_idp)
        return preferenceHelper.getString(spKey, "")
    }

    fun setAacrValueIdp(aacrValueIdp: String) {
        val spKey = context.resources.getString(R.string.tag_is_acr_value_idp)
        preferenceHelper.putString(spKey, aacrValueIdp)
    }

    fun getAacrValueTenant(): String {
        val spKey = context.resources.getString(R.string.tag_is_acr_value_tenant)
        return preferenceHelper.getString(spKey, "")
    }

    fun setAacrValueTenant(aacrValueTenant: String) {
        val spKey = context.resources.getString(R.string.tag_is_acr_value_tenant)
        preferenceHelper.putString(spKey, aacrValueTenant)
    }

    /**
     * The access token is read with a "" default. The accessToken property and hasValidSession
     * both go through here, and hasValidSession returns true for any non-empty value, so storing
     * "" is what makes it report no session.
     */
    fun getAccessToken(): String {
        val spKey = context.resources.getString(R.string.tag_access_token)
        return preferenceHelper.getString(spKey, "")
    }

    /**
     * Writes the token as given. tokenExpiration, token and bearerToken use their own keys, so
     * this call doesn't change any of them.
     */
    fun setAccessToken(accessToken: String) {
        val spKey = context.resources.getString(R.string.tag_access_token)
        preferenceHelper.putString(spKey, accessToken)
    }

    /**
     * The logo schema code has its own key, tag_logo_db_schema_code, separate from the
     * tag_db_schema_code value returned by getDBSchemaCode.
     */
    fun getLogoSchemaCode(): String {
        val spKey = context.resources.getString(R.string.tag_logo_db_schema_code)
        return preferenceHelper.getString(spKey, "")
    }

    fun setLogoSchemaCode(logoSchemaCode: String) {
        val spKey = context.resources.getString(R.string.tag_logo_db_schema_code)
        preferenceHelper.putString(spKey, logoSchemaCode)
    }


    /**
     * The employee code is stored as an Int with a default of 0, so a 0 here can't be told apart
     * from "never stored".
     */
    fun getEmployeeCode(): Int {
        val spKey = context.resources.getString(R.string.tag_employee_code)
        return preferenceHelper.getInt(spKey, 0)
    }

    fun setEmployeeCode(employeeCode: Int) {
        val spKey = context.resources.getString(R.string.tag_employee_code)
        preferenceHelper.putInt(spKey, employeeCode)
    }

    /**
     * The employee name and designation are plain strings with "" defaults, each under its own
     * tag_employee_* key.
     */
    fun getEmployeeName(): String {
        val spKey = context.resources.getString(R.string.tag_employee_name)
        return preferenceHelper.getString(spKey, "")
    }

    fun setEmployeeName(employeeName: String) {
        val spKey = context.resources.getString(R.string.tag_employee_name)
        preferenceHelper.putString(spKey, employeeName)
    }

    fun getEmployeeDesignationName(): String {
        val spKey = context.resources.getString(R.string.tag_employee_designation)
        return preferenceHelper.getString(spKey, "")
    }

    fun setEmployeeDesignationName(employeeDesignationName: String) {
        val spKey = context.resources.getString(R.string.tag_employee_designation)
        preferenceHelper.putString(spKey, employeeDesignationName)
    }

    /**
     * This one stored value backs dbSchemaCode, imagePath, imageUrlSuffix and imageSize. Changing
     * what is written here changes all four.
     */
    fun getDBSchemaCode(): String {
        val spKey = context.resources.getString(R.string.tag_db_schema_code)
        return preferenceHelper.getString(spKey, "")
    }

    fun setDBSchemaCode(dBSchemaCode: String) {
        val spKey = context.resources.getString(R.string.tag_db_schema_code)
        preferenceHelper.putString(spKey, dBSchemaCode)
    }


    /**
     * The permissions are kept as one string and returned whole. No splitting or lookup of single
     * permissions happens in this class.
     */
    fun getPermissionString(): String {
        val spKey = context.resources.getString(R.string.tag_permission_str)
        return preferenceHelper.getString(spKey, "")
    }

    fun setPermissionString(permissionString: String) {
        val spKey = context.resources.getString(R.string.tag_permission_str)
        preferenceHelper.putString(spKey, permissionString)
    }

    /**
     * The profile image path is stored as text with a "" default, under its own
     * tag_user_profile_image_path key.
     */
    fun getUserProfileImage(): String {
        val spKey = context.resources.getString(R.string.tag_user_profile_image_path)
        return preferenceHelper.getString(spKey, "")
    }

    fun setUserProfileImage(userProfileImage: String) {
        val spKey = context.resources.getString(R.string.tag_user_profile_image_path)
        preferenceHelper.putString(spKey, userProfileImage)
    }

    /**
     * The legislative code read here uses tag_legislative_code. setHourlyLeaveLegislativeCode
     * writes tag_hourly_leave_legislative_code, a separate value.
     */
    fun getLegislativeCode(): String {
        val spKey = context.resources.getString(R.string.tag_legislative_code)
        return preferenceHelper.getString(spKey, "")
    }

    fun setLegislativeCode(legislativeCode: String) {
        val spKey = context.resources.getString(R.string.tag_legislative_code)
        preferenceHelper.putString(spKey, legislativeCode)
    }

    /**
     * The leave flags here default to false when unset. Each get/set pair shares one resource key,
     * and no flag is derived from another.
     */
    fun isDefaultLeavePeriodEnable(): Boolean {
        val spKey = context.resources.getString(R.string.tag_is_default_leave_period_enable)
        return preferenceHelper.getBoolean(spKey, false)
    }

    fun setDefaultLeavePeriodEnable(defaultLeavePeriodEnable: Boolean) {
        val spKey = context.resources.getString(R.string.tag_is_default_leave_period_enable)
        preferenceHelper.putBoolean(spKey, defaultLeavePeriodEnable)
    }

    fun isHourlyLeaveEnable(): Boolean {
        val spKey = context.resources.getString(R.string.tag_is_hourly_leave_enable)
        return preferenceHelper.getBoolean(spKey, false)
    }

    fun setHourlyLeaveEnable(hourlyEnable: Boolean) {
        val spKey = context.resources.getString(R.string.tag_is_hourly_leave_enable)
        preferenceHelper.putBoolean(spKey, hourlyEnable)
    }

    /**
     * Three separate keys back the face flags: tag_emp_face_auth_registered,
     * tag_emp_face_auth_enabled and tag_is_face_capture_enable_company. None is computed from the
     * others, and isFaceAuthStatus uses a fourth key, so callers that need several of them must
     * read each one.
     */
    fun isEmpFaceAuthRegistered(): Boolean {
        val spKey = context.resources.getString(R.string.tag_emp_face_auth_registered)
        return preferenceHelper.getBoolean(spKey, false)
    }

    fun setEmpFaceAuthRegistered(faceRegistered: Boolean) {
        val spKey = context.resources.getString(R.string.tag_emp_face_auth_registered)
        preferenceHelper.putBoolean(spKey, faceRegistered)
    }

    fun isEmpFaceAuthEnabled(): Boolean {
        val spKey = context.resources.getString(R.string.tag_emp_face_auth_enabled)
        return preferenceHelper.getBoolean(spKey, false)
    }

    fun setEmpFaceAuthEnabled(faceEnabled: Boolean) {
        val spKey = context.resources.getString(R.string.tag_emp_face_auth_enabled)
        preferenceHelper.putBoolean(spKey, faceEnabled)
    }

    /**
     * The company-level face capture switch is read with a false default from
     * tag_is_face_capture_enable_company.
     */
    fun isEmpFaceAuthEnabledCompany(): Boolean {
        val spKey = context.resources.getString(R.string.tag_is_face_capture_enable_company)
        return preferenceHelper.getBoolean(spKey, false)
    }

    fun setEmpFaceAuthEnabledCompany(faceEnabledCompany: Boolean) {
        val spKey = context.resources.getString(R.string.tag_is_face_capture_enable_company)
        preferenceHelper.putBoolean(spKey, faceEnabledCompany)
    }

    /**
     * The radius is stored as text under the tag_is_geo_fence_enable key, and getGeoFenceRadius
     * reads the same key with a "" default. isGeofenceEnabled reads GEOFENCE_ENABELED, a different
     * key, so setting a radius doesn't change that flag.
     */
    fun setGeoFenceRadius(radius: String) {
        val spKey = context.resources.getString(R.string.tag_is_geo_fence_enable)
        preferenceHelper.putString(spKey, radius)
    }

    fun getGeoFenceRadius(): String {
        val spKey = context.resources.getString(R.string.tag_is_geo_fence_enable)
        return preferenceHelper.getString(spKey, "")
    }

    /**
     * The single and multiple location capture flags use separate keys, both defaulting to false.
     * Turning on one doesn't imply the other in this class.
     */
    fun isLocationCaptureEnabled(): Boolean {
        val spKey = context.resources.getString(R.string.tag_is_location_capture_enable)
        return preferenceHelper.getBoolean(spKey, false)
    }

    fun setLocationCaptureEnabled(locationCaptureEnabled: Boolean) {
        val spKey = context.resources.getString(R.string.tag_is_location_capture_enable)
        preferenceHelper.putBoolean(spKey, locationCaptureEnabled)
    }

    fun isMultipleLocationCaptureEnabled(): Boolean {
        val spKey = context.resources.getString(R.string.tag_is_location_capture_multi_enable)
        return preferenceHelper.getBoolean(spKey, false)
    }

    fun setMultipleLocationCaptureEnabled(multipleLocationCaptureEnabled: Boolean) {
        val spKey = context.resources.getString(R.string.tag_is_location_capture_multi_enable)
        preferenceHelper.putBoolean(spKey, multipleLocationCaptureEnabled)

    }

    /**
     * The fake GPS check flag defaults to false, so the check reads as off until a true value has
     * been stored.
     */
    fun isFakeGpsCheckEnabled(): Boolean {
        val spKey = context.resources.getString(R.string.tag_is_fake_gps_check_enable)
        return preferenceHelper.getBoolean(spKey, false)
    }

    fun setFakeGpsCheckEnabled(fakeGpsCheckEnabled: Boolean) {
        val spKey = context.resources.getString(R.string.tag_is_fake_gps_check_enable)
        preferenceHelper.putBoolean(spKey, fakeGpsCheckEnabled)
    }

    /**
     * The tenant code name uses tag_tenant_code_name with a "" default. tenantId and
     * tenantKompValue below read other keys through readString.
     */
    fun getTenantCodeName(): String {
        val spKey = context.resources.getString(R.string.tag_tenant_code_name)
        return preferenceHelper.getString(spKey, "")
    }

    fun setTenantCodeName(tenantCodeName: String) {
        val spKey = context.resources.getString(R.string.tag_tenant_code_name)
        preferenceHelper.putString(spKey, tenantCodeName)
    }

    /**
     * The face auth id is kept as a string, "" when none has been stored, independent of the face
     * registered and enabled flags.
     */
    fun getEmployeeFaceAuthId(): String {
        val spKey = context.resources.getString(R.string.tag_emp_face_auth_id)
        return preferenceHelper.getString(spKey, "")
    }

    fun setEmployeeFaceAuthId(employeeFaceAuthId: String) {
        val spKey = context.resources.getString(R.string.tag_emp_face_auth_id)
        preferenceHelper.putString(spKey, employeeFaceAuthId)
    }

    /**
     * Custom colours 1 to 15 are stored strings with a "" default, unlike the colorText colours,
     * which always come from resources. Callers that parse them, for example with
     * Color.parseColor, must handle "".
     */
    fun getCustomColor1(): String {
        val spKey = context.resources.getString(R.string.tag_custom_color_1)
        return preferenceHelper.getString(spKey, "")
    }

    fun setCustomColor1(customColor1: String) {
        val spKey = context.resources.getString(R.string.tag_custom_color_1)
        preferenceHelper.putString(spKey, customColor1)
    }

    fun getCustomColor2(): String {
        val spKey = context.resources.getString(R.string.tag_custom_color_2)
        return preferenceHelper.getString(spKey, "")
    }

    fun setCustomColor2(customColor2: String) {
        val spKey = context.resources.getString(R.string.tag_custom_color_2)
        preferenceHelper.putString(spKey, customColor2)
    }

    fun getCustomColor3(): String {
        val spKey = context.resources.getString(R.string.tag_custom_color_3)
        return preferenceHelper.getString(spKey, "")
    }

    fun setCustomColor3(customColor3: String) {
        val spKey = context.resources.getString(R.string.tag_custom_color_3)
        preferenceHelper.putString(spKey, customColor3)
    }

    fun getCustomColor4(): String {
        val spKey = context.resources.getString(R.string.tag_custom_color_4)
        return preferenceHelper.getString(spKey, "")
    }

    fun setCustomColor4(customColor4: String) {
        val spKey = context.resources.getString(R.string.tag_custom_color_4)
        preferenceHelper.putString(spKey, customColor4)
    }

    fun getCustomColor5(): String {
        val spKey = context.resources.getString(R.string.tag_custom_color_5)
        return preferenceHelper.getString(spKey, "")
    }

    fun setCustomColor5(customColor5: String) {
        val spKey = context.resources.getString(R.string.tag_custom_color_5)
        preferenceHelper.putString(spKey, customColor5)
    }

    fun getCustomColor6(): String {
        val spKey = context.resources.getString(R.string.tag_custom_color_6)
        return preferenceHelper.getString(spKey, "")
    }

    fun setCustomColor6(customColor6: String) {
        val spKey = context.resources.getString(R.string.tag_custom_color_6)
        preferenceHelper.putString(spKey, customColor6)
    }

    fun getCustomColor7(): String {
        val spKey = context.resources.getString(R.string.tag_custom_color_7)
        return preferenceHelper.getString(spKey, "")
    }

    fun setCustomColor7(customColor7: String) {
        val spKey = context.resources.getString(R.string.tag_custom_color_7)
        preferenceHelper.putString(spKey, customColor7)
    }

    fun getCustomColor8(): String {
        val spKey = context.resources.getString(R.string.tag_custom_color_8)
        return preferenceHelper.getString(spKey, "")
    }

    fun setCustomColor8(customColor8: String) {
        val spKey = context.resources.getString(R.string.tag_custom_color_8)
        preferenceHelper.putString(spKey, customColor8)
    }

    fun getCustomColor9(): String {
        val spKey = context.resources.getString(R.string.tag_custom_color_9)
        return preferenceHelper.getString(spKey, "")
    }

    fun setCustomColor9(customColor9: String) {
        val spKey = context.resources.getString(R.string.tag_custom_color_9)
        preferenceHelper.putString(spKey, customColor9)
    }

    fun getCustomColor10(): String {
        val spKey = context.resources.getString(R.string.tag_custom_color_10)
        return preferenceHelper.getString(spKey, "")
    }

    fun setCustomColor10(customColor10: String) {
        val spKey = context.resources.getString(R.string.tag_custom_color_10)
        preferenceHelper.putString(spKey, customColor10)
    }

    fun getCustomColor11(): String {
        val spKey = context.resources.getString(R.string.tag_custom_color_11)
        return preferenceHelper.getString(spKey, "")
    }

    fun setCustomColor11(customColor11: String) {
        val spKey = context.resources.getString(R.string.tag_custom_color_11)
        preferenceHelper.putString(spKey, customColor11)
    }

    fun getCustomColor12(): String {
        val spKey = context.resources.getString(R.string.tag_custom_color_12)
        return preferenceHelper.getString(spKey, "")
    }

    fun setCustomColor12(customColor12: String) {
        val spKey = context.resources.getString(R.string.tag_custom_color_12)
        preferenceHelper.putString(spKey, customColor12)
    }

    fun getCustomColor13(): String {
        val spKey = context.resources.getString(R.string.tag_custom_color_13)
        return preferenceHelper.getString(spKey, "")
    }

    fun setCustomColor13(customColor13: String) {
        val spKey = context.resources.getString(R.string.tag_custom_color_13)
        preferenceHelper.putString(spKey, customColor13)
    }

    fun getCustomColor14(): String {
        val spKey = context.resources.getString(R.string.tag_custom_color_14)
        return preferenceHelper.getString(spKey, "")
    }

    fun setCustomColor14(customColor14: String) {
        val spKey = context.resources.getString(R.string.tag_custom_color_14)
        preferenceHelper.putString(spKey, customColor14)
    }

    fun getCustomColor15(): String {
        val spKey = context.resources.getString(R.string.tag_custom_color_15)
        return preferenceHelper.getString(spKey, "")
    }

    fun setCustomColor15(customColor15: String) {
        val spKey = context.resources.getString(R.string.tag_custom_color_15)
        preferenceHelper.putString(spKey, customColor15)
    }

    /**
     * The getter resolves DATE_FORMAT through context.getString and the setter through
     * context.resources.getString. Both name the same resource, so reads and writes meet at one
     * key. dateFormatPref uses a different key.
     */
    var dateFormat: String
        get() = preferenceHelper.readString(context.getString(R.string.DATE_FORMAT))
        set(dateFormat) = preferenceHelper.writeString(context.resources.getString(R.string.DATE_FORMAT), dateFormat)

    /** "12" or "24", as dateFormat is "uk" or "us". */
    var timeFormat: String
        get() = preferenceHelper.readString(context.getString(R.string.TIME_FORMAT))
        set(timeFormat) = preferenceHelper.writeString(context.getString(R.string.TIME_FORMAT), timeFormat)

    /**
     * This writes the AUTO_APPROVE_CHECK flag with writeBoolean. There is no reader for it in this
     * class, so other code must resolve the same resource key to see it.
     */
    fun setAutoApproveCheck(autoApproveCheck: Boolean) {
        preferenceHelper.writeBoolean(context.getString(R.string.AUTO_APPROVE_CHECK), autoApproveCheck)
    }

    /**
     * isAppSplashViewed and isShowSplash are stored under different keys, APP_SPLASH_VIEWED and
     * SHOW_SPLASH. Setting one leaves the other as it was.
     */
    var isAppSplashViewed:
            Boolean
        get() = preferenceHelper.readBoolean(context.getString(R.string.APP_SPLASH_VIEWED))
        set(APP_SPLASH_VIEWED) = preferenceHelper.writeBoolean(context.getString(R.string.APP_SPLASH_VIEWED), APP_SPLASH_VIEWED)

    /**
     * FACE_AUTH_STATUS is a separate key from the three tag_*face* flags above, so this property
     * changes independently of them.
     */
    var isFaceAuthStatus:
            Boolean
        get() = preferenceHelper.readBoolean(context.getString(R.string.FACE_AUTH_STATUS))
        set(FACE_AUTH_STATUS) = preferenceHelper.writeBoolean(context.getString(R.string.FACE_AUTH_STATUS), FACE_AUTH_STATUS)

    var isGeofenceEnabled:
            Boolean
        get() = preferenceHelper.readBoolean(context.getString(R.string.GEOFENCE_ENABELED))
        set(GEOFENCE_ENABELED) = preferenceHelper.writeBoolean(context.getString(R.string.GEOFENCE_ENABELED), GEOFENCE_ENABELED)

    /**
     * This property is read and written directly with readBoolean/writeBoolean under
     * INSERT_PUNCH_DET_API_CALLED, so its unset value is whatever PreferenceHelper defaults to.
     */
    var isInsertPunchDetApiCalled:
            Boolean
        get() = preferenceHelper.readBoolean(context.getString(R.string.INSERT_PUNCH_DET_API_CALLED))
        set(INSERT_PUNCH_DET_API_CALLED) = preferenceHelper.writeBoolean(context.getString(R.string.INSERT_PUNCH_DET_API_CALLED), INSERT_PUNCH_DET_API_CALLED)

    /**
     * The interruption status, like the other write-only setters here, stores a boolean that other
     * code reads back through the same resource key.
     */
    fun setInterruptionStatus(interruptionStatus: Boolean) {
        preferenceHelper.writeBoolean(context.getString(R.string.interruption_status), interruptionStatus)
    }

    /**
     * The planned break flag is a read/write property on IS_PLANNED_BREAK, stored through
     * writeBoolean.
     */
    var isPlannedBreak:
            Boolean
        get() = preferenceHelper.readBoolean(context.getString(R.string.IS_PLANNED_BREAK))
        set(IS_PLANNED_BREAK) = preferenceHelper.writeBoolean(context.getString(R.string.IS_PLANNED_BREAK), IS_PLANNED_BREAK)

    /**
     * serviceBaseUrl is read-only here and uses the servicebaseurl key, separate from
     * getServiceProvider's THIS_prefAuthScope. The two can hold different values.
     */
    val serviceBaseUrl: String
        get() = preferenceHelper.readString(context.getString(R.string.servicebaseurl))

    /**
     * IS_SCHED_APS_CALLED is a plain boolean property. Nothing here resets it, so it keeps its
     * last written value across calls.
     */
    var isSchedApsCalled:
            Boolean
        get() = preferenceHelper.readBoolean(context.getString(R.string.IS_SCHED_APS_CALLED))
        set(IS_SCHED_APS_CALLED) = preferenceHelper.writeBoolean(context.getString(R.string.IS_SCHED_APS_CALLED), IS_SCHED_APS_CALLED)

    /**
     * The sync and shift API addresses in this class (search employee, shift update, add, search,
     * submit punch details) are only read here, so their values come from code that writes the
     * same keys.
     */
    val searchEmployeeSyncApi: String
        get() = preferenceHelper.readString(context.getString(R.string.SEARCH_EMPLOYEE_SYNC_API))

    /**
     * The shift punch, check punch and employee shift punch flags use three separate keys.
     * isEmpShiftPunch is the only one of them readable through this class.
     */
    fun setShiftPunch(isShiftPunch: Boolean) {
        preferenceHelper.writeBoolean(context.getString(R.string.IS_SHIFT_PUNCH), isShiftPunch)
    }

    val shiftUpdateApi: String
        get() = preferenceHelper.readString(context.getString(R.string.SHIFT_UPDATE_API))

    var isShowSplash:
            Boolean
        get() = preferenceHelper.readBoolean(context.getString(R.string.SHOW_SPLASH))
        set(SHOW_SPLASH) = preferenceHelper.writeBoolean(context.getString(R.string.SHOW_SPLASH), SHOW_SPLASH)

    /**
     * The app language and theme are read as raw strings, with the unset value left to
     * PreferenceHelper's readString default.
     */
    val appLanguage: String
        get() = preferenceHelper.readString(context.getString(R.string.APP_LANGUAGE))

    val theme: String
        get() = preferenceHelper.readString(context.getString(R.string.theme))

    fun setGeofenceCalled(isGeofenceCalled: Boolean) {
        preferenceHelper.writeBoolean(context.getString(R.string.IS_GEOFENCE_CALLED), isGeofenceCalled)
    }

    /**
     * The current log month and year are separate string values. Nothing here parses them into
     * numbers or checks that they match.
     */
    val currentLogMonth: String
        get() = preferenceHelper.readString(context.getString(R.string.current_log_month))

    fun setShiftChange(isShiftChange: Boolean) {
        preferenceHelper.writeBoolean(context.getString(R.string.IS_SHIFT_CHANGE), isShiftChange)
    }

    val currentLogYear: String
        get() = preferenceHelper.readString(context.getString(R.string.current_log_year))

    /** The leave year the leave screens open on: the default policy's year, else the current year. */
    var leaveYear: Int
        get() = preferenceHelper.readInt(context.getString(R.string.LEAVE_YEAR))
        set(year) = preferenceHelper.writeInt(year, context.getString(R.string.LEAVE_YEAR))

    /**
     * The partner app flag can be read and written. setHostApp and setHostCountry write their own
     * keys without readers here.
     */
    var isPartnerApp:
            Boolean
        get() = preferenceHelper.readBoolean(context.getString(R.string.partner_app))
        set(partner_app) = preferenceHelper.writeBoolean(context.getString(R.string.partner_app), partner_app)

    val tenantKompValue: String
        get() = preferenceHelper.readString(context.getString(R.string.tenant_komp_value))

    fun setShowCarryForwardShift(showCarryForwardShift: Boolean) {
        preferenceHelper.writeBoolean(context.getString(R.string.SHOW_CARRY_FORWARD_SHIFT), showCarryForwardShift)
    }

    /**
     * tenantId is read-only and is a separate key from getTenantCodeName and tenantKompValue.
     */
    val tenantId: String
        get() = preferenceHelper.readString(context.getString(R.string.tenant_id))

    fun setCheckPunch(isCheckPunch: Boolean) {
        preferenceHelper.writeBoolean(context.getString(R.string.IS_CHECKPUNCH), isCheckPunch)
    }

    /**
     * The expiration is kept as text and is not consulted by hasValidSession or getAccessToken.
     */
    val tokenExpiration: String
        get() = preferenceHelper.readString(context.getString(R.string.token_expiration))

    var isEmpShiftPunch:
            Boolean
        get() = preferenceHelper.readBoolean(context.getString(R.string.IS_EMP_SHIFT_PUNCH))
        set(IS_EMP_SHIFT_PUNCH) = preferenceHelper.writeBoolean(context.getString(R.string.IS_EMP_SHIFT_PUNCH), IS_EMP_SHIFT_PUNCH)

    /**
     * token reads R.string.token, which is separate from the tag_access_token key behind
     * getAccessToken and from BEARER_TOKEN.
     */
    val token: String
        get() = preferenceHelper.readString(context.getString(R.string.token))

    fun setHostApp(hostApp: Boolean) {
        preferenceHelper.writeBoolean(context.getString(R.string.host_app), hostApp)
    }

    val shiftAddApi: String
        get() = preferenceHelper.readString(context.getString(R.string.shift_add_api))

    /**
     * This property uses LAST_DATE_FORMAT_API_CALL, not DATE_FORMAT, so it is independent of
     * dateFormat even though its setter parameter has the same name.
     */
    var dateFormatPref: String
        get() = preferenceHelper.readString(context.getString(R.string.LAST_DATE_FORMAT_API_CALL))
        set(dateFormat) = preferenceHelper.writeString(context.resources.getString(R.string.LAST_DATE_FORMAT_API_CALL), dateFormat)

    val shiftSearchApi: String
        get() = preferenceHelper.readString(context.getString(R.string.shift_search_api))

    /**
     * The last sync time is returned as stored text, with no conversion to a time value in this
     * class.
     */
    val lastSyncTime: String
        get() = preferenceHelper.readString(context.getString(R.string.last_sync_time))

    fun setHostCountry(hostCountry: Boolean) {
        preferenceHelper.writeBoolean(context.getString(R.string.host_country), hostCountry)
    }

    val state: String
        get() = preferenceHelper.readString(context.getString(R.string.STATE))

    val submitPunchDetailsApi: String
        get() = preferenceHelper.readString(context.getString(R.string.SUBMIT_PUNCH_DETAILS_API))

    /**
     * The sync hour, minutes and seconds are three separate strings. Any caller that builds a time
     * from them must parse each one.
     */
    val syncHour: String
        get() = preferenceHelper.readString(context.getString(R.string.SYNC_HOUR_KEY))

    val syncMinutes: String
        get() = preferenceHelper.readString(context.getString(R.string.SYNC_MINUTES_KEY))

    val syncSeconds: String
        get() = preferenceHelper.readString(context.getString(R.string.SYNC_SECONDS_KEY))

    /**
     * writeInt takes the value first and the key second, the reverse of writeString and
     * writeBoolean. The leaveYear setter above uses the same order.
     */
    var currentSyncStatus: Int
        get() = preferenceHelper.readInt(context.getString(R.string.CURRENT_SYNC_STATUS))
        set(CURRENT_SYNC_STATUS) = preferenceHelper.writeInt(CURRENT_SYNC_STATUS, context.resources.getString(R.string.CURRENT_SYNC_STATUS))

    val syncDyncSettings: String
        get() = preferenceHelper.readString(context.getString(R.string.SYNC_DYNC_SETTINGS))

    /**
     * The connectivity check interval and syncInterval are Ints read through readInt, so an unset
     * key returns PreferenceHelper's default for readInt.
     */
    val connectivityCheckInterval: Int
        get() = preferenceHelper.readInt(context.getString(R.string.CONNECTIVITY_CHECK_INTERVAL))

    val basicSyncCall: String
        get() = preferenceHelper.readString(context.getString(R.string.BASIC_SYNC_CALL))

    /**
     * This property keeps whichever submit punch API text was last written under
     * SUBMIT_PUNCH_DATA_CALLED_API.
     */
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
     * The bearer token is a third token key, next to tag_access_token and token. Writing one
     * doesn't update the others.
     */
    var bearerToken: String
        get() = preferenceHelper.readString(context.getString(R.string.BEARER_TOKEN))
        set(BEARER_TOKEN) = preferenceHelper.writeString(context.getString(R.string.BEARER_TOKEN), BEARER_TOKEN)

    val buildVersion: String
        get() = preferenceHelper.readString(context.getString(R.string.BUILD_VERSION))

    /**
     * syncInterval is read-only here and is independent of the syncHour, syncMinutes and
     * syncSeconds strings.
     */
    val syncInterval: Int
        get() = preferenceHelper.readInt(context.getString(R.string.SYNC_INTERVAL))

    /** The theme colours callers parse with Color.parseColor, as "#RRGGBB" from the app's colour resources. */
    private fun colorText(id: Int): String = String.format("#%06X", 0xFFFFFF and context.getColor(id))
    /**
     * colorText masks the ARGB int from Context.getColor down to its low 24 bits and prints six
     * upper-case hex digits, so the alpha channel is dropped. For example, 0xFF3F51B5 gives
     * "#3F51B5", and 0x800000FF gives "#0000FF", with %06X keeping the leading zeros.
     */
    fun getPrimaryColor(): String = colorText(R.color.primary_color)
    val primaryColor: String @JvmName("primaryColorText") get() = getPrimaryColor()
    /**
     * Kotlin lets a function and a property share a name, so primaryColor() and primaryColor both
     * resolve to the same primary_color resource.
     */
    fun primaryColor(): String = getPrimaryColor()
    fun getSecondaryColor(): String = colorText(R.color.secondary)
    val secondaryColor: String @JvmName("secondaryColorText") get() = getSecondaryColor()
    fun secondaryColor(): String = getSecondaryColor()
    fun getThemeColor(): String = colorText(R.color.main_theme_color)
    val themeColor: String @JvmName("themeColorText") get() = getThemeColor()
    fun themeColor(): String = getThemeColor()
    fun getTextColor(): String = colorText(R.color.primary_text)
    val textColor: String @JvmName("textColorText") get() = getTextColor()
    fun textColor(): String = getTextColor()
    /**
     * The tab text colour, fontColor, unselectedTextColor and textColor all end in getTextColor,
     * so they all render primary_text.
     */
    fun tabTextColor(): String = getTextColor()
    /** The text colour of list rows (attachment names and icons). */
    val fontColor: String get() = getTextColor()
    val tabTextColor: String get() = tabTextColor()
    /**
     * The selected tab text uses tab_text_selected, and selectedTextColor and tabSelectedTextColor
     * return the same text.
     */
    fun selectedTabTextColor(): String = colorText(R.color.tab_text_selected)
    val tabSelectedTextColor: String get() = selectedTabTextColor()
    /** Text colours of a selected and an unselected choice button (the travel form's trip type). */
    fun selectedTextColor(): String = selectedTabTextColor()
    /**
     * The call chain is unselectedTextColor, then tabTextColor(), then getTextColor(), then
     * primary_text, so unselected choices share the plain text colour.
     */
    fun unselectedTextColor(): String = tabTextColor()
    fun getAccentColor(): String = colorText(R.color.accent)
    /**
     * The tertiary colour comes from the tertiary resource, and the tertiaryColor property below
     * returns the same text.
     */
    fun getTertiaryColor(): String = colorText(R.color.tertiary)
    fun tertiaryColor(): String = getTertiaryColor()
    val accentColor: String @JvmName("accentColorText") get() = getAccentColor()
    /** getHighlightColor as the detail screens read it. */
    val highlightColor: String @JvmName("highlightColorText") get() = getHighlightColor()
    /** The colour the requisition approval screen sets its header texts and footer in: the secondary colour. */
    val contrastColor: String get() = getSecondaryColor()
    fun accentColor(): String = getAccentColor()
    /**
     * accent backs alertColor, accentColor, accentColor() and getHighlightColor, so all of them
     * return the same "#RRGGBB" text.
     */
    val alertColor: String get() = getAccentColor()
    /**
     * The error colour is read from color_error, and errorColor() returns the same value.
     */
    fun getErrorColor(): String = colorText(R.color.color_error)
    fun errorColor(): String = getErrorColor()
    /**
     * The background colour and its two aliases render colorBackground.
     */
    fun getBackgroundColor(): String = colorText(R.color.colorBackground)
    val backgroundColor: String @JvmName("backgroundColorText") get() = getBackgroundColor()
    fun backgroundColor(): String = getBackgroundColor()
    /**
     * The primary dark, primary text and secondary text colours each read their own resource
     * through colorText, dropping alpha as above.
     */
    fun getPrimaryDarkColor(): String = colorText(R.color.colorPrimaryDark)
    fun getPrimaryTextColor(): String = colorText(R.color.textColorPrimary)
    fun getSecondaryTextColor(): String = colorText(R.color.textColorSecondary)

    /** Property forms of the getters above, as Kotlin callers read them. */
    val serviceProvider: String @JvmName("serviceProviderText") get() = getServiceProvider()
    val contentProvider: String @JvmName("contentProviderText") get() = getContentProvider()
    val accessToken: String @JvmName("accessTokenText") get() = getAccessToken()
    val dbSchemaCode: String @JvmName("dbSchemaCodeText") get() = getDBSchemaCode()
    val customColor1: String @JvmName("customColor1Text") get() = getCustomColor1()
    val customColor2: String @JvmName("customColor2Text") get() = getCustomColor2()
    val customColor3: String @JvmName("customColor3Text") get() = getCustomColor3()
    val customColor4: String @JvmName("customColor4Text") get() = getCustomColor4()
    val customColor6: String @JvmName("customColor6Text") get() = getCustomColor6()
    val customColor9: String @JvmName("customColor9Text") get() = getCustomColor9()
    val customColor10: String @JvmName("customColor10Text") get() = getCustomColor10()
    val customColor11: String @JvmName("customColor11Text") get() = getCustomColor11()
    val customColor12: String @JvmName("customColor12Text") get() = getCustomColor12()
    val customColor13: String @JvmName("customColor13Text") get() = getCustomColor13()
    val customColor14: String @JvmName("customColor14Text") get() = getCustomColor14()
    val customColor15: String @JvmName("customColor15Text") get() = getCustomColor15()

    // start screens
    /** Set on stop and cleared on resume by BaseActivity. */
    var appInBackground: Boolean
        get() = preferenceHelper.readBoolean(context.getString(R.string.APP_IN_BACKGROUND))
        set(appInBackground) = preferenceHelper.writeBoolean(context.getString(R.string.APP_IN_BACKGROUND), appInBackground)
    /**
     * An empty stored ENVIRONMENT falls back to the environment of a CommonDataHandler created on
     * each such read. For example, "" falls back, while any non-empty stored text is returned as
     * is.
     */
    val environment: String
        get() = preferenceHelper.readString(context.getString(R.string.ENVIRONMENT)).ifEmpty { CommonDataHandler().environment }
    /**
     * The logo URL is read from company_logo_path, separate from getLogoSchemaCode's key.
     */
    fun getLogoUrl(): String = preferenceHelper.readString(context.getString(R.string.company_logo_path))
    /**
     * setPopupShown writes POPUP_SHOWN with writeBoolean and returns what writeBoolean returns.
     */
    fun setPopupShown(popupShown: Boolean) = preferenceHelper.writeBoolean(context.getString(R.string.POPUP_SHOWN), popupShown)
    fun getUserId(): String = preferenceHelper.readString(context.getString(R.string.USER_ID))
    /**
     * The device id is read from the device_token key through readString.
     */
    fun getDeviceId(): String = preferenceHelper.readString(context.getString(R.string.device_token))
    /** The refresh token of the stored AppAuth state; "" when there is none. */
    fun getRefreshToken(): String = app.auth.AuthManager.prefs?.current?.refreshToken ?: ""
    /**
     * The secure flag is written under ps_secureFlag, and this class has no reader for it.
     */
    fun setSecureFlag(secureFlag: Boolean) = preferenceHelper.writeBoolean(context.getString(R.string.ps_secureFlag), secureFlag)

    // start screens: the dashboard's app settings (/home/initialloading appSettings)
    private fun flag(key: Int, on: Boolean) = preferenceHelper.writeBoolean(context.getString(key), on)
    /**
     * flag takes a string resource id rather than the key text and writes the resolved key with
     * writeBoolean. setReceiptScannerEnabled shares its key with isScanClaimEnabled, so a value
     * written through the setter is what that property reads back.
     */
    fun setReceiptScannerEnabled(on: Boolean) = flag(R.string.tag_is_receipt_scanner_enable, on)
    fun setSecondTimeLogEnabled(on: Boolean) = flag(R.string.tag_is_second_time_log_enable, on)
    /** Claims: receipt scanning (the dashboard's receipt scanner setting) and document transfer of reimbursements. */
    val isScanClaimEnabled: Boolean get() = preferenceHelper.readBoolean(context.getString(R.string.tag_is_receipt_scanner_enable))
    /**
     * The document transfer flag has only a reader here, so its value is written elsewhere under
     * tag_is_document_transfer_enable.
     */
    fun isDocumentTransferEnabled(): Boolean = preferenceHelper.readBoolean(context.getString(R.string.tag_is_document_transfer_enable))
    /**
     * The second time log flag is also read by isVisible, so both always return the same result.
     */
    fun isSecondTimeLogEnabled(): Boolean = preferenceHelper.readBoolean(context.getString(R.string.tag_is_second_time_log_enable))
    /**
     * The idea, suggestion and time change switches each write their own tag_is_*_enable key, with
     * no readers in this class.
     */
    fun setIdeaEnabled(on: Boolean) = flag(R.string.tag_is_idea_enable, on)
    fun setSuggestionEnabled(on: Boolean) = flag(R.string.tag_is_suggestion_enable, on)
    fun setTimeChangeEnabled(on: Boolean) = flag(R.string.tag_is_time_change_enable, on)
    /**
     * The leave covering person and reimbursement tax settings are also write-only here, each
     * under its own key.
     */
    fun setLeaveCoveringPersonEnabled(on: Boolean) = flag(R.string.tag_is_leave_covering_person_enable, on)
    fun setHideReimbursementTaxNoAndRate(on: Boolean) = flag(R.string.tag_is_hide_reimbursement_tax_no_and_rate, on)
    /**
     * The setter and the reader of the fixed hourly leave hours both use
     * tag_is_hourly_leave_fixed_hours_enable.
     */
    fun setHourlyLeaveFixedHoursEnabled(on: Boolean) = flag(R.string.tag_is_hourly_leave_fixed_hours_enable, on)
    fun isHourlyLeaveFixedHoursEnabled(): Boolean = preferenceHelper.readBoolean(context.getString(R.string.tag_is_hourly_leave_fixed_hours_enable))
    /**
     * The modify hourly leave flag is stored with no reader here.
     */
    fun setModifyHourlyLeaveAllEnabled(on: Boolean) = flag(R.string.tag_is_modify_hourly_leave_all_enable, on)
    /**
     * The hourly leave legislative code goes to its own key, not to the tag_legislative_code value
     * returned by getLegislativeCode.
     */
    fun setHourlyLeaveLegislativeCode(code: String) = preferenceHelper.writeString(context.getString(R.string.tag_hourly_leave_legislative_code), code)

    // leave: the AUS day-shift hours the dashboard stores from its app settings
    fun getDayShiftHours(): String = preferenceHelper.readString(context.getString(R.string.aus_day_shift_off))

    // worksheet and day strips: highlight (the property above, for callers that name the getter), success (custom colour 3, as the time log's face
    // results) and warning colours
    @JvmName("highlightColorValue") fun getHighlightColor(): String = getAccentColor()
    /**
     * The success colour is read from storage, not from resources: it is custom colour 3, so it is
     * "" until that colour has been stored.
     */
    fun getSuccessColor(): String = getCustomColor3()
    /**
     * The warning colour is rendered from warning_accent as "#RRGGBB", with alpha dropped.
     */
    fun getWarningColor(): String = colorText(R.color.warning_accent)

    // time log: a signed-in session holds an access token
    fun hasValidSession(): Boolean = getAccessToken().isNotEmpty()

    // things to do (approval detail screens): the names their screens read
    /** The number of overtime rates shown (the company's visible OT rate count); 0 shows the first four. */
    val rateCount: Int get() = storage.getInt(context.getString(R.string.visible_ot_rate_count), 0)
    /**
     * rateCount reads through storage, the same helper as everywhere else, with a 0 default.
     * rateCount() and getSecureNumberG return that same value.
     */
    fun rateCount(): Int = rateCount
    fun getSecureNumberG(): Int = rateCount
    /**
     * The tertiaryColor property is renamed to tertiaryColorText so it doesn't clash with
     * getTertiaryColor on the JVM.
     */
    val tertiaryColor: String @JvmName("tertiaryColorText") get() = getTertiaryColor()
    /**
     * headerTextColor and headerColor both render primary_header and are always equal.
     */
    fun headerTextColor(): String = colorText(R.color.primary_header)
    fun headerColor(): String = colorText(R.color.primary_header)
    /**
     * The surface colour is computed through colorText on each read.
     */
    val surfaceColor: String get() = colorText(R.color.surface)
    /**
     * The subtext colour and the status colour read secondary_text and statusColor.
     */
    fun getSubtextColor(): String = colorText(R.color.secondary_text)
    fun getStatusColor(): String = colorText(R.color.statusColor)
    /** The avatar URL's last part: content provider + image code + "/" + schema code. */
    val imagePath: String get() = getDBSchemaCode()
    /**
     * imageUrlSuffix and imageSize return the stored schema code, just as imagePath does.
     */
    fun imageUrlSuffix(): String = getDBSchemaCode()
    val imageSize: String get() = getDBSchemaCode()
    /**
     * The divider colour is computed from the divider resource on every read.
     */
    val dividerColor: String get() = colorText(R.color.divider)
    /** Whether the second clock-in/out pair is shown. */
    fun isVisible(): Boolean = isSecondTimeLogEnabled()
}
