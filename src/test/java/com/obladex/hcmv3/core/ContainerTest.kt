/*
 * Checks the app's dependency container. After a sign-in, every binding of the app's own types
 * must build its object, and the HTTP client built from the container's interceptors must retry a
 * 429 answer. The sign-in comes first because the API host is only known once the company is set.
 */
package com.obladex.hcmv3.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import apiclient.RetrofitClient
import app.network.AuthHeaderInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import com.obladex.hcmv3.AppController
import com.obladex.hcmv3.auth.ui.activity.LoginActivity
import com.obladex.hcmv3.start.SignInFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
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
        // The company code, then the OIDC sign-in, set the API host that the network bindings
        // need.
        SignInFlow.companyCode(login, "acme")
        SignInFlow.oidc(login)
        val container = (app as AppController).di.container
        // Only bindings that take no argument can be built with a bare provider call, and types
        // under android belong to the platform module.
        val own = container.tree.bindings.keys.filter { it.argType == TypeToken.Unit && !it.type.qualifiedDispString().startsWith("android") }
        // A lower bound catches a filter that matches almost nothing and would pass with no
        // failures.
        assertTrue(own.size > 100)
        // Failures are collected as strings instead of thrown, so a single assertion lists every
        // binding that cannot be built.
        val failed = own.mapNotNull { key ->
            @Suppress("UNCHECKED_CAST")
            runCatching { container.provider(key as DI.Key<Any, Unit, Any>, app).invoke() }.exceptionOrNull()?.let { "${key.type}: $it" }
        }
        assertEquals(emptyList<String>(), failed)
    }

    /** A server that answers 429 (too many requests) once is asked again through the client the container builds, and the app gets its 200. */
    @Test
    fun busyAnswerIsAskedAgain() {
        val app = ApplicationProvider.getApplicationContext<Application>() as AppController
        val server = MockWebServer()
        // The responses are served in order: a 429 first, then a 200.
        server.enqueue(MockResponse().setResponseCode(429).setBody("busy"))
        server.enqueue(MockResponse().setResponseCode(200).setBody("ok"))
        server.start()
        try {
            val di = app.di.direct
            // The last argument is inferred from build's parameter type and taken from the
            // container.
            val retrofit = RetrofitClient.build(server.url("/").toString(), di.instance<NetworkConnectivityInterceptor>(),
                di.instance<AuthHeaderInterceptor>(), di.instance<RetryInterceptor>(), di.instance())
            (retrofit.callFactory().newCall(Request.Builder().url(server.url("/profile")).build()).execute()).use {
                assertEquals(200, it.code)
                assertEquals("ok", it.body!!.string())
            }
            // Two requests reached the server: the rejected one and its retry.
            assertEquals(2, server.requestCount)
        } finally {
            // The server is shut down in finally, so an assertion failure does not leave it
            // running.
            server.shutdown()
        }
    }
}
