/*
 * Runs the Drive backup and restore flows against LocalDriveServer, a local HTTP replacement for
 * the Drive API. Each test starts the server, points the Drive root URL in Prefs at it and opens
 * the Drive screen. Robolectric only records the services a tap starts, so runStartedService
 * builds and starts them. The tests then poll the active flags in Prefs until the work ends.
 * Results are read from the notification the app posts, from Prefs, and from the server itself
 * through fromDrive.
 */
package com.velbevex.notesapp.coolnote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Switch;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.SignInActivity;
import com.velbevex.notesapp.coolnote.ui.MainActivity;
import com.velbevex.notesapp.coolnote.utils.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import drivereplacement.LocalDriveServer;

public class DriveTest extends AppTest {
    private LocalDriveServer drive;
    private Prefs prefs;
    private MainActivity main;

    @Before
    public void startDrive() throws Exception {
        // 0 is passed as the port, and the real one is read back from port() wherever a URL is
        // built.
        drive = LocalDriveServer.start(0);
        prefs = new Prefs(context);
        // This must be set before openDrive, so that the screen and the services it starts reach
        // this server.
        prefs.setDriveRootUrl("http://127.0.0.1:" + drive.port() + "/");
        openDrive();
    }

    private void openDrive() throws Exception {
        main = main();
        main.onNavigationItemSelected(main.binding.navView.getMenu().findItem(R.id.nav_gdrive));
        idle();
    }

    /** Taps backup and runs the backup service until it is done. */
    private void backUp() throws InterruptedException {
        main.findViewById(R.id.backup_button).performClick();
        runStartedService();
        // The service works off the main looper, so waitFor keeps idling until the backup-active
        // flag is cleared.
        waitFor(() -> !prefs.getGdriveBackupActive());
    }

    @After
    public void stopDrive() {
        drive.stop();
    }

    /** Runs the service that the app started last, as Android would. */
    private void runStartedService() {
        // Takes the oldest recorded start; assertNotNull fails when the tap started no service.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        try {
            // create() followed by startCommand(0, 1) runs the service as the system starts it,
            // with no flags and start id 1.
            Robolectric.buildService(Class.forName(started.getComponent().getClassName())
                    .asSubclass(Service.class), started).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Asks the Drive replacement as the Drive client does. */
    private byte[] fromDrive(String call) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + drive.port() + call).openConnection();
        connection.setRequestProperty("Authorization", "Bearer test");
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    private void signInThroughTheStandIn() throws Exception {
        AppHost.start(new Intent(context, SignInActivity.class));
    }

    private String lastPushText() {
        // Throws a NullPointerException when no notification with this id has been posted yet.
        Notification push = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(2900);
        return push.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void theSwitchSignsInTheLocalAccountAndOutAgain() throws Exception {
        Switch signedIn = main.findViewById(R.id.backup_enabled_switch);
        assertFalse(main.findViewById(R.id.backup_button).isEnabled());
        signedIn.setChecked(true);
        // Back doesn't leave the switch on without an account: only the dialog's buttons close it.
        shownDialog().onBackPressed();
        assertTrue(shownDialog().isShowing());
        press(DialogInterface.BUTTON_POSITIVE);
        // The confirmation starts the sign-in screen for a result. The test starts that screen
        // itself and hands its result code and intent back to main, as Android does when the
        // screen returns.
        Intent signIn = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity screen = AppHost.start(signIn);
        shadowOf(main).receiveResult(signIn, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        assertEquals(context.getString(R.string.sign_in_success_message,
                context.getString(R.string.google_signin_account)), ShadowToast.getTextOfLatestToast());
        assertNotNull(GoogleSignIn.getLastSignedInAccount(context));
        assertTrue(main.findViewById(R.id.backup_button).isEnabled());
        // With no backup on Drive yet, signing in starts the first one.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);

        // Unchecking asks for confirmation too. Signing out completes asynchronously, so the test
        // waits for its toast before checking the account.
        signedIn.setChecked(false);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> context.getString(R.string.sign_out_message).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(GoogleSignIn.getLastSignedInAccount(context));
        assertFalse(main.findViewById(R.id.backup_button).isEnabled());
    }

    @Test
    public void backupUploadsTheZipAndASecondBackupUpdatesTheSameFile() throws Exception {
        // Signing in and then reopening the screen gives the backup button an account to use.
        signInThroughTheStandIn();
        openDrive();
        backUp();
        String fileId = prefs.getGdriveFileID();
        assertFalse(fileId.isEmpty());
        assertEquals(context.getString(R.string.gdrive_database_updated), lastPushText());

        note("only in the second backup", 0);
        backUp();
        String listing = new String(fromDrive("/drive/v3/files"), StandardCharsets.UTF_8);
        // Splitting on the "id" key counts its occurrences. A listing with one file splits into
        // two pieces, so 1 means the second backup updated the existing file instead of adding
        // another.
        assertEquals(1, listing.split("\"id\"").length - 1);
        assertTrue(listing.contains("\"id\":\"" + fileId + "\""));
        File zip = new File(context.getExternalFilesDir("ZnotesZipDir/"), context.getString(R.string.databasezipfile));
        // The downloaded content must equal, byte for byte, the zip the app last wrote to its
        // external files dir.
        assertArrayEquals(Files.readAllBytes(zip.toPath()), fromDrive("/drive/v3/files/" + fileId + "?alt=media"));

        // The user empties the Drive: that backup fails, the next one uploads a new file.
        drive.stop();
        // A fresh server holds no files, so the file id stored in Prefs now points at nothing.
        drive = LocalDriveServer.start(0);
        prefs.setDriveRootUrl("http://127.0.0.1:" + drive.port() + "/");
        backUp();
        assertEquals(context.getString(R.string.gdrive_upload_database_error), lastPushText());
        backUp();
        assertEquals(context.getString(R.string.gdrive_database_updated), lastPushText());
        // The id of the new upload, stored in Prefs, must appear in the fresh server's listing.
        assertTrue(new String(fromDrive("/drive/v3/files"), StandardCharsets.UTF_8).contains(prefs.getGdriveFileID()));
    }

    @Test
    public void restoreAfterConfirmationBringsTheNotesAndSettingsBack() throws Exception {
        signInThroughTheStandIn();
        note("kept on drive", 1);
        // Settings are part of the backup, so the password is checked again after the restore.
        prefs.setPasswordApp("8080");
        openDrive();
        backUp();

        // The note and the password are removed locally, so the restore has something to bring
        // back.
        db.delete(find("kept on drive").getId());
        prefs.setPasswordApp("");
        // A stored id of a backup that is gone: that restore fails, the next one searches.
        prefs.setGdriveFileID("gone");
        main.findViewById(R.id.restore_button).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        runStartedService();
        waitFor(() -> !prefs.getGdriveRestoreActive());
        assertEquals(context.getString(R.string.gdrive_database_import_error), lastPushText());
        main.findViewById(R.id.restore_button).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        runStartedService();
        waitFor(() -> !prefs.getGdriveRestoreActive());
        find("kept on drive");
        assertEquals("8080", prefs.getPasswordApp());
        // After the search, the id of the file that was found is stored again.
        assertNotEquals("", prefs.getGdriveFileID());
    }
}
