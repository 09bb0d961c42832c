package com.obladex.hcmv3.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.obladex.hcmv3.AppController
import com.obladex.hcmv3.auth.ui.activity.LoginActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.type.TypeToken
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * The manifest's Application is AppController, and once signed in (the API host comes with the company) every binding
 * of the app's own classes in its container builds its object (the android system services are androidXModule's).
 */
@RunWith(RobolectricTestRunner::class)
class ContainerTest {
    @Before fun start() { StandInServer.start(); SignInFlow.installBrowser() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun everyBindingBuilds() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is AppController)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        SignInFlow.companyCode(login, "acme")
        SignInFlow.oidc(login)
        val container = (app as AppController).di.container
        val own = container.tree.bindings.keys.filter { it.argType == TypeToken.Unit && !it.type.qualifiedDispString().startsWith("android") }
        assertTrue(own.size > 100)
        val failed = own.mapNotNull { key ->
            @Suppress("UNCHECKED_CAST")
            runCatching { container.provider(key as DI.Key<Any, Unit, Any>, app).invoke() }.exceptionOrNull()?.let { "${key.type}: $it" }
        }
        assertEquals(emptyList<String>(), failed)
    }
}
