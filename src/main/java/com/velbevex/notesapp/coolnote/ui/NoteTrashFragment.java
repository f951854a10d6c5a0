/*
 * Lists the notes in the trash in a GridView and lets the user restore each one or delete it for
 * good. onCreateView loads the trashed notes from NoteDatabase via initData and wires the grid in
 * initView. switchviews reloads the list and builds a fresh NotebookAdapter whenever the data,
 * view mode or sort order changes. A tap opens a dialog that either restores the note or deletes
 * it, unless a home screen WidgetNote still shows it. The options menu adds a trash search, a
 * toggle between the two view modes stored in Application, and a sort chooser; the grid columns
 * and item layout follow the stored view mode.
 */
package com.velbevex.notesapp.coolnote.ui;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.adapter.NotebookAdapter;
import com.velbevex.notesapp.coolnote.app.Application;
import com.velbevex.notesapp.coolnote.db.NoteDatabase;
import com.velbevex.notesapp.coolnote.models.NotebookData;
import com.velbevex.notesapp.coolnote.notewidgets.WidgetNote;
import com.velbevex.notesapp.coolnote.utils.AlertDialogWindow;
import com.google.android.material.snackbar.Snackbar;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class NoteTrashFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Host activity, captured in onCreateView and used as the Context for the database and every
     * adapter, so it must be set before initData runs.
     */
    private Activity aty;

    ImageView mImgTrash;

    GridView mGrid;
    public static int mState;

    public static final int STATE_NONE = 0;
    public static final int STATE_REFRESH = 1;
    public static final int STATE_LOADMORE = 2;
    public static final int STATE_NOMORE = 3;
    public static final int STATE_PRESSNONE = 4;

    public static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 52;
    public static final int PERMISSION_WRITE_CAMERA = 30;
    public static final int PERMISSION_WRITE_CAMERA2 = 31;
    public static final int PERMISSION_WRITE_CAMERAVIDEO = 35;

    /**
     * List behind the grid, replaced by every reload and search; item clicks index into it by
     * position, so it has to match the adapter the grid currently shows.
     */
    private List<NotebookData> datas;

    private NoteDatabase noteDb;

    private NotebookAdapter adapter;

    private static final int SPEECH_REQUEST_CODE = 10;
    private String spokenText;
    private Dialog reminderdialog;
    SearchView searchView;
    String[] sorting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent, so the container's layout params are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.fragment_trash,null,false);
        aty=getActivity();
        mGrid = view.findViewById(R.id.frag_note_list);
        sorting = getResources().getStringArray(R.array.choose_sorting);
        // initData needs aty and mGrid assigned above, and initView needs the adapter that
        // initData creates, so these steps must stay in this order.
        initData();
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so that notes trashed or restored elsewhere appear without a
        // manual refresh.
        switchviews();
        // The cast needs the host to be MainActivity; any other activity throws ClassCastException
        // here.
        MainActivity act=(MainActivity) getActivity();
        act.binding.mainbar.fab.show();
    }

    @Override
    public void onDestroy() {
        // Releases the database helper before the fragment is torn down; later callbacks must not
        // use noteDb.
        noteDb.destroy();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The negative button restores the tapped note and the positive one deletes it
        // permanently; position is read again from datas when a button is pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.alert_title_delete));
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(getString(R.string.alert_message_delete_note));
        builder.setNegativeButton(R.string.restore_note, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                // Clears the trash flag for the note's id, then reloads so the restored note
                // leaves this list.
                noteDb.unsetTrash(datas.get(position).getId());
                Toasty.info(getActivity(), getString(R.string.note_restored),  Toast.LENGTH_LONG).show();
                switchviews();
            }
        });

        builder.setPositiveButton(R.string.note_delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The note's row is read first to get the id of the widget it is attached to; if
                // no row is found, nothing is deleted.
                Cursor res = noteDb.getNoteInfoById(datas.get(position).getId());
                if(res.getCount()>0){
                    res.moveToFirst();
                    int id_widget = res.getInt(res.getColumnIndex("id_widget"));
                    res.close();

                    // A note shown on a home screen widget that still exists must not be deleted
                    boolean onWidget = false;
                    // A stored id of 0 or less means no widget; otherwise the id must still be
                    // among the live WidgetNote ids to block the delete, so an id left from a
                    // removed widget does not.
                    if(id_widget > 0){
                        AppWidgetManager widgetManager = AppWidgetManager.getInstance(getActivity());
                        ComponentName widgetComponent = new ComponentName(getActivity(), WidgetNote.class);
                        int[] widgetIds = widgetManager.getAppWidgetIds(widgetComponent);

                        // Example: live widget ids {4, 9} with id_widget 9 set onWidget and show
                        // the ban message; with id_widget 7 the loop finds no match and the note
                        // is deleted.
                        for(int wId : widgetIds){
                            if(wId == id_widget) {
                                onWidget = true;
                                AlertDialogWindow.showMessage(getActivity(), R.string.titleMessage, R.string.banDeleteNote,R.drawable.ic_info, null);
                            }
                        }
                    }
                    if(!onWidget){
                        noteDb.delete(datas.get(position).getId());
                        Toasty.info(getActivity(), getString(R.string.note_deleted),  Toast.LENGTH_LONG).show();
                        // After a permanent delete the list is reloaded.
                        switchviews();
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * Initialisiert Daten
     */
    public void initData(){
        noteDb = new NoteDatabase(aty);
        // Argument 2 selects trashed notes; null means nothing could be loaded, so no adapter is
        // created and initView sets a null adapter.
        datas = noteDb.queryfavortrash(2);
        if (datas != null) {
            // View mode true gives 2 columns with the item_notebook layout; false passes 0 columns
            // and uses the noteitem_land layout.
            int layout = (Application.getViewMode() ? 2 : 0);
            mGrid.setNumColumns(layout);
            if (!Application.getViewMode()) {
                adapter = new NotebookAdapter(aty, datas, R.layout.noteitem_land);

            } else {
                adapter = new NotebookAdapter(aty, datas, R.layout.item_notebook);

            }
        }else{
            // Indefinite snackbar, so the empty notice stays until dismissed or replaced.
            Snackbar.make(mGrid, getString(R.string.no_data_yet), Snackbar.LENGTH_INDEFINITE).show();
        }
    }

    /**
     * Initialisiert Views
     * @param v View
     */
    public void initView(View v){
        mGrid.setAdapter(adapter);
        mGrid.setOnItemClickListener(this);
        // Colour 0 is fully transparent, so tapped items show no selector highlight.
        mGrid.setSelector(new ColorDrawable(0));
    }

    /**
     * Reloads trashed notes and always builds a new adapter, applying the current view mode and
     * columns, so it is the shared refresh after restore, delete, search reset, mode or sort
     * change.
     */
    public void switchviews() {
        datas = noteDb.queryfavortrash(2);
        int layout = (Application.getViewMode() ? 2 : 0);
        mGrid.setNumColumns(layout);
        if (!Application.getViewMode()) {
            adapter = new NotebookAdapter(aty, datas, R.layout.noteitem_land);

        } else {
            adapter = new NotebookAdapter(aty, datas, R.layout.item_notebook);

        }
        mGrid.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Actualiselt Daten
     */
    private void refurbish() {
        // Unlike switchviews, this reuses an existing adapter through refurbishData and only
        // builds one, with columns, when none exists yet; a null result leaves the grid untouched.
        datas = noteDb.queryfavortrash(2);

        if (datas!=null){
            if (adapter != null) {
                adapter.refurbishData(datas);
                Log.e("ViewMode"," refurbish");
            }else{
                int layout = (Application.getViewMode() ? 2 : 0);
                mGrid.setNumColumns(layout);
                if (!Application.getViewMode()) {
                    adapter = new NotebookAdapter(aty, datas, R.layout.noteitem_land);
                    Log.e("ViewMode"," single");
                } else {
                    adapter = new NotebookAdapter(aty, datas, R.layout.item_notebook);
                    Log.e("ViewMode"," grid");
                }
                mGrid.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        // Expanded up front; the collapse call at the end of this method closes it again.
        searchView.setIconified(false);
        searchView.setQueryHint(getResources().getString(R.string.query_hint));
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus collapses the search item and clears the query without submitting,
                // which fires onQueryTextChange with empty text and so reloads the full trash.
                if(!hasFocus) {
                    searchItem.collapseActionView();
                    searchView.setQuery("", false);
                }
            }
        });


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

              // Non-empty text replaces datas with matching trashed notes and a new adapter; a
              // null result keeps the previous list on screen, while empty text restores the full
              // list.
              if (!newText.isEmpty()){
                 datas=noteDb.searchnoteTrash(newText);
                  if (datas != null) {
                      if (!Application.getViewMode()) {
                          adapter = new NotebookAdapter(aty, datas, R.layout.noteitem_land);

                      } else {
                          adapter = new NotebookAdapter(aty, datas, R.layout.item_notebook);

                      }
                      // Column count is not set here; the grid keeps the columns from the last
                      // reload.
                      mGrid.setAdapter(adapter);
                      adapter.notifyDataSetChanged();
                  }
              }else{
                  switchviews();
              }
                return true;
            }
        });

        // Opening the search hides every other toolbar item so the search field has room.
        searchView.setOnSearchClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hide unneeded items in toolbar
                setItemsVisibility(menu, searchItem, false);
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                // Shows the hidden items again, reloads the full trash and rebuilds the menu;
                // returning false keeps SearchView's default clear-and-collapse behaviour.
                setItemsVisibility(menu, searchItem, true);
                switchviews();
                getActivity().invalidateOptionsMenu();

                return false;
            }
        });
        searchView.onActionViewCollapsed();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Only one of the two mode items is visible at a time; the visible one switches to the
        // other mode.
        if (!Application.getViewMode()) {
            menu.findItem(R.id.add_normalmode).setVisible(true);
            menu.findItem(R.id.add_gridmode).setVisible(false);

        } else {
            menu.findItem(R.id.add_normalmode).setVisible(false);
            menu.findItem(R.id.add_gridmode).setVisible(true);

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_sortingneu:
                showSortingChooser();
                return true;


            case R.id.add_normalmode:
                // The normal-mode item is visible only while view mode is false, so choosing it
                // sets true; the menu is invalidated so onPrepareOptionsMenu swaps the items.
                Application.setViewMode(true);
                getActivity().invalidateOptionsMenu();
                switchviews();
                return true;

            case R.id.add_gridmode:
                Application.setViewMode(false);
                getActivity().invalidateOptionsMenu();
                switchviews();
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Items are compared by reference, so only the exact MenuItem passed as the exception keeps
     * its visibility.
     */
    private void setItemsVisibility(Menu menu, MenuItem exception, boolean visible) {
        for (int i=0; i<menu.size(); ++i) {
            MenuItem item = menu.getItem(i);
            if (item != exception) item.setVisible(visible);
        }
    }
    private void showSortingChooser() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                getActivity());

        // Setting Dialog Title
        alertDialog.setTitle(getResources().getString(R.string.choosesortingtitle));
        // Stored sort values start at 1 and list indices at 0, so sort 2 preselects the second
        // entry.
        int position=(Application.getDefaultSort()-1);

        alertDialog.setSingleChoiceItems(sorting, position, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // Only the first two choices change the sort (index 0 stores 1, index 1 stores 2)
                // and reload; any other index just closes the dialog.
                switch (item){
                    case 0:
                        Application.setDefaultSort(1);
                        switchviews();
                        break;
                    case 1:
                        Application.setDefaultSort(2);
                        switchviews();
                        break;
                }
                dialog.dismiss();
            }
        });

        // create alert dialog
        AlertDialog alertDialogObject = alertDialog.create();
        // show alert dialog
        alertDialogObject.show();
    }

}
