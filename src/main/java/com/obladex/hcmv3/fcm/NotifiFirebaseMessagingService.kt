/*
 * Handles Firebase Cloud Messaging pushes and device token refreshes. onMessageReceived reads the
 * data payload and picks a notice, timesheet or things-to-do path from NotificationType. It then
 * hands the ids, title and body to showNotification, which builds a SplashActivity intent with
 * matching extras and posts it on a channel named after the app. onNewToken stores the token
 * through AuthDataHandler and builds a JSON payload. Once AuthSettings supplies an access token,
 * it sends that payload through DashboardRepository on an IO coroutine. Kodein resolves the three
 * collaborators lazily from the closest DI container.
 */
package com.obladex.hcmv3.fcm

import com.google.gson.JsonParser


import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obladex.hcmv3.R
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler
import app.dashboard.DashboardRepository
import com.obladex.hcmv3.ui.activity.SplashActivity

import java.security.SecureRandom
import java.text.ParseException

import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("LongLogTag")
class NotifiFirebaseMessagingService : FirebaseMessagingService(), DIAware {

    /**
     * Supplies the container from which the instance() delegates below are resolved on first
     * access.
     */
    override val di by closestDI()

    private val authDataHandler: AuthDataHandler by instance()

    private val authSettings: AuthSettings by instance()

    private val dashboardRepository: DashboardRepository by instance()

    /**
     * Source of the random PendingIntent request codes used in showNotification.
     */
    private val random = SecureRandom()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Pushes without a data payload are ignored; with one, body, title and NotificationType
        // must all be present or the !! throws NullPointerException.
        if (remoteMessage.data.isNotEmpty<String, String>()) {
            var notifId = 0
            var moduleId = 0
            var objectId = 0
            var noticeDocId = 0
            val body = remoteMessage.data["body"]!!
            val title = remoteMessage.data["title"]!!
            val notiType = remoteMessage.data["NotificationType"]!!

            // Notice needs only NoticeDocumentId, AttendanceRegularize needs no ids, and every
            // other type needs NotificationId, ModuleId and ObjectId; toInt throws
            // NumberFormatException on non-numeric text, and unread ids stay 0.
            if (notiType.equals("Notice")) {
                noticeDocId = remoteMessage.data["NoticeDocumentId"]!!.toInt()
            } else if (!notiType.equals("AttendanceRegularize")) {
                notifId = remoteMessage.data["NotificationId"]!!.toInt()
                moduleId = remoteMessage.data["ModuleId"]!!.toInt()
                objectId = remoteMessage.data["ObjectId"]!!.toInt()
            }
            // Any NotificationType other than Notice or AttendanceRegularize falls through to the
            // thingstodo branch.
            if (notiType.equals("Notice")) {
                showNotification(notifId, moduleId, objectId, noticeDocId, title, body, "notice")
            }else if (notiType.equals("AttendanceRegularize")) {
                showNotification(notifId, moduleId, objectId, noticeDocId, title, body, "timesheet")
            } else {
                showNotification(notifId, moduleId, objectId, noticeDocId, title, body, "thingstodo")
            }
        }
    }

    override fun onNewToken(token: String) {

        // The token is saved to preferences before any network work, so it is kept even if
        // registration below fails.
        authDataHandler.storage.putString(authDataHandler.context.getString(R.string.pref_key_device_reg_id), token)
        var payLoad: String? = null;
        val platformDeatils: JSONObject = JSONObject()
        try {
            // The payload carries platform Android, employeeCode 0 and the token; parsing it with
            // Gson's JsonParser and calling toString re-emits it in Gson's serialised form.
            platformDeatils.put("platform", "Android");
            platformDeatils.put("employeeCode", 0);
            platformDeatils.put("deviceToken",token);
            val json = JsonParser.parseString(platformDeatils.toString())
            payLoad = json.toString();
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        catch (e: ParseException) {
            e.printStackTrace()
        }

        // Registers the device token once an access token is available
        authSettings.performWithAccessToken { accessToken ->
            CoroutineScope(Dispatchers.IO).launch {
                // runCatching swallows any exception from the repository call, so a failed
                // registration leaves no trace; the payload string is parsed again into a
                // JsonObject for the call.
                runCatching { dashboardRepository.saveRegistrationToken(JsonParser.parseString(payLoad).asJsonObject) }
            }
        }
    }

    /**
     * Builds the tap intent for the given type, ensures the channel exists on API 26 and above,
     * and posts the notification; ids travel as string extras, for example noticeDocId 42 becomes
     * "42".
     */
    fun showNotification(notifId: Int, moduleId: Int, objectId: Int, noticeDocId: Int, title: String?, messageBody: String?, type: String?) {

        val intent: Intent
        if (type == "notice") {
            intent = Intent(applicationContext, SplashActivity::class.java)
            intent.putExtra("intentType", "notification")
            intent.putExtra("type", "noticeboard")
            intent.putExtra("NoticeDocumentId", "" + noticeDocId)
            intent.setAction("provider-body-notice")
            // REORDER_TO_FRONT brings an already running SplashActivity forward instead of
            // stacking a second instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        } else if (type == "timesheet") {
            intent = Intent(applicationContext, SplashActivity::class.java)
            intent.putExtra("intentType", "notification")
            intent.putExtra("type", "timeSheet")
            intent.setAction("provider-body-time")
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
        else {
            intent = Intent(applicationContext, SplashActivity::class.java)
            intent.putExtra("intentType", "notification")
            intent.putExtra("type", "thingsToDo")
            intent.putExtra("ModuleId", "" + moduleId)
            intent.putExtra("ObjectId", "" + objectId)
            intent.putExtra("NotificationId", "" + notifId)
            intent.setAction("provider-body-panels")
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The app name serves as both channel id and visible channel name.
        val channelId = getString(R.string.app_name)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating an existing channel with the same values does nothing, so running this
            // on every notification is harmless.
            val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // nextInt(8999) yields 0 to 8998, so request codes fall in 1000 to 9998; differing codes
        // keep PendingIntents for separate notifications from matching and overwriting one
        // another.
        val randInt: Int = random.nextInt(8999) + 1000

        val requestCode = randInt
        // FLAG_ONE_SHOT lets the intent fire once; newer Android versions require a mutability
        // flag, and FLAG_IMMUTABLE stops the extras being altered.
        val pendingIntent = PendingIntent.getActivity(applicationContext, requestCode,
            intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(R.drawable.samll_app_icon_back) //a resource for your custom small icon
            .setContentTitle(title) //the "title" value you sent in your notification
            .setContentText(messageBody)
            .setAutoCancel(true) //dismisses the notification on click
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        // notifId is the notification id, so every notice and timesheet push posts with id 0 and
        // replaces the previous one. Things-to-do pushes that share a NotificationId also replace
        // one another.
        notificationManager.notify(notifId /* ID of notification */, notificationBuilder.build())
    }

}
