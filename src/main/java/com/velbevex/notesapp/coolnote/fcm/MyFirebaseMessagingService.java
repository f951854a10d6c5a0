/*
 * Turns incoming Firebase Cloud Messaging data messages into system notifications that open
 * LoginActivity. onMessageReceived reads title and message from the data payload and passes them
 * to showNotification. On Android O and later, showNotification first creates the high-importance
 * channel. If the payload has a bigpic key, the sendNotification AsyncTask downloads that image
 * and posts a big-picture notification in onPostExecute; otherwise a big-text notification is
 * posted at once. Both paths use notification id 0 and PendingIntent request code 0, so each
 * message replaces the previous notification.
 */
package com.velbevex.notesapp.coolnote.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.ui.LoginActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String CHANNEL_ONE_NAME = "Channel Notes";
    /**
     * Both builders use this channel id, so on Android O and later their notifications go to the
     * channel created under it.
     */
    public static final String CHANNEL_ONE_ID = "com.velbevex.notesapp.coolnote";

    Bitmap remote_picture = null;

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Only logs the refreshed token; this class neither stores nor sends it.
        Log.d("ContentValues", "Refreshed token: " + s);
    }

    /**
     * Called when a message is received.
     *
     * param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e("FCM", "From: " + remoteMessage.getFrom());
        Log.e("FCM", "Message data payload: " + remoteMessage.getData());



            // A missing key yields null, which is passed on as the title or text.
            String title = remoteMessage.getData().get("title");
            String message = remoteMessage.getData().get("message");


            showNotification(title, message, remoteMessage);
    }

    private void showNotification(String caption, String howto, RemoteMessage remoteMessage) {
        NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent pendingIntent;
        // Creating a channel that already exists is allowed, so this runs on every message; later
        // calls don't change an existing channel's importance.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            android.app.NotificationChannel chan1 = new android.app.NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            chan1.enableLights(true);
            chan1.setLightColor(Color.RED);
            chan1.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager notifManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan1);
        }

        Intent ints = null;

       if (remoteMessage.getData().containsKey("newapponline")) {
            ints = new Intent(this, LoginActivity.class);
        } else {
            ints = new Intent(this, LoginActivity.class);
        }

        // The message text reaches LoginActivity under the msg extra; the big-picture path builds
        // its intent without this extra.
        ints.putExtra("msg", howto);

        ints.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification
        // and replaces its extras with the latest message.
        pendingIntent = PendingIntent.getActivity(this, 0, ints,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        // The bigpic value is used as an image URL. The task's params must stay in the order
        // title, message, URL, because doInBackground reads them by position.
        boolean hasBigpic = remoteMessage.getData().containsKey("bigpic");
        if(hasBigpic){

            new  sendNotification(this,remoteMessage).execute(remoteMessage.getData().get("title"),remoteMessage.getData().get("message"),remoteMessage.getData().get("bigpic"));


        }else {



            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,CHANNEL_ONE_ID)
                    .setSmallIcon(R.mipmap.notificationlarge)
                    .setAutoCancel(true)
                    .setContentTitle(caption)
                    .setTicker(caption)
                    .setContentText(howto)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(howto))
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notificationlarge))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(howto))
                    .setContentText(howto)
                    .setSound(alarmSound)
                    .setContentIntent(pendingIntent);
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);
            notificationBuilder.setContentText(howto);
            notificationBuilder.setAutoCancel(true);

            // Fixed id 0 replaces any notification this service posted earlier.
            manager.notify(0, notificationBuilder.build());
        }

    }
    // Downloads the big picture in the background and then shows it in a notification
    private class sendNotification extends AsyncTask<String, Void, Bitmap> {

        /**
         * doInBackground fills the title and message, and onPostExecute reads them after the task
         * finishes, on the main thread.
         */
        Context ctx;
        String titlemessage;
        String message;
        RemoteMessage remoteMessage;

        public sendNotification(Context context, RemoteMessage remoteMessage) {
            super();
            this.ctx = context;
            this.remoteMessage = remoteMessage;
        }

        /**
         * Runs off the main thread. Returns null for a malformed URL, an I/O failure, or data
         * BitmapFactory can't decode.
         */
        @Override
        protected Bitmap doInBackground(String... params) {

            InputStream in;
            titlemessage = params[0];
            message = params[1];
            try {
                URL url = new URL(params[2]);
                HttpURLConnection connection = null;
                // Open new URL connection channel.
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                in = connection.getInputStream();
                // Decode image bitmap from the input stream

                Bitmap myBitmap = BitmapFactory.decodeStream(in);
                in.close();
                connection.disconnect();

                return myBitmap;

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Builds the notification on the main thread from the downloaded bitmap; its intent
         * carries CLEAR_TOP but no extras.
         */
        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            try{
                String ns = Context.NOTIFICATION_SERVICE;

                Intent ints = null;
                if (remoteMessage.getData().containsKey("newapponline")) {
                    ints = new Intent(ctx, LoginActivity.class);
                } else {
                    ints = new Intent(ctx, LoginActivity.class);
                }

                ints.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                NotificationManager notificationManager = (NotificationManager) getSystemService(ns);
                PendingIntent pendingIntent;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                    android.app.NotificationChannel chan1 = new android.app.NotificationChannel(CHANNEL_ONE_ID,
                            CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
                    chan1.enableLights(true);
                    chan1.setLightColor(Color.RED);
                    chan1.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                    NotificationManager notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.createNotificationChannel(chan1);
                }




                pendingIntent = PendingIntent.getActivity(ctx, 0, ints,
                        PendingIntent.FLAG_UPDATE_CURRENT);



                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                NotificationCompat.Builder b = new NotificationCompat.Builder(ctx,CHANNEL_ONE_ID);
                b.setSmallIcon(R.mipmap.ic_launcher);
                b.setAutoCancel(true);
                b.setContentTitle(titlemessage);
                b.setContentText(message);
                b.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
                b.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notificationlarge));
                b.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
                b.setContentText(message);
                b.setSound(alarmSound);
                // Each setStyle call replaces the previous one, so only this BigPictureStyle takes
                // effect.
                b.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(result));
                b.setContentIntent(pendingIntent);

                b.setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);
                b.setContentText(message);
                b.setAutoCancel(true);

                Notification n = b.build();
                NotificationManager mnm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                mnm.notify(0, n);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Synchronous download that returns the decoded bitmap, or null on an I/O error. It does
     * network I/O on the calling thread, so it must not run on the main thread.
     */
    public Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


}
