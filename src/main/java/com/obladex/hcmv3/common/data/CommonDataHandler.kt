package com.obladex.hcmv3.common.data

import java.util.Properties

/**
 * The app's fixed settings (server hosts, certificate pins, OIDC client, face service, install
 * checks), read from the settings resource hcm-settings.properties that ships with the app. A run
 * supplies its own copy of that resource ahead of the shipped one on the class path.
 */
class CommonDataHandler {

    private val settings = Properties().apply {
        CommonDataHandler::class.java.getResourceAsStream("/hcm-settings.properties")?.use { load(it) }
    }

    private fun setting(key: String): String = settings.getProperty(key, "")

    fun getAuthBaseUrl(): String = setting("auth.base.url")

    fun getPinnedHostPattern(): String = setting("pinned.host")
    fun getPrimaryPin(): String = setting("pin.primary")
    fun getBackupPin(): String = setting("pin.backup")
    fun getCertificateHost(): String = getPinnedHostPattern()
    fun getCertificatePin(): String = getPrimaryPin()
    fun getBackupCertificatePin(): String = getBackupPin()
    val hcmServerHost: String get() = getPinnedHostPattern()
    val appSHAKey: String get() = getPrimaryPin()
    val appSHAKey1: String get() = getBackupPin()

    val clientId: String get() = setting("oidc.client.id")
    val redirectUrl: String get() = setting("oidc.redirect.uri")
    fun endpoint(): String = setting("oidc.end.session.uri")
    val browserPackageName: String get() = setting("browser.package")
    val browserSignatureHash: String get() = setting("browser.signature.hash")

    fun getFaceEndpoint(): String = setting("face.endpoint")
    fun getFaceSubscriptionKey(): String = setting("face.subscription.key")
    fun getFaceRecognitionADIHost(): String = setting("face.adi.host")
    fun getFaceRecognitionADIKey(): String = setting("face.adi.key")

    fun getInstallerPackage(): String = setting("installer.package")
    fun getCertificateSignature(): String = setting("certificate.signature")

    /** The deployment's environment (sign-in offers the forgot-password link in qa and cbb). */
    val environment: String get() = setting("environment")

    /** Key of the encrypted preferences. */
    fun getPreferenceKey(): String = setting("preference.key")
}
