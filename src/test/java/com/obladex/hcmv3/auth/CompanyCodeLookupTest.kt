package com.obladex.hcmv3.auth

import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import standin.StandInServer

/** Sign-in begins with the global API: company code -> the company's URLs; an unknown code is an error SafeApiRequest reads. */
class CompanyCodeLookupTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StandInServer.start() }
        @AfterClass @JvmStatic fun stop() = StandInServer.stop()
    }

    private fun get(code: String) = OkHttpClient().newCall(
        Request.Builder().url("https://global-api.example/account/getbycompanycode?companyCode=$code&api-version=3.0").build()
    ).execute()

    @Test
    fun knownCodeGivesTheCompanyUrlsFromTheSeed() {
        get("acme").use { r ->
            val data = JsonParser.parseString(r.body!!.string()).asJsonObject.getAsJsonObject("Data")
            val company = StandInServer.state().company("ACME")
            assertEquals(200, r.code)
            assertEquals(company["serviceProvider"].asString, data["ServiceProvider"].asString)
            assertEquals(company["identityProvider"].asString, data["IdentityProvider"].asString)
            assertEquals("acme", data.getAsJsonObject("AcrConfigs")["Tenant"].asString)
        }
    }

    @Test
    fun unknownCodeGivesTheErrorMessage() {
        get("NOPE").use { r ->
            assertEquals(404, r.code)
            assertEquals("Invalid company code", JsonParser.parseString(r.body!!.string()).asJsonObject.getAsJsonObject("Error")["Message"].asString)
        }
    }
}
