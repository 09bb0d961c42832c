package com.obladex.hcmv3.shell

import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.obladex.hcmv3.fcm.NotifiFirebaseMessagingService
import com.obladex.hcmv3.start.SignInFlow
import com.obladex.hcmv3.ui.activity.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Push messaging: a new token registers the device for the signed-in user; a data message opens Splash with its action. */
@RunWith(RobolectricTestRunner::class)
class PushMessagingTest {
    @Before fun start() { StandInServer.start() }
    @After fun stop() { StandInServer.stop() }

    @Test
    fun tokenRegistersAndMessageOpensSplash() {
        ShellFlow.signIn()
        val service = Robolectric.buildService(NotifiFirebaseMessagingService::class.java).create().get()
        service.onNewToken("device-2")
        // Registration completes later, so the server's device map is polled until it maps
        // device-2 to 1001.
        SignInFlow.idleUntil { StandInServer.state().devices["device-2"] == 1001 }

        service.onMessageReceived(RemoteMessage(mapOf("title" to "Leave", "body" to "Nimal applied for leave",
            "NotificationType" to "Leave", "NotificationId" to "7", "ModuleId" to "1", "ObjectId" to "20")))
        val notification = shadowOf(service.getSystemService(NotificationManager::class.java)).getNotification(7)
        // savedIntent is the Intent wrapped in the notification's PendingIntent, read through its
        // Robolectric shadow.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        // Of the message's fields, only ObjectId is checked among the extras, alongside this fixed
        // action.
        assertEquals("provider-body-panels", intent.action)
        assertEquals("20", intent.getStringExtra("ObjectId"))
    }
}
