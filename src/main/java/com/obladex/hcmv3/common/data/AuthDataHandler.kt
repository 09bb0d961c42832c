package com.obladex.hcmv3.common.data

import android.content.Context
import com.obladex.hcmv3.common.R

/**
 * Each accessor looks up its preference key from a string resource on every call. The stored data
 * is filed under the resource's text, not its id. Renaming a resource value therefore orphans
 * whatever was saved under the old text. The same happens if a tag string is given a per-locale
 * translation, because a different locale would resolve a different key. None of the setters
 * validate their input.
 */
class AuthDataHandler(private val preferenceHelper: PreferenceHelper, @JvmField val context: Context) {

    /** The encrypted store itself, for keys this class has no accessor for. */
    val storage: PreferenceHelper get() = preferenceHelper

    /** The identity provider and tenant acr values that sign-in stores with the company's sites. */
    val acrIdp: String get() = preferenceHelper.getString(context.getString(R.string.this_prefAuthAcrIdpkey))
    val acrTenant: String get() = preferenceHelper.getString(context.getString(R.string.this_prefAuthAcrTenantkey))

    /**
     * Defaults to false, so a fresh install or a cleared preference file reads as logged out.
     */
    fun isLoggedIn(): Boolean {
        val spKey = context.resources.getString(R.string.tag_is_user_logged)
        return preferenceHelper.getBoolean(spKey, false)
    }

    /**
     * Writes through preferenceHelper under the same resource key that isLoggedIn reads, so both
     * methods must keep using tag_is_user_logged.
     */
    fun setLoggedIn(loggedIn: Boolean) {
        val spKey = context.resources.getString(R.string.tag_is_user_logged)
        preferenceHelper.putBoolean(spKey, loggedIn)
    }

    /**
     * Every String getter in this class falls back to "". A key that was never written and a key
     * explicitly set to "" read back the same way.
     */
    fun getServiceProvider(): String {
        val spKey = context.resources.getString(R.string.tag_wservice_base_url)
        return preferenceHelper.getString(spKey, "")
    }

    fun setServiceProvider(baseUrl: String) {
        val spKey = context.resources.getString(R.string.tag_wservice_base_url)
        preferenceHelper.putString(spKey, baseUrl)
    }


    /**
     * The content, service and identity provider addresses each have their own key. An unset one
     * reads as "" rather than a usable address.
     */
    fun getContentProvider(): String {
        val spKey = context.resources.getString(R.string.tag_content_base_url)
        return preferenceHelper.getString(spKey, "")
    }

    fun setContentProvider(contentProviderUrl: String) {
        val spKey = context.resources.getString(R.string.tag_content_base_url)
        preferenceHelper.putString(spKey, contentProviderUrl)
    }


    fun getIdentityProvider(): String {
        val spKey = context.resources.getString(R.string.tag_identity_provider_url)
        return preferenceHelper.getString(spKey, "")
    }

    fun setIdentityProvider(identityProviderUrl: String) {
        val spKey = context.resources.getString(R.string.tag_identity_provider_url)
        preferenceHelper.putString(spKey, identityProviderUrl)
    }

    /**
     * Holds the JSON as raw text. It is neither parsed nor checked here, so malformed content is
     * only discovered by whoever reads it.
     */
    fun getAuthConfig(): String {
        val spKey = context.resources.getString(R.string.tag_is_auth_config)
        return preferenceHelper.getString(spKey, "")
    }

    /**
     * Overwrites any previous configuration in full. There is no merge with the stored JSON.
     */
    fun setAuthConfig(authConfigJson: String) {
        val spKey = context.resources.getString(R.string.tag_is_auth_config)
        preferenceHelper.putString(spKey, authConfigJson)
    }

    /**
     * The IdP and tenant acr values use separate keys and are read and written independently.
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
     * Returns "" when no token has been stored. Callers that treat an empty token as absent rely
     * on this default.
     */
    fun getAccessToken(): String {
        val spKey = context.resources.getString(R.string.tag_access_token)
        return preferenceHelper.getString(spKey, "")
    }

    fun setAccessToken(accessToken: String) {
        val spKey = context.resources.getString(R.string.tag_access_token)
        preferenceHelper.putString(spKey, accessToken)
    }

    fun getLogoSchemaCode(): String {
        val spKey = context.resources.getString(R.string.tag_logo_db_schema_code)
        return preferenceHelper.getString(spKey, "")
    }

    fun setLogoSchemaCode(logoSchemaCode: String) {
        val spKey = context.resources.getString(R.string.tag_logo_db_schema_code)
        preferenceHelper.putString(spKey, logoSchemaCode)
    }


    /**
     * Returns 0 both when nothing is stored and when 0 was stored, so 0 cannot tell a missing
     * employee code from a real one.
     */
    fun getEmployeeCode(): Int {
        val spKey = context.resources.getString(R.string.tag_employee_code)
        return preferenceHelper.getInt(spKey, 0)
    }

    fun setEmployeeCode(employeeCode: Int) {
        val spKey = context.resources.getString(R.string.tag_employee_code)
        preferenceHelper.putInt(spKey, employeeCode)
    }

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
     * getLogoSchemaCode and this method use separate keys, so the two schema codes are stored and
     * cleared independently.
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
     * The permission text is stored exactly as given. Any splitting or interpretation happens in
     * callers.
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
     * Stores only the path or reference text, never image data. The value is "" until set.
     */
    fun getUserProfileImage(): String {
        val spKey = context.resources.getString(R.string.tag_user_profile_image_path)
        return preferenceHelper.getString(spKey, "")
    }

    fun setUserProfileImage(userProfileImage: String) {
        val spKey = context.resources.getString(R.string.tag_user_profile_image_path)
        preferenceHelper.putString(spKey, userProfileImage)
    }

    fun getLegislativeCode(): String {
        val spKey = context.resources.getString(R.string.tag_legislative_code)
        return preferenceHelper.getString(spKey, "")
    }

    fun setLegislativeCode(legislativeCode: String) {
        val spKey = context.resources.getString(R.string.tag_legislative_code)
        preferenceHelper.putString(spKey, legislativeCode)
    }

    /**
     * Like every Boolean getter here, this reads false until a value has been written, so a
     * missing setting behaves as disabled.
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
     * The three face-auth flags (registered, enabled, enabled for the company) live under separate
     * keys and are never combined here. Any rule that needs more than one of them must read each
     * one itself.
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
     * Uses the tag_is_face_capture_enable_company key, which is distinct from the per-employee key
     * used by isEmpFaceAuthEnabled.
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
     * The radius is stored as text under the tag_is_geo_fence_enable key. getGeoFenceRadius reads
     * that same key, so any change to the key has to be made in both methods. Nothing here checks
     * that the text is numeric.
     */
    fun setGeoFenceRadius(radius: String) {
        val spKey = context.resources.getString(R.string.tag_is_geo_fence_enable)
        preferenceHelper.putString(spKey, radius)
    }

    /**
     * Returns "" when no radius has been saved. Callers must handle that before parsing a number.
     */
    fun getGeoFenceRadius(): String {
        val spKey = context.resources.getString(R.string.tag_is_geo_fence_enable)
        return preferenceHelper.getString(spKey, "")
    }

    fun isLocationCaptureEnabled(): Boolean {
        val spKey = context.resources.getString(R.string.tag_is_location_capture_enable)
        return preferenceHelper.getBoolean(spKey, false)
    }

    fun setLocationCaptureEnabled(locationCaptureEnabled: Boolean) {
        val spKey = context.resources.getString(R.string.tag_is_location_capture_enable)
        preferenceHelper.putBoolean(spKey, locationCaptureEnabled)
    }

    /**
     * This flag is kept separately from isLocationCaptureEnabled. Setting one never changes the
     * other.
     */
    fun isMultipleLocationCaptureEnabled(): Boolean {
        val spKey = context.resources.getString(R.string.tag_is_location_capture_multi_enable)
        return preferenceHelper.getBoolean(spKey, false)
    }

    fun setMultipleLocationCaptureEnabled(multipleLocationCaptureEnabled: Boolean) {
        val spKey = context.resources.getString(R.string.tag_is_location_capture_multi_enable)
        preferenceHelper.putBoolean(spKey, multipleLocationCaptureEnabled)

    }

    /**
     * Defaults to false, so the check reads as disabled until a value is written.
     */
    fun isFakeGpsCheckEnabled(): Boolean {
        val spKey = context.resources.getString(R.string.tag_is_fake_gps_check_enable)
        return preferenceHelper.getBoolean(spKey, false)
    }

    fun setFakeGpsCheckEnabled(fakeGpsCheckEnabled: Boolean) {
        val spKey = context.resources.getString(R.string.tag_is_fake_gps_check_enable)
        preferenceHelper.putBoolean(spKey, fakeGpsCheckEnabled)
    }

    fun getTenantCodeName(): String {
        val spKey = context.resources.getString(R.string.tag_tenant_code_name)
        return preferenceHelper.getString(spKey, "")
    }

    fun setTenantCodeName(tenantCodeName: String) {
        val spKey = context.resources.getString(R.string.tag_tenant_code_name)
        preferenceHelper.putString(spKey, tenantCodeName)
    }

    fun getEmployeeFaceAuthId(): String {
        val spKey = context.resources.getString(R.string.tag_emp_face_auth_id)
        return preferenceHelper.getString(spKey, "")
    }

    fun setEmployeeFaceAuthId(employeeFaceAuthId: String) {
        val spKey = context.resources.getString(R.string.tag_emp_face_auth_id)
        preferenceHelper.putString(spKey, employeeFaceAuthId)
    }

    /**
     * Colours 1 to 15 each have their own resource key and are stored as plain text with no format
     * check. An unset colour reads as "".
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
}
