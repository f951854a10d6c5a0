/*
 * Tests the local zip backup and restore through ActivityLocalBackup, with and without a password.
 * Documents answers for the authority "documents": a document URI names a file of the cache dir,
 * which the app reads and writes through openFile. pick answers the picker request the screen
 * started. The job then runs in the app's WorkManager, and finished waits for its toast and checks
 * the job's final state.
 */
package com.velbevex.notesapp.coolnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.GridView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.velbevex.notesapp.coolnote.backups.SyncCheck;
import com.velbevex.notesapp.coolnote.backupszip.ActivityLocalBackup;
import com.velbevex.notesapp.coolnote.backupszip.BackupRestoreHelperZipwithPassword;
import com.velbevex.notesapp.coolnote.ui.MainActivity;
import com.velbevex.notesapp.coolnote.utils.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class LocalBackupTest extends AppTest {

    /**
     * The user's documents, as the system's document picker hands them out: each one is a file of
     * the cache, which the picker's delete call removes.
     */
    public static class Documents extends ContentProvider {
        static File file(Context context, Uri document) {
            return new File(context.getCacheDir(), document.getLastPathSegment());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The mode string the app asks for, such as r or w, is turned into the matching
            // ParcelFileDescriptor flags.
            return ParcelFileDescriptor.open(file(getContext(), uri), ParcelFileDescriptor.parseMode(mode));
        }

        /** DocumentsContract.deleteDocument's call: the method and the key of the document. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Any other method is ignored, and null is returned in every case.
            if ("android:deleteDocument".equals(method)) {
                file(getContext(), (Uri) extras.getParcelable("uri")).delete();
            }
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every document reports the zip type, whatever its name.
            return "application/zip";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static Uri document(String name) {
        // The authority must match the one backupScreen registers with setupContentProvider, or no
        // provider answers the URI.
        return Uri.parse("content://documents/" + name);
    }

    /** Picks the document that the screen asked for, as the user does in the document picker. */
    private void pick(Activity screen, String action, Uri document) {
        // Throws a NullPointerException when the screen started no activity for a result.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(action, asked.getAction());
        // RESULT_OK with the document as data is what the picker returns when the user chooses
        // that document.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(document));
        idle();
    }

    private Activity backupScreen() throws Exception {
        // Both storage permissions are granted before the screen starts, so its permission checks
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The provider is registered before main(), so it exists by the time the app opens a
        // document URI.
        Robolectric.setupContentProvider(Documents.class, "documents");
        MainActivity main = main();
        main.onNavigationItemSelected(main.binding.navView.getMenu().findItem(R.id.nav_localbackup));
        return AppHost.startNext(main);
    }

    /** Waits while the app's own WorkManager does the named job, until it succeeded and said so. */
    private void finished(String work, String message) throws Exception {
        // The toast comes first. The state check then makes sure the unique work ended as
        // SUCCEEDED, not only that a toast appeared.
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(WorkInfo.State.SUCCEEDED, state(WorkManager.getInstance(context), work));
    }

    @Test
    public void backupOfTwoNotesAndTheSettingsBringsThemBackAfterOneIsDeleted() throws Exception {
        note("second note", 2);
        Prefs prefs = new Prefs(context);
        prefs.setPasswordApp("1357");
        Activity backup = backupScreen();
        assertTrue(backup instanceof ActivityLocalBackup);

        File zip = new File(context.getCacheDir(), "picked.zip");
        backup.findViewById(R.id.backupbutton).performClick();
        pick(backup, Intent.ACTION_CREATE_DOCUMENT, document("picked.zip"));
        // The message must match the app's toast exactly, leading space included.
        finished("BackupworkerzipPassword", " Database backup was sucessful");
        backup.findViewById(R.id.backupbutton).performClick();
        Intent again = shadowOf(backup).getNextStartedActivityForResult().intent;
        // A cancelled second pick must leave the earlier backup file in place.
        shadowOf(backup).receiveResult(again, Activity.RESULT_CANCELED, null);
        assertTrue(zip.exists());
        List<String> entries = new ArrayList<>();
        try (ZipFile archive = new ZipFile(zip)) {
            for (ZipEntry entry : java.util.Collections.list(archive.entries())) {
                entries.add(entry.getName());
            }
        }
        // The archive must hold the database entry and the preferences file; the list of entries
        // serves as the failure message.
        assertTrue(entries.toString(), entries.contains("coolnote"));
        assertTrue(entries.toString(), entries.contains("preferenceBackup.xml"));

        db.delete(find("second note").getId());
        prefs.setPasswordApp("");
        // One note remains besides the deleted one, so a count of 2 after the restore shows the
        // deleted note came back.
        assertEquals(1, db.query().size());

        backup.findViewById(R.id.restorebutton).performClick();
        pick(backup, Intent.ACTION_OPEN_DOCUMENT, document("picked.zip"));
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress shows for as long as the restore runs.
        waitFor(() -> {
            boolean done = " Restoring database was sucessful".equals(ShadowToast.getTextOfLatestToast());
            // Each poll also checks that the progress dialog stays up until the success toast
            // appears.
            assertTrue(done || progress.isShowing());
            return done;
        });
        assertFalse(progress.isShowing());
        assertEquals(2, db.query().size());
        find("second note");
        assertEquals("1357", prefs.getPasswordApp());
        // A new MainActivity loads the restored database, so its grid must show both notes.
        GridView grid = main().findViewById(R.id.frag_note_list);
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void aBackupWithAPasswordIsEncryptedAndComesBackWithIt() throws Exception {
        note("secret note", 0);
        Activity backup = backupScreen();
        BackupRestoreHelperZipwithPassword helper =
                new BackupRestoreHelperZipwithPassword(backup, (SyncCheck) backup);
        // The flag and the password ask for an encrypted zip, which zip4j must then report as
        // encrypted.
        helper.DoBackupWork(document("locked.zip"), true, "s3cret");
        finished("BackupworkerzipPassword", " Database backup was sucessful");
        assertTrue(new net.lingala.zip4j.ZipFile(new File(context.getCacheDir(), "locked.zip")).isEncrypted());

        db.delete(find("secret note").getId());
        // The restore is given the same password the backup used.
        helper.DoRestoreWork(document("locked.zip"), true, "s3cret");
        finished("BackupworkerunzipPassword", " Restoring database was sucessful");
        find("secret note");
    }

    @Test
    public void aZipWithoutTheNotesIsNoSuccessfulRestoreAndFoldersInsideAreUnpacked() throws Exception {
        File zip = new File(context.getCacheDir(), "other.zip");
        // putNextEntry closes the previous entry itself, so the folder entry stays empty and the
        // file entry holds the text.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("photos/"));
            out.putNextEntry(new ZipEntry("photos/one.txt"));
            out.write("one".getBytes());
        }
        Activity backup = backupScreen();
        backup.findViewById(R.id.restorebutton).performClick();
        pick(backup, Intent.ACTION_OPEN_DOCUMENT, document("other.zip"));
        WorkManager work = WorkManager.getInstance(context);
        // isFinished is true for any end state, success or not, and this job is expected to fail.
        waitFor(() -> state(work, "BackupworkerunzipPassword").isFinished());
        assertEquals(WorkInfo.State.FAILED, state(work, "BackupworkerunzipPassword"));
        // Still one note, since the zip held no database to restore.
        assertEquals(1, db.query().size());
        // Folders inside the zip are unpacked under the app's external Znotes dir.
        assertTrue(new File(context.getExternalFilesDir("Znotes/"), "photos/one.txt").exists());
    }

    private static WorkInfo.State state(WorkManager work, String name) {
        try {
            // Reads the first WorkInfo of the unique work. No WorkInfo, a failed future or an
            // interrupt all become an AssertionError.
            return work.getWorkInfosForUniqueWork(name).get().get(0).getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
