/*
 * Checks the note widget from end to end through Robolectric's fake AppWidgetManager. A widget is
 * created, its configure screen is started with the widget id, a note is picked by content, and
 * the rendered widget view is then read for text and colour. Further tests check that the manifest
 * wires up the configure screen and that tapping the widget goes through LoginActivity to the
 * editor. Others check that saving a note refreshes its widget, that removing the widget frees the
 * note, and that a note on a live widget cannot be deleted. The helpers context, db, note, main,
 * idle, press and shownDialog come from AppTest.
 */
package com.velbevex.notesapp.coolnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.velbevex.notesapp.coolnote.configs.ColorCodes;
import com.velbevex.notesapp.coolnote.models.NotebookData;
import com.velbevex.notesapp.coolnote.notewidgets.SelectNoteForWidgetActivity;
import com.velbevex.notesapp.coolnote.notewidgets.WidgetNote;
import com.velbevex.notesapp.coolnote.ui.LoginActivity;
import com.velbevex.notesapp.coolnote.ui.MainActivity;
import com.velbevex.notesapp.coolnote.ui.NoteEditActivity;
import com.velbevex.notesapp.coolnote.ui.NoteShowActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAppWidgetManager;

public class WidgetTest extends AppTest {

    private ShadowAppWidgetManager widgets() {
        // Robolectric's shadow keeps the fake widgets and the views they render.
        return shadowOf(AppWidgetManager.getInstance(context));
    }

    /** Places a widget on the home screen and picks the note in its configure screen. */
    private int placeWidgetWith(String content) throws Exception {
        // createWidget hands out a new widget id bound to WidgetNote and the widget_note layout.
        int widgetId = widgets().createWidget(WidgetNote.class, R.layout.widget_note);
        // The configure screen is started with the configure action and the widget id, the way a
        // home screen starts it after a widget is dropped.
        Activity configure = AppHost.start(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(context, SelectNoteForWidgetActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        assertEquals(context.getString(R.string.widget_choose_note),
                ((Toolbar) configure.findViewById(R.id.toolbar)).getTitle().toString());
        GridView grid = configure.findViewById(R.id.frag_note_list);
        // Clicks every item whose content equals the given text. If none matches, nothing is
        // clicked and the result-code check below fails. getChildAt(i) expects row i to be laid
        // out.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((NotebookData) grid.getAdapter().getItem(i)).getContent().equals(content)) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        // A configure activity has to return RESULT_OK for the home screen to keep the widget, so
        // this checks that picking the note finished configuration.
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        return widgetId;
    }

    private String widgetText(int widgetId) {
        // Reads the text from the view Robolectric rendered for that widget id.
        return ((TextView) widgets().getViewFor(widgetId).findViewById(R.id.tvItem)).getText().toString();
    }

    @Test
    public void theManifestDeclaresTheProviderWithItsConfigureScreen() throws Exception {
        ActivityInfo provider = context.getPackageManager().getReceiverInfo(
                new ComponentName(context, WidgetNote.class), PackageManager.GET_META_DATA);
        // The receiver's metadata holds the resource id of the appwidget-provider XML. The loop
        // skips to its first start tag, the root element, whose android:configure attribute is
        // then read.
        XmlResourceParser xml = context.getResources().getXml(provider.metaData.getInt("android.appwidget.provider"));
        while (xml.getEventType() != XmlResourceParser.START_TAG) {
            xml.next();
        }
        assertEquals(SelectNoteForWidgetActivity.class.getName(),
                xml.getAttributeValue("http://schemas.android.com/apk/res/android", "configure"));
        // The configure action resolved inside the package must also reach the same activity, not
        // just the class named in the XML.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(context.getPackageName());
        assertEquals(SelectNoteForWidgetActivity.class.getName(),
                context.getPackageManager().resolveActivity(configure, 0).activityInfo.name);
    }

    @Test
    public void theConfigureScreenOffersNotesOnNoWidgetAndTheChosenOneShowsInItsColours() throws Exception {
        NotebookData note = note("on the home screen", 3);
        int first = placeWidgetWith("on the home screen");
        assertEquals("on the home screen", widgetText(first));
        // Colour index 3 of the note must become the widget's background, taken from the same
        // ColorCodes table.
        assertEquals(ColorCodes.sBackGrounds[3],
                ((ColorDrawable) widgets().getViewFor(first).findViewById(R.id.colorNote).getBackground()).getColor());

        widgets().createWidget(WidgetNote.class, R.layout.widget_note);
        // The second widget's id is taken as first + 1, following the sequential ids createWidget
        // hands out.
        Activity second = AppHost.start(new Intent(context, SelectNoteForWidgetActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, first + 1));
        GridView offered = second.findViewById(R.id.frag_note_list);
        assertEquals(1, offered.getAdapter().getCount());
        // Only one note is offered, and it is not the pinned one, so a note already on a widget is
        // left out of the choice.
        assertTrue(((NotebookData) offered.getAdapter().getItem(0)).getId() != note.getId());
    }

    @Test
    public void tappingTheWidgetOpensItsNoteThroughTheLockScreen() throws Exception {
        note("tap me", 0);
        int widgetId = placeWidgetWith("tap me");
        // Clicking colorNote fires the widget's click intent, and Robolectric records the started
        // activity on the application.
        widgets().getViewFor(widgetId).findViewById(R.id.colorNote).performClick();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), tap.getComponent().getClassName());
        // The tap intent opens LoginActivity; startNext follows it to the screen login opens next.
        Activity editor = AppHost.startNext(AppHost.start(tap));
        assertTrue(editor instanceof NoteEditActivity);
        Bundle args = editor.getIntent().getBundleExtra("BUNDLE_KEY_ARGS");
        assertEquals("tap me", ((NotebookData) args.getSerializable("notebook_key")).getContent());
    }

    @Test
    public void anEditedNoteRefreshesItsWidgetAndRemovingTheWidgetFreesTheNote() throws Exception {
        NotebookData note = note("first text", 0);
        int widgetId = placeWidgetWith("first text");
        // The note is re-read after placement so the save starts from the stored row rather than
        // the object built before the widget existed.
        note = db.getSingleNote(note.getId());
        note.setContent("second text");
        db.save(note);
        assertEquals("second text", widgetText(widgetId));

        // Calls the provider's onDeleted directly, as the system does when the widget is removed.
        // The count of 2 shows the note is free again next to the other note.
        widgets().getAppWidgetProviderFor(widgetId).onDeleted(context, new int[]{widgetId});
        assertEquals(2, db.getNotesNotWidget().size());
    }

    @Test
    public void aNoteOnAWidgetIsNotDeletedFromTheListTheViewerOrTheTrash() throws Exception {
        NotebookData note = note("pinned", 0);
        placeWidgetWith("pinned");
        String banned = context.getString(R.string.banDeleteNote);

        MainActivity main = main();
        final GridView grid = main.findViewById(R.id.frag_note_list);
        int position = 0;
        // Finds the row of the pinned note, since the welcome note may come first.
        while (((NotebookData) grid.getAdapter().getItem(position)).getId() != note.getId()) {
            position++;
        }
        final View noteView = grid.getChildAt(position);
        // A copy in a final local is needed because the anonymous class can only capture
        // effectively final locals, and position changes in the loop.
        final int at = position;
        // A plain RoboMenuItem carries no menu info, so getMenuInfo is overridden to hand the
        // fragment the row's view and position, as a long-press on that row would.
        main.getSupportFragmentManager().findFragmentById(R.id.main_fraglayout).onContextItemSelected(
                new RoboMenuItem(R.id.context_delete) {
                    @Override
                    public ContextMenu.ContextMenuInfo getMenuInfo() {
                        return new AdapterView.AdapterContextMenuInfo(noteView, at, 0);
                    }
                });
        assertEquals(banned, shownMessage());

        Bundle args = new Bundle();
        args.putSerializable("notebook_key", db.getSingleNote(note.getId()));
        Activity viewer = AppHost.start(new Intent(context, NoteShowActivity.class).putExtra("BUNDLE_KEY_ARGS", args));
        shadowOf(viewer).clickMenuItem(R.id.public_menu_delete);
        assertEquals(banned, shownMessage());

        // The note is moved to the trash without a ban check, so the trash screen can be tested
        // next.
        db.setTrash(note.getId());
        main = main();
        main.onNavigationItemSelected(main.binding.navView.getMenu().findItem(R.id.nav_trash));
        // Lets the queued navigation finish so frag_note_list below is the trash list, not the old
        // one.
        idle();
        GridView trash = main.findViewById(R.id.frag_note_list);
        // The trashed note is expected as the only entry, at position 0.
        trash.performItemClick(trash.getChildAt(0), 0, 0);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(banned, shownMessage());
        // The note can still be read with its id, so it was not deleted.
        assertEquals(note.getId(), db.getSingleNote(note.getId()).getId());
    }

    @Test
    public void aNoteWhoseWidgetIsGoneCanBeDeleted() throws Exception {
        NotebookData note = note("once pinned", 0);
        // Widget id 77 is stored although no widget with that id was created, so the delete ban
        // must not hold.
        db.setIdWidget(note.getId(), 77);
        Bundle args = new Bundle();
        args.putSerializable("notebook_key", db.getSingleNote(note.getId()));
        Activity viewer = AppHost.start(new Intent(context, NoteShowActivity.class).putExtra("BUNDLE_KEY_ARGS", args));
        shadowOf(viewer).clickMenuItem(R.id.public_menu_delete);
        press(DialogInterface.BUTTON_POSITIVE);
        // An id of 0 from getSingleNote is what this test takes as the note being gone.
        assertEquals(0, db.getSingleNote(note.getId()).getId());
    }

    private static String shownMessage() {
        // Casts to the androidx AlertDialog, so a platform dialog here would throw
        // ClassCastException.
        AlertDialog dialog = (AlertDialog) shownDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
