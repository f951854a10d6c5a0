/*
 * Posts a reminder notification when an alarm scheduled by BootReceiverReminder fires. onReceive
 * takes the serialized note from the "BUNDLE_KEY_ARGS" bundle and marks its reminder consumed in
 * NoteDatabase. It then reloads the stored note and, on Android O and later, rebuilds the reminder
 * channel with the ringtone saved in Prefs. A tap opens MainActivity with LoginActivity on top
 * carrying the note, and swiping it away broadcasts to BootReceiverReminder, which rescans all
 * notes. The channel id lives in Prefs and is shared with BootReceiverReminder, so each receiver
 * replaces the channel the other created.
 */
package com.velbevex.notesapp.coolnote.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.db.NoteDatabase;
import com.velbevex.notesapp.coolnote.models.NotebookData;
import com.velbevex.notesapp.coolnote.ui.LoginActivity;
import com.velbevex.notesapp.coolnote.ui.MainActivity;
import com.velbevex.notesapp.coolnote.utils.Prefs;

import java.util.UUID;

public class AlarmReceiverNotesReminder extends BroadcastReceiver {
    /**
     * Key for the serialized note inside the "BUNDLE_KEY_ARGS" bundle, and for the note extra on
     * the LoginActivity intents built here and in BootReceiverReminder.
     */
    public static final String NOTE_KEY = "notebook_key";
    public static final String NOTE_FROMWHERE_KEY = "fromwhere_key";
    public static final String CHANNEL_REMINDER_ONE_ID = "com.velbevex.notesapp.coolnote.private.ZNOTESREMINDER";
    public static final String CHANNEL_ONE_REMINDER_NAME = "Znotes Reminders";
    private NoteDatabase db;
    private Prefs prefs;
    private NotebookData ext_note = null;
    /**
     * Request code for every content PendingIntent here and in BootReceiverReminder. getActivities
     * keys a PendingIntent on the last intent in the array, and that intent's action holds the
     * reminder id, so different notes still get separate PendingIntents.
     */
    private int PENDING_CALL = 795;
    Uri sound = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        db = new NoteDatabase(context);
        Log.e("Reminder", "Alarm received");
        prefs = new Prefs(context);
        // Used both as the channel sound on O and later and as the builder's sound, which only
        // versions before O honor.
        sound = Uri.parse(prefs.getSavedRingtone());

        try {
            Log.e("Znotes"," Ringtone uri is "+sound.toString());
        } catch (Exception e) {

            e.printStackTrace();
        }


        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Filled by BootReceiverReminder, which puts the note under NOTE_KEY and an origin flag of
        // 1 under NOTE_FROMWHERE_KEY.
        Bundle args = intent.getBundleExtra("BUNDLE_KEY_ARGS");

        if (args != null) {
            ext_note = (NotebookData) args.getSerializable(NOTE_KEY);

        }

        // Same formula BootReceiverReminder uses, so a missed-reminder notice and this
        // notification replace each other; note id 3 gives 15000000. Java int multiplication wraps
        // past Integer.MAX_VALUE, which happens from note id 430 on.
        int reminderId = ext_note.getId()*5000000;

        if (ext_note == null) {
            Log.e("Reminder", "ext_note is null");
        }

        // The reminder is marked consumed in the stored note before anything is shown. A reboot then
        // won't re-fire it, and edits made since the alarm was set stay.
        db.updateReminderColumn(ext_note.getId());
        // Read from the database instead of using the serialized copy; when this is null, the
        // channel is still rebuilt but nothing is posted.
        NotebookData note = db.getSingleNote(ext_note.getId());


        // recreate the reminder channel so the saved ringtone is applied

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            // A channel's sound can't be changed once it is created, and recreating a deleted id
            // brings back its old settings, so an existing channel is deleted and a fresh UUID id
            // is stored before the channel is created again.
            if(notificationManager.getNotificationChannel(prefs.getReminderchannel())!=null){
                Log.e("Znotes"," Notification channel exists");

                notificationManager.deleteNotificationChannel(prefs.getReminderchannel());
                String channelId = UUID.randomUUID().toString();
                prefs.setReminderchannel(channelId);

            }
            else{
                Log.e("Znotes"," Notification channel does not exists");
            }

            NotificationChannel notificationChannel = new NotificationChannel(prefs.getReminderchannel(),
                    CHANNEL_ONE_REMINDER_NAME,
                    NotificationManager.IMPORTANCE_HIGH);


            // This PRIVATE setting is overwritten by the later VISIBILITY_PUBLIC calls; the last
            // call decides.
            notificationChannel
                    .setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationChannel.enableLights(true);

            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel
                    .setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            notificationChannel.setSound(sound,audioAttributes);
            notificationChannel.setShowBadge(true);
            notificationChannel
                    .setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);

        }







        if (note != null) {
            final String title = context.getString(R.string.app_name);
            final String notecontent = note.getContent();


            // Reads the channel id after any rebuild above, so the notification lands on the
            // channel that carries the new sound.
            final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, prefs.getReminderchannel())
                    .setSmallIcon(R.drawable.ic_clock)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.notificationlarge))
                    .setContentText(notecontent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(context.getString(R.string.reminder))
                    .setSound(sound)
                    .setColor(Color.argb(255, 32, 128, 200));

            if (!TextUtils.isEmpty(title)) {
                notificationBuilder.setContentTitle(title);
            } else {
                notificationBuilder.setContentTitle(context.getString(R.string.app_name));
            }

            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(notecontent));


            Log.d("NOTIFICATION ID", String.valueOf(reminderId));
            // resultIntent is the back-stack base; launchIntent, last in the array, is the
            // activity shown on tap and receives the fresh note plus the "comesfromreminder"
            // marker.
            Intent resultIntent = new Intent(context, MainActivity.class);
            Intent launchIntent = new Intent(context, LoginActivity.class);
            launchIntent.putExtra(NOTE_KEY, note);
            launchIntent.putExtra("comesfromreminder", "reminder");
            launchIntent.setAction("REMINDER_NOTE_" + reminderId);
            Intent[] resultIntents = new Intent[]{resultIntent, launchIntent};
            // With FLAG_UPDATE_CURRENT, an existing PendingIntent for this reminder keeps its
            // identity but gets this note as its extras.
            PendingIntent pIntent = PendingIntent.getActivities(context, PENDING_CALL, resultIntents, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(pIntent);


            notificationBuilder.setAutoCancel(true);
            // Swiping the notification away sends a broadcast to BootReceiverReminder, which
            // reschedules pending reminders and reposts tray notes; request code reminderId keeps
            // one such PendingIntent per note.
            Intent deleteIntent = new Intent(context, BootReceiverReminder.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reminderId, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setDeleteIntent(pendingIntent);
            notificationBuilder.setChannelId(prefs.getReminderchannel());
            notificationBuilder.setSound(sound);
            // Posted under reminderId, so a later reminder for the same note replaces this one.
            notificationManager.notify(reminderId, notificationBuilder.build());

        }
    }

}
