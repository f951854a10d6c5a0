package com.velbevex.notesapp.coolnote;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.velbevex.notesapp.coolnote.db.NoteDatabase;
import com.velbevex.notesapp.coolnote.models.NotebookData;
import com.velbevex.notesapp.coolnote.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * What the app's tests share: the app as Android starts it, its database, and the dialogs it shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Context context;
    protected NoteDatabase db;

    @Before
    public void startApp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        AppHost.installProviders();
        db = new NoteDatabase(context);
    }

    @After
    public void closeApp() {
        AppHost.closeAll();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while the app's worker threads go on. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected MainActivity main() throws Exception {
        return (MainActivity) AppHost.start(new Intent(context, MainActivity.class));
    }

    /** Stores a new note and returns it as stored. */
    protected NotebookData note(String content, int color) {
        NotebookData data = new NotebookData();
        data.setContent(content);
        data.setColor(color);
        data.setUnixTime(System.currentTimeMillis());
        db.save(data);
        return find(content);
    }

    protected NotebookData find(String content) {
        for (NotebookData stored : db.query()) {
            if (stored.getContent().equals(content)) {
                return stored;
            }
        }
        throw new AssertionError("not stored: " + content);
    }

    /**
     * Leaves a browser as the only app that opens web links: starting an intent that no app
     * handles then fails, as on a device without the store app.
     */
    protected void onlyABrowserFor(Intent web) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    protected static Dialog shownDialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the dialog that is shown last. */
    protected static void press(int button) {
        Dialog dialog = shownDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(button).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(button).performClick();
        }
        idle();
    }
}
