/*
 * Re-reads every note and restores reminder and tray state; reminder notifications from
 * AlarmReceiverNotesReminder also send it their delete broadcast. On O and later it first rebuilds
 * the shared reminder channel with the backup ringtone from Prefs, then walks db.query(). For each
 * note with a reminder, a past time yields a missed-reminder notification and a database update,
 * while a future time schedules an exact alarm that delivers the note to
 * AlarmReceiverNotesReminder. Independently, every note flagged for the tray gets an ongoing
 * notification on NoteShowFragment's channel.
 */
package com.velbevex.notesapp.coolnote.receiver;

import android.app.AlarmManager;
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

import androidx.core.app.AlarmManagerCompat;
import androidx.core.app.NotificationCompat;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.db.NoteDatabase;
import com.velbevex.notesapp.coolnote.models.NotebookData;
import com.velbevex.notesapp.coolnote.ui.LoginActivity;
import com.velbevex.notesapp.coolnote.ui.MainActivity;
import com.velbevex.notesapp.coolnote.ui.NoteShowFragment;
import com.velbevex.notesapp.coolnote.utils.Prefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class BootReceiverReminder extends BroadcastReceiver {


    /**
     * Every note from db.query(), replaced on each onReceive.
     */
    List<NotebookData> list;
    /**
     * Same request code AlarmReceiverNotesReminder uses for its content PendingIntents; the launch
     * intent's action keeps each note's PendingIntent separate.
     */
    private int PENDING_CALL = 795;
    private NoteDatabase db;

    private Prefs prefs;

    @Override
    public void onReceive(Context context, Intent intent) {




        //get all notes and reset the alarms that are set
        db = new NoteDatabase(context);
        prefs = new Prefs(context);

        list = db.query();
        // The backup ringtone, not the saved one AlarmReceiverNotesReminder uses; since both
        // receivers rebuild the shared channel, its sound follows whichever receiver ran last.
        Uri backupRingtone = Uri.parse(prefs.getBackupRingtone());


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            // A channel's sound is fixed once it is created, so an existing channel is deleted and
            // replaced under a fresh UUID id stored in Prefs; the builders below read that new id.
            if(notificationManager.getNotificationChannel(prefs.getReminderchannel())!=null){
                Log.e("Znotes"," Notification channel exists");


                notificationManager.deleteNotificationChannel(prefs.getReminderchannel());
                String channelId = UUID.randomUUID().toString();
                prefs.setReminderchannel(channelId);

            }
            else{
                Log.e("Znotes"," Notification channel does not exists");
            }



            // Unlike the channel AlarmReceiverNotesReminder creates, this one has a description,
            // lights and vibration off, and a different name in system settings.
            String CHANNEL_ONE_NAME = "Channel Reminder";
            NotificationChannel notificationChannel = new NotificationChannel(prefs.getReminderchannel(), CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(context.getString(R.string.reminder_description));
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            notificationChannel.setSound(backupRingtone,audioAttributes);
            notificationChannel.setShowBadge(true);
            notificationChannel
                    .setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            notificationManager.createNotificationChannel(notificationChannel);

        }


        // Each note passes through two independent steps: an alarm or missed notice for its
        // reminder, then the tray notification.
        for (int k = 0; k < list.size(); k++) {

            NotebookData notes = list.get(k);
            // Same formula as AlarmReceiverNotesReminder; note id 2 gives notification and alarm
            // id 10000000, while the tray notification uses the plain id 2.
            int reminderId = notes.getId() * 5000000;
            int noteId = notes.getId();
            String title = context.getString(R.string.app_name);
            String notecontent = notes.getContent();
            Log.d("ID", String.valueOf(noteId));

            // "reminder_none" and the empty string both mean no reminder; a null reminder throws
            // NullPointerException here, before the try below.
            if (!notes.getReminder().equals("reminder_none") && !notes.getReminder().isEmpty()) {



                // Matches what AlarmReceiverNotesReminder reads: the note under NOTE_KEY inside
                // the "BUNDLE_KEY_ARGS" bundle, plus an origin flag of 1.
                final Intent notifIntent = new Intent(context, AlarmReceiverNotesReminder.class);
                final Bundle args = new Bundle();
                args.putInt(AlarmReceiverNotesReminder.NOTE_FROMWHERE_KEY, 1);
                args.putSerializable(AlarmReceiverNotesReminder.NOTE_KEY, notes);
                notifIntent.putExtra("BUNDLE_KEY_ARGS", args);


                // Reminder text holds weekday, month name, day, year and 24-hour time, parsed with
                // the default locale and time zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss");
                try {
                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTime(dateFormat.parse(notes.getReminder()));
                    Log.e(getClass().getName(), "Current time: " + System.currentTimeMillis());
                    // Only a time strictly earlier than now counts as missed; a time equal to now
                    // goes to the scheduling branch.
                    if (calendar.compareTo(Calendar.getInstance()) < 0) {
                        Log.e(getClass().getName(), "Missed alarm at " + notes.getReminder() + " for note id " + reminderId);
                        String subTextMissed = notes.getReminder();
                        //remind was missedd, only notify and dont set a new reminder
                        notes.setReminder("reminder_none");
                        NoteDatabase missedDb = new NoteDatabase(context);
                        missedDb.updateReminderColumn(noteId);

                        notifIntent.setAction("REMINDER_NOTE_" + reminderId);
                        // Goes on the rebuilt reminder channel, so on O and later it plays the
                        // backup ringtone; the original reminder text is the subtext instead of a
                        // timestamp.
                        NotificationCompat.Builder missedBuilder = new NotificationCompat.Builder(context, prefs.getReminderchannel())
                                .setSmallIcon(R.drawable.ic_notifications)
                                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.notificationlarge))
                                .setContentTitle(context.getString(R.string.notification_title_missed_reminder))
                                .setStyle(new NotificationCompat.BigTextStyle()
                                        .bigText(notes.getContent()))
                                .setContentText(notes.getContent())
                               .setSubText(subTextMissed)
                                .setShowWhen(false)
                                .setCategory(NotificationCompat.CATEGORY_ALARM)
                               .setColor(Color.argb(255, 32, 128, 200));

                        final Intent resultIntent = new Intent(context, MainActivity.class);

                        Intent launchIntent = new Intent(context, LoginActivity.class);
                        launchIntent.putExtra("comesfromreminder", "reminder").putExtra(AlarmReceiverNotesReminder.NOTE_KEY, notes);

                        launchIntent.setAction("REMINDER_NOTE_" + reminderId);

                        final Intent[] resultIntents = new Intent[]{resultIntent, launchIntent};


                        PendingIntent missedPendingIntent = PendingIntent.getActivities(context, PENDING_CALL, resultIntents, PendingIntent.FLAG_UPDATE_CURRENT);
                        missedBuilder.setSound(backupRingtone);
                        missedBuilder.setAutoCancel(true);
                        missedBuilder.setContentIntent(missedPendingIntent);
                        missedBuilder.setOngoing(false);
                        missedBuilder.setChannelId(prefs.getReminderchannel());


                        // This uses the same id as the note's reminder notification, so posting
                        // either one replaces the other.
                        notificationManager.notify(reminderId, missedBuilder.build());
                    }else{
                        Log.d(getClass().getName(), "Settings alarm at " + notes.getReminder() + " for note id " + reminderId);

                        // notifIntent has no action on this path, so request code reminderId alone
                        // separates one note's alarm from another's; running again replaces that
                        // note's earlier alarm, and FLAG_UPDATE_CURRENT puts in the freshly read
                        // note.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reminderId, notifIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // From Android M on, this variant fires at the exact time even in
                            // Doze; older versions use an exact alarm through AlarmManagerCompat.
                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            AlarmManagerCompat.setExact(alarmManager, AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }
                    }

                } catch (ParseException e) {
                    // Reminder text that doesn't fit the pattern is logged and skipped, with no
                    // alarm and no missed notice, but the tray step below still runs.
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }


            }


            // Runs whatever happened to the reminder, with the same note object, so a note whose
            // reminder was just missed carries "reminder_none" in this intent.
            if(notes.getNoteintray()==1){
                NotificationCompat.Builder building =new NotificationCompat.Builder(context,NoteShowFragment.CHANNEL_NOTIFICATION_ONE_ID)
                        .setSmallIcon(R.drawable.ic_notifications)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                                R.mipmap.notificationlarge)).
                                setStyle(new NotificationCompat.BigTextStyle().bigText(notecontent)).setContentText(notecontent)

                        .setShowWhen(false)
                        .setCategory(NotificationCompat.CATEGORY_REMINDER)
                        .setColor(Color.argb(255, 32, 128, 200));

                if (!TextUtils.isEmpty(title)) {
                    building.setContentTitle(title);
                } else {
                    building.setContentTitle(context.getString(R.string.app_name));
                }
                // Opens LoginActivity directly, without the MainActivity back stack that reminders
                // use, and marks it with "comesfromnotesnotification".
                final Intent resultIntent =new Intent(context,LoginActivity.class);

                resultIntent.putExtra(AlarmReceiverNotesReminder.NOTE_KEY, notes);
                resultIntent.putExtra("comesfromnotesnotification","notificationnotes");

                // The action makes the intent distinct per note, and FLAG_CANCEL_CURRENT with
                // request code noteId cancels any earlier PendingIntent for this note, so only the
                // new one with fresh extras works.
                resultIntent.setAction("ACTION_NOTE_" + reminderId);

                building.setContentIntent(PendingIntent.getActivity(context,noteId,resultIntent,PendingIntent.FLAG_CANCEL_CURRENT));
                // Ongoing and given no delete intent, so unlike reminder notifications it never
                // calls back into this receiver.
                building.setOngoing(true);
                building.setChannelId(NoteShowFragment.CHANNEL_NOTIFICATION_ONE_ID);
                // The note id, as NoteShowFragment posts and cancels the tray note with it.
                notificationManager.notify(noteId,building.build());
            }



        }


    }
}
