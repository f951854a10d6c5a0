/*
 * Builds and posts a backup-result notification that opens MainActivity when tapped.
 * sendPushmessage is the entry point: on Android O and later it swaps the backup notification
 * channel for a new one under a random id saved in Prefs, with the ringtone from Prefs as its
 * sound. It then calls one of the two build methods, which store their result in the shared
 * notification field, and posts that field. The build methods read the channel id back from Prefs,
 * so on O and later they rely on sendPushmessage having saved the new id first.
 */
package com.velbevex.notesapp.coolnote.gdrivesyncactive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.ui.MainActivity;
import com.velbevex.notesapp.coolnote.utils.Prefs;

import java.util.UUID;

public class SendPush {

    public static final String ACTION_ONGOING = "com.velbevex.notesapp.coolnote.ACTION_ONGOING";
    public static final int ONGOING_NOTIFICATION_ID = 2501;
    public static final int FINISHED_NOTIFICATION_ID = 2900;
    private static final String ONGOING_CHANNEL_ID = "OngoingBackupForegroundServiceChannel";
    private static final String ONGOING_CHANNEL_NAME = "Ongoing ZipnotesBackup" ;
    public static final String ACTION_FINISHED_CHANNEL_ID = "com.velbevex.notesapp.coolnote";
    public static final String FINISHED_CHANNEL_NAME = "Infos from Znotes";
    private static final String FINISHED_CHANNEL_ID = "FinishedBackupForegrodServiceChannel";

    /**
     * Holds the notification built by whichever build method ran last; sendPushmessage posts
     * whatever this holds, and each build call overwrites it.
     */
    Notification notification = null;
    private Context mContext;
    private Prefs prefs;

    public SendPush(Context context){
        this.mContext = context;
        this.prefs = new Prefs(context);
    }

    /**
     * The message is set both as collapsed text and through BigTextStyle, so the full text shows
     * when expanded; auto-cancel removes the notification once it is tapped.
     */
    public void buildOnSuccessNotification(String nottitle, String notmessage, Uri ringtone){
        Intent notificationIntent = new Intent(mContext, MainActivity.class);
        // Both builders use request code 0 with FLAG_UPDATE_CURRENT, so they share one
        // PendingIntent slot that is updated rather than duplicated.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext,
                0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The channel id comes from Prefs rather than a constant; on Android O and later it must
        // name a channel that already exists, which sendPushmessage creates just before building.
        notification = new NotificationCompat.Builder(mContext, prefs.getNotiChannelBackup())
                .setSmallIcon(R.drawable.done)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(nottitle)
                .setSound(ringtone)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notmessage))
                .setContentText(notmessage)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.notificationlarge))
                .build();

    }

    /**
     * Unlike the success builder, the title comes from the backuperror string resource, so the
     * nottitle argument is not shown.
     */
    public void buildFailedNotification(String nottitle, String notmessage, Uri ringtone){
        Intent notificationIntent = new Intent(mContext, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext,
                0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification = new NotificationCompat.Builder(mContext, prefs.getNotiChannelBackup())
                .setSmallIcon(R.drawable.error)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(mContext.getResources().getString(R.string.backuperror))
                .setSound(ringtone)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notmessage))
                .setContentText(notmessage)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.notificationlarge))
                .build();
        Log.e("Znotes", " backup notification failed called ");
    }

    public void sendPushmessage(String notichannelid, String notichannelname, boolean status, int notificationid, String nottitle, String notmessage){
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The same ringtone sets the builder sound, which applies below Android O, and the channel
        // sound, which applies from O onward.
        Uri ringtone = Uri.parse(prefs.getBackupRingtone());
        try {
            Log.e("Znotes", " Ringtone uri is "+ ringtone.toString());
        }catch (Exception e){e.printStackTrace();}
        // A channel's sound cannot be changed after creation, so every call makes a channel under
        // a new id to pick up the current ringtone. Both branches generate the id the same way;
        // the check only decides whether the old channel is deleted first. Example: a prefix of
        // "backup" yields "backup" followed by a 36-character UUID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager.getNotificationChannel(prefs.getNotiChannelBackup()) != null) {
                Log.e("Znotes", " Notification channel exists");
                manager.deleteNotificationChannel(prefs.getNotiChannelBackup());
                String newid = notichannelid + UUID.randomUUID().toString(); // new channel id with a random suffix
                prefs.setNotiChannelBackup(newid);
                notichannelid = newid;
            } else {
                Log.e("Znotes", " Notification channel does not exists" );
                String newid = notichannelid + UUID.randomUUID().toString(); // new channel id with a random suffix
                prefs.setNotiChannelBackup(newid);
                notichannelid = newid;
            }
            // High importance lets the notification make its sound and pop up on screen, matching
            // the builders' PRIORITY_HIGH for older versions.
            NotificationChannel serviceChannel = new NotificationChannel(
                    notichannelid,
                    notichannelname,
                    NotificationManager.IMPORTANCE_HIGH
            );
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            serviceChannel.setSound(ringtone, audioAttributes);
            serviceChannel.setShowBadge(true);
            serviceChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(serviceChannel);
        }
        // If a build throws before the assignment, this stays empty and the finally block still
        // logs it.
        String notimessage = "";
        try {
            // status picks the builder; the notification is posted under the caller's
            // notificationid, so a later post with the same id replaces it.
            if (status)  {
                buildOnSuccessNotification(
                        nottitle,
                        notmessage,
                        ringtone);
                notimessage = "build success notification";
            } else {
                buildFailedNotification(
                        nottitle,
                        notmessage,
                        ringtone);
                notimessage = "failed build success notification";
            }
            // Posted only once this call's notification is built.
            manager.notify(notificationid, notification);
        } catch (Exception e){e.printStackTrace();}
        finally {
            Log.e("Znotes", notimessage);
        }
    }

}
