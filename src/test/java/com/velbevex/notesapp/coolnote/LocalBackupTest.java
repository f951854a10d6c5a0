package com.velbevex.notesapp.coolnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.velbevex.notesapp.coolnote.backupszip.ActivityLocalBackup;
import com.velbevex.notesapp.coolnote.ui.MainActivity;
import com.velbevex.notesapp.coolnote.utils.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class LocalBackupTest extends AppTest {

    /** Picks the document that the screen asked for: the file stands in for the user's choice. */
    private void pick(Activity screen, String action, File document) {
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(action, asked.getAction());
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        idle();
    }

    /** Waits while the app's own WorkManager does the named job, until it succeeded and said so. */
    private void finished(String work, String message) throws Exception {
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(WorkInfo.State.SUCCEEDED,
                WorkManager.getInstance(context).getWorkInfosForUniqueWork(work).get().get(0).getState());
    }

    @Test
    public void backupOfTwoNotesAndTheSettingsBringsThemBackAfterOneIsDeleted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        note("second note", 2);
        Prefs prefs = new Prefs(context);
        prefs.setPasswordApp("1357");
        MainActivity main = main();
        main.onNavigationItemSelected(main.binding.navView.getMenu().findItem(R.id.nav_localbackup));
        Activity backup = AppHost.startNext(main);
        assertTrue(backup instanceof ActivityLocalBackup);

        File zip = new File(context.getCacheDir(), "picked.zip");
        backup.findViewById(R.id.backupbutton).performClick();
        pick(backup, Intent.ACTION_CREATE_DOCUMENT, zip);
        finished("BackupworkerzipPassword", " Database backup was sucessful");
        List<String> entries = new ArrayList<>();
        try (ZipFile archive = new ZipFile(zip)) {
            for (ZipEntry entry : java.util.Collections.list(archive.entries())) {
                entries.add(entry.getName());
            }
        }
        assertTrue(entries.toString(), entries.contains("coolnote"));
        assertTrue(entries.toString(), entries.contains("preferenceBackup.xml"));

        db.delete(find("second note").getId());
        prefs.setPasswordApp("");
        assertEquals(1, db.query().size());

        backup.findViewById(R.id.restorebutton).performClick();
        pick(backup, Intent.ACTION_OPEN_DOCUMENT, zip);
        finished("BackupworkerunzipPassword", " Restoring database was sucessful");
        assertEquals(2, db.query().size());
        find("second note");
        assertEquals("1357", prefs.getPasswordApp());
        GridView grid = main().findViewById(R.id.frag_note_list);
        assertEquals(2, grid.getAdapter().getCount());
    }
}
