package com.ixlarix.android.utils;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

// Push messages from the server: shown as notifications that open the app at their target
public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        NotificationHelper.displayNotification(this, data.get("title"), data.get("body"), data.get("target"));
    }
}
