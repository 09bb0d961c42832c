package com.obladex.hcmv3.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.obladex.hcmv3.auth.data.repositories.AuthRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The company-code lookup through the manifest's Application's container, against the stand-in's global API. */
@RunWith(RobolectricTestRunner::class)
class CompanyCodeTest {
    @Test
    fun companyCodeGivesTheCompanysUrls() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        StandInServer.start()
        try {
            val di = (app as DIAware).di
            val answer = runBlocking { di.direct.instance<AuthRepository>().getAPIURL("acme", "3.0") }
            assertEquals("ACME", answer.Data.get("CompanyCode").asString)
            assertEquals("https://acme-hcm.example", answer.Data.get("ServiceProvider").asString)
        } finally {
            StandInServer.stop()
        }
    }
}
