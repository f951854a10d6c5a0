/*
 * Drives the categories screen of MainActivity against the real database. Each test starts the app
 * and selects the categories entry of the drawer. It then changes categories through the list, the
 * long-press dialog of a row or the add and edit screen, and checks both the rows shown and what
 * db holds. The helpers find rows and categories by title, so titles must be unique within a test.
 * Rows written straight to db appear in the list only after resume() has run the list fragment's
 * onResume again.
 */
package com.velbevex.notesapp.coolnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.velbevex.notesapp.coolnote.models.Categorie;
import com.velbevex.notesapp.coolnote.models.NotebookData;
import com.velbevex.notesapp.coolnote.ui.AddCategorieActivity;
import com.velbevex.notesapp.coolnote.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class CategoriesTest extends AppTest {
    private MainActivity main;

    @Before
    public void openCategories() throws Exception {
        // The flag is committed before main() runs, so the activity finds it already stored when
        // it is created.
        context.getSharedPreferences("localPreferences", 0).edit().putBoolean("whatsnewinfo1", false).commit();
        main = main();
        // Calls the drawer handler directly with the menu item, as a tap in the navigation view
        // would, then idles so the fragment change is carried out.
        main.onNavigationItemSelected(main.binding.navView.getMenu().findItem(R.id.nav_categories));
        idle();
    }

    private ListView list() {
        return main.findViewById(R.id.listView);
    }

    /**
     * Returns null when no category has that title, so a caller that chains getId() fails with a
     * NullPointerException.
     */
    private Categorie category(String title) {
        for (Categorie categorie : db.getListCategorie()) {
            if (categorie.getTitle().equals(title)) {
                return categorie;
            }
        }
        return null;
    }

    /** Long-presses the row of the category and picks an entry of its dialog. */
    private void longPress(String title, int option) {
        ListView list = list();
        // Fires the listener for each row whose title matches. If none matches, no dialog opens
        // and getLatestDialog returns whatever dialog was shown before. The row view passed is
        // child i, which matches adapter position i only while the list shows its first row at the
        // top.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((Categorie) list.getAdapter().getItem(i)).getTitle().equals(title)) {
                list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(i), i, 0);
            }
        }
        idle();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // The tests use entry 0 to open the editor and entry 1 to ask for a delete.
        options.getListView().performItemClick(null, option, option);
        idle();
    }

    private static String title(Activity screen) {
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString();
    }

    private void resume() {
        // Calling onResume directly makes the fragment run its resume code again, so the list
        // picks up rows written straight to db.
        main.getSupportFragmentManager().findFragmentById(R.id.main_fraglayout).onResume();
        idle();
    }

    @Test
    public void listShowsEachCategoryWithItsColourAndNoteCount() {
        NotebookData note = new NotebookData();
        note.setContent("filed");
        // Work is the second of the two starting categories, so its row is child 1 below.
        note.setcatId(category(context.getString(R.string.cat_name_work)).getId());
        db.save(note);
        resume();
        ListView list = list();
        assertEquals(2, list.getAdapter().getCount());
        TextView title = list.getChildAt(1).findViewById(R.id.textView1);
        assertEquals(context.getString(R.string.cat_name_work), title.getText().toString());
        // The subtitle is the count of notes in the category followed by the notes string: the one
        // filed note gives "1 " plus that string.
        assertEquals("1 " + context.getString(R.string.notes),
                ((TextView) list.getChildAt(1).findViewById(R.id.item_subtitle)).getText().toString());
        assertEquals(0xAAFFFFFF, ((ColorDrawable) list.getChildAt(1).findViewById(R.id.catitem).getBackground()).getColor());
    }

    @Test
    public void fabAddsACategoryAndALongPressEditsIt() throws Exception {
        main.findViewById(R.id.fabcat).performClick();
        // startNext starts the activity that main asked for, here the add screen requested by the
        // fab.
        Activity add = AppHost.startNext(main);
        assertTrue(add instanceof AddCategorieActivity);
        assertEquals(context.getString(R.string.category_add), title(add));
        ((EditText) add.findViewById(R.id.categoryNameEditText)).setText("Holidays");
        add.findViewById(R.id.categoryConfirmationCircularButton).performClick();
        assertTrue(add.isFinishing());
        resume();
        assertEquals(3, list().getAdapter().getCount());
        Categorie holidays = category("Holidays");

        longPress("Holidays", 0);
        Intent edit = shadowOf(main).getNextStartedActivity();
        // A missing extra reads as 0, which fails this check unless the category's id is 0.
        assertEquals(holidays.getId(), edit.getIntExtra("categoryID", 0));
        Activity editor = AppHost.start(edit);
        assertEquals(context.getString(R.string.category_edit), title(editor));
        EditText name = editor.findViewById(R.id.categoryNameEditText);
        assertEquals("Holidays", name.getText().toString());
        name.setText("Travel");
        editor.findViewById(R.id.categoryConfirmationCircularButton).performClick();
        assertEquals("Travel", db.getCategorieById(holidays.getId()).getTitle());
    }

    @Test
    public void aCategoryWithNotesIsNotDeletedAndAnEmptyOneIs() {
        Categorie work = category(context.getString(R.string.cat_name_work));
        NotebookData note = new NotebookData();
        note.setContent("filed");
        note.setcatId(work.getId());
        db.save(note);

        longPress(work.getTitle(), 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A category that still holds notes is refused with this toast, and both categories stay.
        assertEquals(context.getString(R.string.cat_not_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(2, db.getListCategorie().size());

        // Once its only note is removed, the same delete goes through and the list drops to one
        // row.
        db.delete(db.queryNotesByCategorieId(work.getId()).get(0).getId());
        longPress(work.getTitle(), 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        List<Categorie> left = db.getListCategorie();
        assertEquals(1, left.size());
        assertEquals(1, list().getAdapter().getCount());
    }
}
