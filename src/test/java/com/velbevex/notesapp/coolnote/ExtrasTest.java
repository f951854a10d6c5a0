/*
 * Covers three side features: a push message turned into a notification, the app-tip screens
 * reached from the drawer that link to store listings, and the Word export. The push test finds
 * the messaging service through the package manager and calls it directly. The tips test starts
 * each screen from a fresh MainActivity and records the links it opens. The export test reads the
 * written .docx back with Apache POI.
 */
package com.velbevex.notesapp.coolnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velbevex.notesapp.coolnote.exportfiles.ExportNotes;
import com.velbevex.notesapp.coolnote.ui.LoginActivity;
import com.velbevex.notesapp.coolnote.ui.MainActivity;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFHeader;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class ExtrasTest extends AppTest {

    @Test
    public void aPushMessagePostsANotificationThatOpensTheLockScreen() throws Exception {
        // The service is resolved by the messaging action within the app's package, so the test
        // follows whichever class the manifest registers for it.
        ResolveInfo service = context.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        FirebaseMessagingService messaging = Robolectric.setupService(
                Class.forName(service.serviceInfo.name).asSubclass(FirebaseMessagingService.class));
        messaging.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("title", "New version").addData("message", "Notes can now be exported").build());

        // The notification is looked up by id 0. If none was posted, the next line throws a
        // NullPointerException.
        Notification posted = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("New version", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Notes can now be exported", posted.extras.getString(Notification.EXTRA_TEXT));
        // The saved intent is the one wrapped in the notification's PendingIntent, that is, what a
        // tap on it starts.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void appTipsOpenFromTheDrawerLinkToTheStoreAndGoBack() throws Exception {
        // Each pair holds a drawer item id and the title string its screen must show.
        int[][] entries = {{R.id.nav_sudoku, R.string.play_sudoku_title}, {R.id.nav_wordsearch, R.string.word_search_game_title}};
        List<String> opened = new ArrayList<>();
        for (int[] entry : entries) {
            // A fresh MainActivity is started for each entry, since each tips screen is finished
            // at the end of its turn.
            MainActivity main = main();
            main.onNavigationItemSelected(main.binding.navView.getMenu().findItem(entry[0]));
            AppCompatActivity tips = (AppCompatActivity) AppHost.startNext(main);
            assertEquals(context.getString(entry[1]), tips.getSupportActionBar().getTitle().toString());
            tips.findViewById(R.id.getfiledude).performClick();
            opened.add(shadowOf(tips).getNextStartedActivity().getDataString());
            // android.R.id.home is the action bar's up button; selecting it must finish the
            // screen.
            tips.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(tips.isFinishing());
        }
        assertEquals("market://details?id=org.sudokufreegrame", opened.get(0));
        assertEquals("market://details?id=net.wordsearchgamefree.wortspielgratis", opened.get(1));

        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=org.sudokufreegrame"));
        // With checkActivities on, starting the market link fails because nothing resolves it. The
        // test then expects the screen to open the https store page, which only the browser
        // handles.
        onlyABrowserFor(web);
        MainActivity main = main();
        main.onNavigationItemSelected(main.binding.navView.getMenu().findItem(R.id.nav_sudoku));
        Activity sudoku = AppHost.startNext(main);
        sudoku.findViewById(R.id.getfiledude).performClick();
        assertEquals(web.getDataString(), shadowOf(sudoku).getNextStartedActivity().getDataString());
    }

    @Test
    public void exportWritesTheNoteAsAWordDocumentWithTheAppHeader() throws Exception {
        Activity activity = main();
        final List<Boolean> results = new ArrayList<>();
        // Errors are ignored here: a failed export leaves results empty, and the check against
        // List.of(true) then fails.
        ExportNotes export = new ExportNotes(activity, context, new ExportNotes.ExportNotesListener() {
            @Override
            public void onErrorDoc(Exception exception) {
            }

            @Override
            public void onSuccessDoc(boolean success) {
                results.add(success);
            }
        });
        TextView note = new TextView(activity);
        note.setText("Meeting at ten");
        File docx = new File(context.getCacheDir(), "note.docx");
        // results is checked right after this call, so the listener must be called before
        // saveTheDoc returns.
        export.saveTheDoc(Uri.fromFile(docx), note);

        assertEquals(List.of(true), results);
        try (XWPFDocument document = new XWPFDocument(new FileInputStream(docx))) {
            assertTrue(document.getParagraphs().get(0).getText().contains("Meeting at ten"));
            XWPFHeader header = document.getHeaderList().get(0);
            assertTrue(header.getText().contains(context.getString(R.string.app_name)));
            // The header must carry the app name and exactly one picture.
            assertEquals(1, header.getAllPictures().size());
        }
    }
}
