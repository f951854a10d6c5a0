/*
 * Drives the note list, the editor and the viewer through the app's own screens and checks the
 * outcome in the database. The tests start MainActivity and reach notes through the grid of the
 * fragment in main_fraglayout. They open editors and viewers with AppHost.startNext and save a
 * note by pressing back. The app starts with one welcome note, so counts here are one higher than
 * the notes a test adds. For getIid the tests expect 1 for a favourite, 2 for a note in the trash
 * and 0 otherwise. A deleted note is expected to come back from getSingleNote with id 0.
 */
package com.velbevex.notesapp.coolnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velbevex.notesapp.coolnote.configs.ColorCodes;
import com.velbevex.notesapp.coolnote.models.NotebookData;
import com.velbevex.notesapp.coolnote.ui.LoginActivity;
import com.velbevex.notesapp.coolnote.ui.MainActivity;
import com.velbevex.notesapp.coolnote.ui.NoteBookFragment;
import com.velbevex.notesapp.coolnote.ui.NoteEditActivity;
import com.velbevex.notesapp.coolnote.ui.NoteShowActivity;
import com.velbevex.notesapp.coolnote.utils.Prefs;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class NotesTest extends AppTest {
    private GridView grid(Activity activity) {
        // The grid is looked up on the given activity at each call, since several tests start a
        // new MainActivity partway through.
        return activity.findViewById(R.id.frag_note_list);
    }

    private Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fraglayout);
    }

    /** Picks an item of the note list's context menu for the note at position. */
    private static void contextItem(Fragment fragment, int itemId, final View noteView, final int position) {
        // The fragment reads the note's view and position from the menu info, which a real
        // long-press fills in. This subclass supplies it with the given view and position and id
        // 0.
        fragment.onContextItemSelected(new RoboMenuItem(itemId) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(noteView, position, 0);
            }
        });
        idle();
    }

    private NotebookData stored(int id) {
        // Returns what getSingleNote gives for the id; the tests read an id of 0 in the result as
        // no stored note.
        return db.getSingleNote(id);
    }

    @Test
    public void fabWritesANewNoteWithItsColourAndCategoryAndTheListShowsIt() throws Exception {
        MainActivity main = main();
        main.binding.mainbar.fab.performClick();
        Activity editor = AppHost.startNext(main);
        assertTrue(editor instanceof NoteEditActivity);
        ((EditText) editor.findViewById(R.id.note_detail_edit)).setText("Buy milk");
        // The red button gives colour 2, which is checked below.
        editor.findViewById(R.id.note_detail_img_red).performClick();
        ((Spinner) editor.findViewById(R.id.item_category)).setSelection(1);
        idle();
        // Back saves the note and finishes the editor.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());

        NotebookData saved = find("Buy milk");
        assertEquals(2, saved.getColor());
        assertEquals(context.getString(R.string.cat_name_work), db.getCategorieById(saved.getcatId()).getTitle());
        // A fresh MainActivity loads the list again, which holds the welcome note and the new one.
        assertEquals(2, grid(main()).getAdapter().getCount());
    }

    @Test
    public void aNewNoteLeftEmptyIsNotStored() throws Exception {
        Activity editor = AppHost.start(new Intent(context, NoteEditActivity.class));
        editor.onBackPressed();
        // Back on an empty new note stores nothing, so the welcome note stays the only one.
        assertEquals(1, db.query().size());
    }

    @Test
    public void freeNotesRunOutForUnpaidUsersWithoutAdsButEditsGoOn() {
        Prefs prefs = new Prefs(context);
        // With one free note left, saving a new note uses it up.
        prefs.setDemoAppCount(1);
        NotebookData first = note("first", 0);
        assertEquals(0, prefs.getDemoAppCount());
        NotebookData second = new NotebookData();
        second.setContent("second");
        // With the count at 0, a new note is still stored and an edit of an existing note is still
        // saved.
        db.save(second);
        assertEquals(2, db.query().size());
        first.setContent("first, edited");
        db.save(first);
        assertEquals("first, edited", stored(first.getId()).getContent());
    }

    @Test
    public void shortcutRouteOpensAnEmptyEditor() throws Exception {
        Activity login = AppHost.start(new Intent(context, LoginActivity.class).putExtra("shortcutnewnote", "1"));
        // The shortcut extra sends LoginActivity on to the editor, which startNext then starts.
        Activity editor = AppHost.startNext(login);
        assertTrue(editor instanceof NoteEditActivity);
        // The shortcut route must pass 0 as fromwhere_key inside the BUNDLE_KEY_ARGS bundle.
        assertEquals(0, editor.getIntent().getBundleExtra("BUNDLE_KEY_ARGS").getInt("fromwhere_key"));
        assertEquals("", ((EditText) editor.findViewById(R.id.note_detail_edit)).getText().toString());
    }

    @Test
    public void sharedTextAndTheCreateNoteActionOpenTheEditorWithThatText() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "from the web");
        send.setPackage(context.getPackageName());
        // The share intent is resolved within the app's package to find the activity that receives
        // shared text, and that class is then started directly.
        Intent resolved = new Intent(send).setClassName(context,
                context.getPackageManager().resolveActivity(send, 0).activityInfo.name);
        Activity editor = AppHost.start(resolved);
        assertEquals("from the web", ((EditText) editor.findViewById(R.id.note_detail_edit)).getText().toString());
        editor.onBackPressed();
        find("from the web");

        // The create-note action is addressed straight to the editor, with the dictated text as
        // EXTRA_TEXT.
        Intent create = new Intent("com.google.android.gms.actions.CREATE_NOTE").setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "dictated").setClass(context, NoteEditActivity.class);
        editor = AppHost.start(create);
        assertEquals("dictated", ((EditText) editor.findViewById(R.id.note_detail_edit)).getText().toString());

        // The same intent without a type must still open an editor that back then finishes.
        Activity blank = AppHost.start(new Intent(create).setType(null));
        blank.onBackPressed();
        assertTrue(blank.isFinishing());
    }

    @Test
    public void tappingANoteEditsThatSameNote() throws Exception {
        MainActivity main = main();
        GridView grid = grid(main);
        NotebookData welcome = (NotebookData) grid.getAdapter().getItem(0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Activity editor = AppHost.startNext(main);
        EditText text = editor.findViewById(R.id.note_detail_edit);
        assertEquals(welcome.getContent(), text.getText().toString());
        text.setText("changed");
        // rotate recreates the editor, and the text typed but not yet saved must survive the
        // recreation.
        editor = AppHost.rotate(editor);
        text = editor.findViewById(R.id.note_detail_edit);
        assertEquals("changed", text.getText().toString());
        editor.onBackPressed();
        // The edit keeps a single note and changes the content of that same note.
        assertEquals(1, db.query().size());
        assertEquals("changed", stored(welcome.getId()).getContent());
    }

    @Test
    public void showOpensTheViewerWhichKeepsColourSizeAndFavouriteAndMovesTheNoteToTheTrash() throws Exception {
        MainActivity main = main();
        GridView grid = grid(main);
        int id = ((NotebookData) grid.getAdapter().getItem(0)).getId();
        contextItem(shown(main), R.id.context_show_note, grid.getChildAt(0), 0);
        Activity viewer = AppHost.startNext(main);
        assertTrue(viewer instanceof NoteShowActivity);
        assertEquals(context.getString(R.string.welcome_note_text),
                ((TextView) viewer.findViewById(R.id.note_detail_edit)).getText().toString());

        // Each tap on favourite toggles the stored state between 1 and 0 at once.
        shadowOf(viewer).clickMenuItem(R.id.action_fav);
        assertEquals(1, stored(id).getIid());
        shadowOf(viewer).clickMenuItem(R.id.action_fav);
        assertEquals(0, stored(id).getIid());

        viewer.findViewById(R.id.note_detail_img_blue).performClick();
        // Advancing the main looper's clock by a second must leave the colour buttons hidden after
        // a colour is chosen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(viewer.findViewById(R.id.note_detail_img_red).isShown());
        // The menu image shows the colour buttons again.
        viewer.findViewById(R.id.note_detail_img_menu).performClick();
        assertTrue(viewer.findViewById(R.id.note_detail_img_red).isShown());
        shadowOf(viewer).clickMenuItem(R.id.action_fontsize);
        viewer.findViewById(R.id.ll_font_large).performClick();
        viewer.onBackPressed();
        // Blue is stored as colour 3 once back has saved the note.
        assertEquals(3, stored(id).getColor());

        main = main();
        contextItem(shown(main), R.id.context_show_note, grid(main).getChildAt(0), 0);
        viewer = AppHost.startNext(main);
        TextView content = viewer.findViewById(R.id.note_detail_edit);
        // The reopened viewer must show the note with the stored colour's background, the blue
        // thumbtack and the large font.
        assertEquals(ColorCodes.sBackGrounds[3], ((ColorDrawable) content.getBackground()).getColor());
        assertEquals(R.drawable.blue_thumbtack, shadowOf(((ImageView) viewer.findViewById(
                R.id.note_detail_img_thumbtack)).getDrawable()).getCreatedFromResId());
        // The large font means 24sp, converted to pixels with the display metrics and compared
        // within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                viewer.getResources().getDisplayMetrics()), content.getTextSize(), 0.01f);
        shadowOf(viewer).clickMenuItem(R.id.public_menu_delete);
        // In the delete dialog the negative button moves the note to the trash and closes the
        // viewer.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, stored(id).getIid());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aNoteUnfavouredInTheViewerLeavesTheFavourites() throws Exception {
        db.setFav(note("favourite", 0).getId());
        MainActivity main = main();
        main.onNavigationItemSelected(main.binding.navView.getMenu().findItem(R.id.nav_favorites));
        idle();
        contextItem(shown(main), R.id.context_show_note, grid(main).getChildAt(0), 0);
        Activity viewer = AppHost.startNext(main);
        shadowOf(viewer).clickMenuItem(R.id.action_fav);
        viewer.onBackPressed();
        // Calling onResume reloads the favourites list, which must no longer hold the unfavoured
        // note.
        shown(main).onResume();
        assertEquals(0, grid(main).getAdapter().getCount());
    }

    @Test
    public void searchSortViewModeAndCategoryFilterTheList() throws Exception {
        NotebookData older = note("apples and pears", 0);
        NotebookData newer = note("pears only", 3);
        // One minute newer, so it comes first in the default order.
        newer.setUnixTime(older.getUnixTime() + 60000);
        newer.setcatId(2);
        db.save(newer);
        MainActivity main = main();
        GridView grid = grid(main);

        SearchView search = (SearchView) main.binding.mainbar.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("pears", false);
        // "pears" matches both added notes, "apples" only one, and an empty query shows all three,
        // the welcome note included.
        assertEquals(2, grid.getAdapter().getCount());
        search.setQuery("apples", false);
        assertEquals(1, grid.getAdapter().getCount());
        search.setQuery("", false);
        assertEquals(3, grid.getAdapter().getCount());

        assertEquals("pears only", ((NotebookData) grid.getAdapter().getItem(0)).getContent());
        shadowOf(main).clickMenuItem(R.id.action_sortingneu);
        idle();
        AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
        // Entry 1 of the sort dialog must move the newest note to the end, position 2 of 3.
        sort.getListView().performItemClick(sort.getListView().getChildAt(1), 1, 1);
        idle();
        assertEquals("pears only", ((NotebookData) grid.getAdapter().getItem(2)).getContent());

        shadowOf(main).clickMenuItem(R.id.add_gridmode);
        idle();
        // Choosing this mode hides its own menu item, shows add_normalmode and leaves one column.
        assertFalse(main.binding.mainbar.toolbar.getMenu().findItem(R.id.add_gridmode).isVisible());
        assertTrue(main.binding.mainbar.toolbar.getMenu().findItem(R.id.add_normalmode).isVisible());
        assertEquals(1, grid.getNumColumns());

        Spinner categories = main.findViewById(R.id.item_category);
        // Spinner position 2 must leave only the note filed under catId 2.
        categories.setSelection(2);
        idle();
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("pears only", ((NotebookData) grid.getAdapter().getItem(0)).getContent());
    }

    @Test
    public void aSearchTextHandedToTheListOpensTheSearchBoxWithIt() throws Exception {
        MainActivity main = main();
        Bundle args = new Bundle();
        args.putString("searchtext", "apples");
        // commitNow carries out the replacement at once, so the fragment is created with these
        // args before idle runs.
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_fraglayout, NoteBookFragment.class, args).commitNow();
        idle();
        SearchView search = (SearchView) main.binding.mainbar.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // A search text in the args must expand the search box and fill in the query.
        assertFalse(search.isIconified());
        assertEquals("apples", search.getQuery().toString());
    }

    @Test
    public void theWelcomeNoteIsAddedForANewUser() {
        int before = db.query().size();
        db.insertIntroduce(context);
        assertEquals(before + 1, db.query().size());
    }

    @Test
    public void contextDeleteMovesToTheTrashOrDeletesForGood() throws Exception {
        NotebookData other = note("other", 0);
        MainActivity main = main();
        GridView grid = grid(main);
        int firstId = ((NotebookData) grid.getAdapter().getItem(0)).getId();
        contextItem(shown(main), R.id.context_delete, grid.getChildAt(0), 0);
        press(DialogInterface.BUTTON_NEGATIVE);
        // The negative button trashes the note, keeps the main screen open and drops it from the
        // list.
        assertEquals(2, stored(firstId).getIid());
        assertFalse(main.isFinishing());
        assertEquals(1, grid.getAdapter().getCount());

        int secondId = ((NotebookData) grid.getAdapter().getItem(0)).getId();
        contextItem(shown(main), R.id.context_delete, grid.getChildAt(0), 0);
        press(DialogInterface.BUTTON_POSITIVE);
        // The positive button deletes for good, so the stored note comes back with id 0.
        assertEquals(0, stored(secondId).getId());
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void favouritesAndTrashFromTheDrawerListTheirNotesAndTheTrashRestoresOrDeletesForGood() throws Exception {
        NotebookData favourite = note("favourite", 0);
        db.setFav(favourite.getId());
        NotebookData trashed = note("trashed", 0);
        db.setTrash(trashed.getId());
        MainActivity main = main();

        main.onNavigationItemSelected(main.binding.navView.getMenu().findItem(R.id.nav_favorites));
        idle();
        // The favourites list must hold only the note marked as favourite.
        assertEquals(1, grid(main).getAdapter().getCount());
        assertEquals("favourite", ((NotebookData) grid(main).getAdapter().getItem(0)).getContent());

        main.onNavigationItemSelected(main.binding.navView.getMenu().findItem(R.id.nav_trash));
        idle();
        GridView trash = grid(main);
        assertEquals(1, trash.getAdapter().getCount());
        // Tapping a trashed note asks what to do: the negative button restores it to state 0, the
        // positive one deletes it for good.
        trash.performItemClick(trash.getChildAt(0), 0, 0);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, stored(trashed.getId()).getIid());
        assertEquals(0, trash.getAdapter().getCount());

        // The note is trashed again, and reopening the trash rebuilds the list before the second
        // choice.
        db.setTrash(trashed.getId());
        main.onNavigationItemSelected(main.binding.navView.getMenu().findItem(R.id.nav_trash));
        idle();
        trash = grid(main);
        trash.performItemClick(trash.getChildAt(0), 0, 0);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, stored(trashed.getId()).getId());
        assertFalse(main.isFinishing());
        assertEquals(0, trash.getAdapter().getCount());
    }
}
