/*
 * Robolectric tests for note reminders and tray notes, driven through the viewer's reminder
 * dialog. reminderDialog() opens a note in NoteShowActivity and picks the reminder menu item.
 * setReminder() then turns the switch on and confirms the date picker followed by the time picker,
 * which schedules an exact alarm aimed at AlarmReceiverNotesReminder. The tests also fire that
 * receiver by hand, follow notification tap intents into the login and editor screens, and send a
 * boot broadcast to check that stored reminders are handled again. A fired or missed reminder is
 * posted under note id × 5000000, while a tray note uses the note id itself.
 */
package com.velbevex.notesapp.coolnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Switch;

import com.velbevex.notesapp.coolnote.models.NotebookData;
import com.velbevex.notesapp.coolnote.receiver.AlarmReceiverNotesReminder;
import com.velbevex.notesapp.coolnote.ui.LoginActivity;
import com.velbevex.notesapp.coolnote.ui.NoteEditActivity;
import com.velbevex.notesapp.coolnote.ui.NoteShowActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class RemindersTest extends AppTest {
    /**
     * This pattern matches how reminders are stored on a note, so expected strings can be built
     * from a Calendar.
     */
    private static final SimpleDateFormat READABLE = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss");

    private AlarmManager alarms() {
        return context.getSystemService(AlarmManager.class);
    }

    private NotificationManager notifications() {
        return context.getSystemService(NotificationManager.class);
    }

    /** Opens the note in the viewer and its reminder dialog from the menu. */
    private android.app.Dialog reminderDialog(NotebookData note) throws Exception {
        Bundle args = new Bundle();
        // The bundle keys and the outer "BUNDLE_KEY_ARGS" extra are what the viewer reads to find
        // its note.
        args.putInt("fromwhere_key", 1);
        args.putSerializable("notebook_key", note);
        Activity viewer = AppHost.start(new Intent(context, NoteShowActivity.class).putExtra("BUNDLE_KEY_ARGS", args));
        shadowOf(viewer).clickMenuItem(R.id.action_reminder);
        return shownDialog();
    }

    /** Sets a reminder for tomorrow at 10:30 through the dialog's switch and pickers. */
    private Calendar setReminder(android.app.Dialog dialog) {
        ((Switch) dialog.findViewById(R.id.reminder_switch)).setChecked(true);
        Calendar when = Calendar.getInstance();
        // One day ahead keeps the alarm in the future, and zeroing seconds and milliseconds lets
        // the trigger time be compared to the exact millisecond.
        when.add(Calendar.DAY_OF_MONTH, 1);
        when.set(Calendar.HOUR_OF_DAY, 10);
        when.set(Calendar.MINUTE, 30);
        when.set(Calendar.SECOND, 0);
        when.set(Calendar.MILLISECOND, 0);
        ((DatePickerDialog) shownDialog()).updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH),
                when.get(Calendar.DAY_OF_MONTH));
        press(DialogInterface.BUTTON_POSITIVE);
        ((TimePickerDialog) shownDialog()).updateTime(10, 30);
        press(DialogInterface.BUTTON_POSITIVE);
        return when;
    }

    @Test
    public void reminderSwitchSetsAnExactAlarmKeepsTheReminderAndCancelsIt() throws Exception {
        NotebookData note = note("call the dentist", 0);
        android.app.Dialog dialog = reminderDialog(note);
        Calendar when = setReminder(dialog);
        // Only the alarm just set is scheduled, so the next alarm is that reminder.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms()).peekNextScheduledAlarm();
        assertEquals(when.getTimeInMillis(), alarm.getTriggerAtMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiverNotesReminder.class.getName(), fired.getComponent().getClassName());
        dialog.findViewById(R.id.dialogclosebutton).performClick();
        // Closing the dialog writes the reminder to the database in READABLE form.
        assertEquals(READABLE.format(when.getTime()), db.getSingleNote(note.getId()).getReminder());

        GridView grid = main().findViewById(R.id.frag_note_list);
        int shown = 0;
        // Walks the adapter to the note's position; the grid child at that index is then the
        // note's row, since the list starts at the first item.
        while (((NotebookData) grid.getAdapter().getItem(shown)).getId() != note.getId()) {
            shown++;
        }
        assertEquals(View.VISIBLE, grid.getChildAt(shown).findViewById(R.id.item_alarm).getVisibility());

        ((Switch) dialog.findViewById(R.id.reminder_switch)).setChecked(false);
        dialog.findViewById(R.id.dialogclosebutton).performClick();
        // Switching off and closing cancels the alarm and stores the "reminder_none" marker.
        assertNull(shadowOf(alarms()).peekNextScheduledAlarm());
        assertEquals("reminder_none", db.getSingleNote(note.getId()).getReminder());
    }

    @Test
    public void theFiredReminderPostsTheNoteAndItsTapOpensThatNote() throws Exception {
        NotebookData note = note("water the plants", 0);
        setReminder(reminderDialog(note));
        Intent fired = shadowOf(shadowOf(alarms()).peekNextScheduledAlarm().operation).getSavedIntent();
        // The content changes after the alarm is set, so the receiver must show the stored note
        // rather than a copy carried by the intent.
        note.setContent("water the plants twice");
        db.save(note);

        new AlarmReceiverNotesReminder().onReceive(context, fired);
        // Fired reminders post under note id × 5000000, for example id 3 → 15000000, which keeps
        // them apart from the tray notification posted under the bare id.
        Notification posted = shadowOf(notifications()).getNotification(note.getId() * 5000000);
        assertEquals("water the plants twice", posted.extras.getString(Notification.EXTRA_TEXT));
        NotebookData stored = db.getSingleNote(note.getId());
        // Firing clears the reminder and leaves the content as stored.
        assertEquals("reminder_none", stored.getReminder());
        assertEquals("water the plants twice", stored.getContent());

        Intent[] tap = shadowOf(posted.contentIntent).getSavedIntents();
        // The tap intent holds an activity stack, and its last intent opens the login screen
        // flagged with "comesfromreminder", which then leads on to the editor for that note.
        Intent login = tap[tap.length - 1];
        assertTrue(login.hasExtra("comesfromreminder"));
        Activity editor = AppHost.startNext(AppHost.start(login));
        assertTrue(editor instanceof NoteEditActivity);
        assertEquals(note.getId(), ((NotebookData) editor.getIntent().getBundleExtra("BUNDLE_KEY_ARGS")
                .getSerializable("notebook_key")).getId());
    }

    @Test
    public void notificationSwitchPutsTheNoteInTheTrayAndTakesItOut() throws Exception {
        NotebookData note = note("shopping list", 0);
        android.app.Dialog dialog = reminderDialog(note);
        ((Switch) dialog.findViewById(R.id.notification_switch)).setChecked(true);
        Notification tray = shadowOf(notifications()).getNotification(note.getId());
        assertEquals("shopping list", tray.extras.getString(Notification.EXTRA_TEXT));
        // A tray note is posted as ongoing, so it can't be swiped away.
        assertTrue((tray.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        ((Switch) dialog.findViewById(R.id.notification_switch)).setChecked(false);
        assertNull(shadowOf(notifications()).getNotification(note.getId()));
    }

    @Test
    public void tappingATrayNoteEditsTheNoteAsItIsStoredNow() throws Exception {
        NotebookData note = note("shopping list", 0);
        ((Switch) reminderDialog(note).findViewById(R.id.notification_switch)).setChecked(true);
        Notification tray = shadowOf(notifications()).getNotification(note.getId());
        // Re-reading the note keeps what the dialog stored, so saving the edit doesn't drop the
        // tray flag.
        note = db.getSingleNote(note.getId());
        note.setContent("shopping list, eggs");
        // A reminder far in the future must survive opening and leaving the editor unchanged.
        note.setReminder("Fri Jan 01 2100 10:30:00");
        db.save(note);

        // The tap runs through the login screen into the editor, which must show the content as
        // stored now, not as it was when posted.
        Activity editor = AppHost.startNext(AppHost.start(shadowOf(tray.contentIntent).getSavedIntent()));
        assertEquals("shopping list, eggs", ((EditText) editor.findViewById(R.id.note_detail_edit)).getText().toString());
        editor.onBackPressed();
        NotebookData stored = db.getSingleNote(note.getId());
        assertEquals("shopping list, eggs", stored.getContent());
        assertEquals("Fri Jan 01 2100 10:30:00", stored.getReminder());
    }

    @Test
    public void afterARebootFutureRemindersAreReArmedMissedOnesReportedAndTrayNotesReposted() throws Exception {
        Calendar future = Calendar.getInstance();
        future.add(Calendar.DAY_OF_MONTH, 2);
        Calendar past = Calendar.getInstance();
        // One reminder two days ahead and one a day ago; the missed note is also marked as in the
        // tray.
        past.add(Calendar.DAY_OF_MONTH, -1);
        NotebookData coming = note("coming", 0);
        coming.setReminder(READABLE.format(future.getTime()));
        db.save(coming);
        NotebookData missed = note("missed", 0);
        missed.setReminder(READABLE.format(past.getTime()));
        missed.setNoteintray(1);
        db.save(missed);

        // Limiting the broadcast to this package delivers it to the app's own boot receiver.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        idle();

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms()).peekNextScheduledAlarm();
        assertNotNull(alarm);
        // Comparing whole seconds is needed because READABLE drops milliseconds: a future time of
        // 10:00:05.678 is stored as 10:00:05, so the re-armed alarm fires at 10:00:05.000.
        assertEquals(future.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);
        Notification missedNote = shadowOf(notifications()).getNotification(missed.getId() * 5000000);
        assertEquals(context.getString(R.string.notification_title_missed_reminder),
                missedNote.extras.getString(Notification.EXTRA_TITLE));
        Intent[] tap = shadowOf(missedNote.contentIntent).getSavedIntents();
        assertTrue(tap[tap.length - 1].getComponent().getClassName().equals(LoginActivity.class.getName()));
        assertTrue(tap[tap.length - 1].hasExtra("comesfromreminder"));
        // A missed reminder is reported under id × 5000000 and then cleared, while the tray note
        // is posted again under its bare id.
        assertEquals("reminder_none", db.getSingleNote(missed.getId()).getReminder());
        assertEquals("missed", shadowOf(notifications()).getNotification(missed.getId())
                .extras.getString(Notification.EXTRA_TEXT));
    }
}
