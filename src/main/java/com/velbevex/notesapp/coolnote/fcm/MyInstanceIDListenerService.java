/*
 * Second Firebase messaging service that only logs each refreshed token and passes received
 * messages straight to the FirebaseMessagingService base method.
 */
package com.velbevex.notesapp.coolnote.fcm;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyInstanceIDListenerService extends FirebaseMessagingService {

    public MyInstanceIDListenerService() {
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.d("ContentValues", "Refreshed token: " + s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }

}
