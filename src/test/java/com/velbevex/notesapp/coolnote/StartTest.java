/*
 * Drives LoginActivity and checks what it leads to. Without a stored password it opens the main
 * screen with the welcome note. With an "app_password" preference, only the matching typed text
 * lets the user through, and a decimal password can be typed key by key. A device-credential
 * confirmation is the other way in. Each test writes its preference or keyguard state before
 * starting the login screen, and AppHost.startNext reads which screen login opened.
 */
package com.velbevex.notesapp.coolnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.velbevex.notesapp.coolnote.models.NotebookData;
import com.velbevex.notesapp.coolnote.ui.LoginActivity;
import com.velbevex.notesapp.coolnote.ui.MainActivity;

import org.junit.Test;

public class StartTest extends AppTest {
    private Activity login() throws Exception {
        // Starts LoginActivity directly with an explicit intent rather than through the launcher
        // lookup.
        return AppHost.start(new Intent(context, LoginActivity.class));
    }

    @Test
    public void startOpensMainScreenWithTheWelcomeNote() throws Exception {
        Activity main = AppHost.startNext(login());
        assertTrue(main instanceof MainActivity);
        GridView grid = main.findViewById(R.id.frag_note_list);
        // A count of 1 means the welcome note is the only note in the list.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(context.getString(R.string.welcome_note_text),
                ((NotebookData) grid.getAdapter().getItem(0)).getContent());
        // Reading the rendered row checks the text that actually reached the grid's item view, not
        // just the adapter's data.
        TextView content = grid.getChildAt(0).findViewById(R.id.item_note_content);
        assertEquals(context.getString(R.string.welcome_note_text), content.getText().toString());
    }

    @Test
    public void appPasswordLetsTheRightEntryInAndKeepsAWrongOneOut() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("app_password", "1234").commit();
        Activity login = login();
        // Just opening the login screen with a stored password must start nothing.
        assertNull(shadowOf(login).getNextStartedActivity());
        TextView password = login.findViewById(R.id.login_pwd);
        password.setText("1235");
        // No button is pressed, so the wrong text "1235" must not be enough to start anything.
        // Only changing the text to the right value triggers the main screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        password.setText("1234");
        assertTrue(AppHost.startNext(login) instanceof MainActivity);
    }

    @Test
    public void aPasswordWithADecimalPartCanBeTypedOnTheNumberKeyboard() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("app_password", "12.5").commit();
        Activity login = login();
        TextView password = login.findViewById(R.id.login_pwd);
        // Each key is sent as a down and up pair. If the field's input type dropped the period,
        // the text would become "125" and would not match "12.5".
        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5}) {
            password.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            password.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertTrue(AppHost.startNext(login) instanceof MainActivity);
    }

    @Test
    public void pinButtonAsksForTheDeviceCredentialAndItsConfirmationLetsIn() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("app_password", "secret").commit();
        KeyguardManager keyguard = context.getSystemService(KeyguardManager.class);
        // Both flags are set before the login screen starts, so the app sees a secured device when
        // it builds the screen.
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        Activity login = login();
        login.findViewById(R.id.pinlogin).performClick();
        Intent asked = shadowOf(login).getNextStartedActivity();
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, asked.getAction());
        // Feeds RESULT_OK with no data back to the login screen, as if the user confirmed the
        // device credential.
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, null);
        assertTrue(AppHost.startNext(login) instanceof MainActivity);
    }
}
