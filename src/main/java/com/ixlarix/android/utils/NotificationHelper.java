/*
 * Posts notifications that open SplashActivity. initialize registers a single channel on API 26
 * and above, and displayNotification posts to that channel, so on those versions initialize must
 * run before anything is shown.
 */
package com.ixlarix.android.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ixlarix.android.R;
import com.ixlarix.android.ui.splash.SplashActivity;

import java.util.Random;

public class NotificationHelper {

    private static final String TAG = "NotificationHelper";
    private static final String CHANNEL_NAME = "Main";
    private static final String CHANNEL_DESC = "Main Notifications";
    public static final String CHANNEL_ID = "vodu_channel_id";

    public static void initialize(Context context) {
        // Channels exist only from API 26; on older versions the builder's priority applies
        // instead and the channel ID is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d(TAG, "initialize: ");
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription(CHANNEL_DESC);

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    public static void displayNotification(Context context, String title, String body, String notificationTarget) {
        Log.d(TAG, "displayNotification: ");
        Intent notificationIntent = new Intent(context, SplashActivity.class);
        // A null target leaves the extra out, so the opened activity sees no "target" key.
        if(notificationTarget != null){
            notificationIntent.putExtra("target", notificationTarget);
        }

        // Extras do not count when PendingIntents are matched, so a fixed request code would let
        // FLAG_CANCEL_CURRENT cancel an earlier notification's intent; a random code keeps each
        // one separate unless two draws collide.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, new Random().nextInt(), notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        // The ID is drawn from 0 to 99999, so notifications usually stack, and a repeated ID
        // replaces the earlier one.
        notificationManager.notify(new Random().nextInt(100000), mBuilder.build());
    }
}
