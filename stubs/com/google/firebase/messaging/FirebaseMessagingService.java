// Stand-in for com.google.firebase.messaging.FirebaseMessagingService: the service a push message and a new token
// are handed to (no push service reaches it here; a run delivers a message by calling onMessageReceived).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
