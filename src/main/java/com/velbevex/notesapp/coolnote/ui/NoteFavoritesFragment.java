/*
 * Lists the notes returned by noteDb.queryfavortrash(1) in a GridView and lets the user open,
 * show, trash or delete them. onCreateView calls initData, which queries the database and builds
 * the adapter, and only then initView, which attaches that adapter. After that, switchviews
 * re-queries and rebuilds the adapter on resume, after a trash or delete, after a sort or
 * view-mode change, and when the search text is cleared. The fields datas, adapter and noteDb are
 * shared by all these paths, and grid positions index into datas, so datas must always be the list
 * the current adapter was built from.
 */
package com.velbevex.notesapp.coolnote.ui;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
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
import com.velbevex.notesapp.coolnote.entity.OnResponseListener;
import com.velbevex.notesapp.coolnote.entity.Response;
import com.velbevex.notesapp.coolnote.models.NotebookData;
import com.velbevex.notesapp.coolnote.models.User;
import com.velbevex.notesapp.coolnote.notewidgets.WidgetNote;
import com.velbevex.notesapp.coolnote.utils.AccountUtils;
import com.velbevex.notesapp.coolnote.utils.AlertDialogWindow;
import com.google.android.material.snackbar.Snackbar;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * Implements OnItemClickListener so that initView can register the fragment itself as the grid's
 * click handler.
 */
public class NoteFavoritesFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Every method that replaces datas also builds a new adapter from it, keeping click positions
     * and rows in step.
     */
    private NotebookAdapter adapter;
    private List<NotebookData> datas;
    /**
     * Created in initData and replaced in initDataSearch; onDestroy calls destroy() on whichever
     * instance is current.
     */
    private NoteDatabase noteDb;
    GridView mGrid;
    private Activity aty;
    public static final int STATE_NONE = 0;
    public static final int STATE_REFRESH = 1;
    public static final int STATE_LOADMORE = 2;
    public static final int STATE_NOMORE = 3;
    public static final int STATE_PRESSNONE = 4;
    private static final int SPEECH_REQUEST_CODE = 10;
    public static final int PERMISSION_WRITE_CAMERAVIDEO = 35;
    public static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 52;
    public static final int PERMISSION_WRITE_CAMERA = 30;
    public static final int PERMISSION_WRITE_CAMERA2 = 31;
    public static int mState;
    SearchView searchView;
    String[] sorting;
    private Dialog reminderdialog;
    private String spokenText;
    ImageView mImgTrash;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the onCreateOptionsMenu, onPrepareOptionsMenu and
        // onOptionsItemSelected callbacks below would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflating with a null parent means the container's layout parameters are not applied to
        // the root view.
        View rootView = inflater.inflate(R.layout.fragment_favorites, null, false);
        aty = getActivity();
        mGrid = rootView.findViewById(R.id.frag_note_list);
        // Entry order matters: showSortingChooser maps dialog position 0 to sort code 1 and
        // position 1 to sort code 2.
        sorting = getResources().getStringArray(R.array.choose_sorting);

        // initData must run first, because initView hands the adapter built here to the grid; if
        // the query returns null, the adapter stays null.
        initData();
        initView(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-querying here makes edits made in NoteEditActivity visible on return; the cast below
        // requires the host activity to be MainActivity.
        switchviews();
        ((MainActivity) getActivity()).binding.mainbar.fab.show();
    }

    @Override
    public void onDestroy() {
        // Releases the database helper before the fragment is torn down.
        noteDb.destroy();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putInt("fromwhere_key", 1);
        // The position comes straight from the grid, so it indexes the same datas list the current
        // adapter shows.
        bundle.putSerializable("notebook_key", datas.get(position));
        Intent intent = new Intent(getActivity(), NoteEditActivity.class);
        intent.putExtra("BUNDLE_KEY_ARGS", bundle);
        startActivity(intent);
    }

    public void initData() {

        noteDb = new NoteDatabase(aty);
        // A null result skips building the adapter and the context-menu registration, and shows
        // the empty-state Snackbar instead.
        datas = noteDb.queryfavortrash(1);
        if (datas != null) {
            // Grid mode (getViewMode() true) uses two columns and the item_notebook layout;
            // otherwise noteitem_land is used.
            mGrid.setNumColumns(Application.getViewMode() ? 2 : 0);
            if (!Application.getViewMode()) {
                adapter = new NotebookAdapter(aty, datas, R.layout.noteitem_land);
            } else {
                adapter = new NotebookAdapter(aty, datas, R.layout.item_notebook);
            }

            // Long-press menus on grid items are enabled only when data was loaded.
            registerForContextMenu(mGrid);

        } else {
            Snackbar.make(mGrid, getString(R.string.no_data_yet), Snackbar.LENGTH_LONG).show();

        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        android.view.MenuInflater inflater = getActivity().getMenuInflater();

        // Every grid item gets the same context_menu entries; onContextItemSelected tells them
        // apart by item id.
        inflater.inflate(R.menu.context_menu, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The whole handler is wrapped so that any exception, such as a bad cast or an
        // out-of-range position, is printed and reported as unhandled by returning false.
        try {

            // Declared final so the dialog callbacks below can read its position later, when the
            // user presses a button.
            final AdapterView.AdapterContextMenuInfo cmInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

            if (item.getItemId() == R.id.context_edit_note) {
                long noteID = cmInfo.id;
                Bundle bundle = new Bundle();
                bundle.putInt("fromwhere_key", 1);
                bundle.putSerializable("notebook_key", datas.get(cmInfo.position));
                Intent intent = new Intent(getActivity(), NoteEditActivity.class);
                intent.putExtra("BUNDLE_KEY_ARGS", bundle);
                startActivity(intent);
            } else if (item.getItemId() == R.id.context_delete) {

                // A note with id 0 is skipped, so nothing happens for it.
                if (datas.get(cmInfo.position).getId() != 0) {
                    Cursor cursor = noteDb.getNoteInfoById(datas.get(cmInfo.position).getId());
                    // Only when the note's row exists is its widget id read and the delete flow
                    // started.
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        int idAppwidget = cursor.getInt(cursor.getColumnIndex("id_widget"));
                        cursor.close();
                        // A positive id_widget ties the note to a home screen widget. The warning
                        // shows only when that id is among the ids currently placed for
                        // WidgetNote, and then the delete dialog is not offered.
                        boolean onWidget = false;
                        if (idAppwidget > 0) {
                            // a note shown in a home screen widget must not be deleted
                            ComponentName thisWidget = new ComponentName(getActivity(),
                                    WidgetNote.class);
                            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getActivity());
                            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
                            // Every placed WidgetNote id is compared with the stored one; a match
                            // sets onWidget and shows the ban message instead of the delete
                            // dialog.
                            for (int widgetId : appWidgetIds) {
                                if (widgetId == idAppwidget) {
                                    onWidget = true;
                                    AlertDialogWindow.showMessage(getActivity(),
                                            R.string.titleMessage, R.string.banDeleteNote,
                                            R.drawable.ic_info, null);
                                }
                            }

                        }
                        // The dialog offers three choices: the neutral button cancels, the
                        // negative one moves the note to trash and the positive one deletes it.
                        if (!onWidget) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle(getString(R.string.alert_title_delete));
                            builder.setIcon(android.R.drawable.ic_dialog_alert);
                            builder.setMessage(getString(R.string.alert_message_delete_note));
                            builder.setNeutralButton(android.R.string.cancel, null);

                            builder.setNegativeButton(R.string.note_to_trash, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // After moving the note to trash, the list is reloaded.
                                    noteDb.setTrash(datas.get(cmInfo.position).getId());
                                    Toasty.info(getActivity(), getString(R.string.note_moved_to_trash), Toast.LENGTH_LONG).show();
                                    // switchviews re-runs queryfavortrash(1) and rebuilds the
                                    // adapter, so the grid reflects the changed database state.
                                    switchviews();
                                }
                            });

                            builder.setPositiveButton(R.string.note_delete, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Removes the note by id through noteDb.delete, unlike the
                                    // negative button, which calls setTrash.
                                    noteDb.delete(datas.get(cmInfo.position).getId());
                                    Toasty.success(getActivity(), getString(R.string.note_deleted), Toast.LENGTH_LONG).show();
                                    switchviews();
                                }
                            });

                            builder.show();

                        }
                    }
                }
            }
            else if (item.getItemId() == R.id.context_show_note) {
                Bundle bundle = new Bundle();
                bundle.putInt("fromwhere_key", 1);
                bundle.putSerializable("notebook_key", datas.get(cmInfo.position));
                Intent intent = new Intent(getActivity(), NoteShowActivity.class);
                intent.putExtra("BUNDLE_KEY_ARGS", bundle);
                startActivity(intent);
            }

            // Each branch falls through to the superclass result rather than returning true.
            return super.onContextItemSelected(item);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Passes the current list to refurbishData and noteDb.reset before querying, so adapter must
     * already be non-null; this path uses searchnote, while the menu search uses searchnoteFav.
     */
    public void initDataSearch(String search_param) {

        adapter.refurbishData(datas);
        noteDb.reset(datas);
        noteDb = new NoteDatabase(aty);
        datas = noteDb.searchnote(search_param);
        if (datas != null) {
            mGrid.setNumColumns(Application.getViewMode() ? 2 : 0);
            if (!Application.getViewMode()) {
                adapter = new NotebookAdapter(aty, datas, R.layout.noteitem_land);
            } else {
                adapter = new NotebookAdapter(aty, datas, R.layout.item_notebook);

            }
            mGrid.setAdapter(adapter);

        }

    }

    /**
     * Fetches the user's notes through User.getUserNotes with the stored user id and shows them in
     * the grid when the response succeeds.
     */
    public void getServerData() {
        String mUserId = AccountUtils.getUserId(getActivity());
        User.getUserNotes(getActivity(), mUserId,
                new OnResponseListener() {
                    @Override
                    public void onResponse(Response mResponse) {
                        if (mResponse.isSucces()) {
                            // The list is cleared and refilled in place, so datas must be non-null
                            // when the response arrives.
                            datas.clear(); // clear list
                            datas.addAll(mResponse.getNoteItemList()); // add new data in list
                            // A successful but empty response shows the empty-state Snackbar and
                            // leaves the current adapter attached.
                            if (datas.size() > 0) {
                                if (!Application.getViewMode()) {
                                    adapter = new NotebookAdapter(aty, datas, R.layout.noteitem_land);
                                } else {
                                    adapter = new NotebookAdapter(aty, datas, R.layout.item_notebook);
                                }
                                mGrid.setAdapter(adapter);
                            } else {
                                Snackbar.make(mGrid, getString(R.string.no_data_yet), Snackbar.LENGTH_LONG).show();

                            }
                        }
                    }
                });
    }

    public void initView(View view) {

        // The adapter may be null here when initData found no data, leaving the grid empty.
        mGrid.setAdapter(adapter);

        mGrid.setOnItemClickListener(this);
        // A ColorDrawable of 0 is fully transparent, so pressed items show no selector highlight.
        mGrid.setSelector(new ColorDrawable(0));

    }

    public void switchviews() {

        // A new adapter is built each time instead of refreshing the old one, so a view-mode
        // change also switches the item layout.
        datas = noteDb.queryfavortrash(1);
        mGrid.setNumColumns(Application.getViewMode() ? 2 : 0);
        if (!Application.getViewMode()) {
            adapter = new NotebookAdapter(aty, datas, R.layout.noteitem_land);
        } else {
            adapter = new NotebookAdapter(aty, datas, R.layout.item_notebook);

        }
        mGrid.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reuses the existing adapter through refurbishData when there is one, and otherwise builds
     * one exactly as initData does.
     */
    private void refurbish() {
        datas = noteDb.queryfavortrash(1);
        if (datas != null) {

            if (adapter != null) {
                adapter.refurbishData(datas);
                Log.e("ViewMode", " refurbish");
            } else {
                mGrid.setNumColumns(Application.getViewMode() ? 2 : 0);
                if (!Application.getViewMode()) {
                    adapter = new NotebookAdapter(aty, datas, R.layout.noteitem_land);
                    Log.e("ViewMode", " single");
                } else {
                    adapter = new NotebookAdapter(aty, datas, R.layout.item_notebook);
                    Log.e("ViewMode", " grid");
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
        searchView.setIconified(false);
        searchView.setQueryHint(getResources().getString(R.string.query_hint));
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus collapses the search action and clears its text.
                if (!hasFocus) {
                    searchItem.collapseActionView();
                    searchView.setQuery("", false);
                }
            }
        });
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText) {

                // Each keystroke re-queries with searchnoteFav and swaps in a new adapter; an
                // empty query restores the full list through switchviews. The column count is left
                // as it was.
                if (!newText.isEmpty()) {
                    datas = noteDb.searchnoteFav(newText);
                    if (datas != null) {
                        if (!Application.getViewMode()) {
                            adapter = new NotebookAdapter(aty, datas, R.layout.noteitem_land);
                        } else {
                            adapter = new NotebookAdapter(aty, datas, R.layout.item_notebook);
                        }
                        mGrid.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    switchviews();
                }
                return true;
            }

            // Returning true consumes the submit, since results are already updated on each text
            // change.
            public boolean onQueryTextSubmit(String query) {
                return true;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While search is expanded every other menu item is hidden; setItemsVisibility
                // spares searchItem.
                setItemsVisibility(menu, searchItem, false);
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                setItemsVisibility(menu, searchItem, true);
                // On close the hidden items return, the full list is reloaded, and
                // invalidateOptionsMenu makes onPrepareOptionsMenu run again to pick the right
                // mode item.
                switchviews();
                getActivity().invalidateOptionsMenu();
                return false;
            }
        });
        // The search view starts collapsed even though setIconified(false) was called above.
        searchView.onActionViewCollapsed();
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Exactly one of the two mode items is visible at a time: add_normalmode while
        // getViewMode() is false, and add_gridmode while it is true.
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
        // handle item selection
        switch (item.getItemId()) {
            case R.id.action_sortingneu:
                showSortingChooser();
                return true;

            case R.id.add_normalmode:
                // Example: the mode is false, so add_normalmode is shown; tapping it sets the mode
                // to true and switchviews rebuilds the grid with two columns and item_notebook.
                // The invalidated menu then shows add_gridmode instead.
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
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Items are compared by reference, so only the exact MenuItem passed as exception keeps its
     * visibility.
     */
    private void setItemsVisibility(Menu menu, MenuItem exception, boolean visible) {
        for (int i = 0; i < menu.size(); ++i) {
            MenuItem item = menu.getItem(i);
            if (item != exception) item.setVisible(visible);
        }
    }

    private void showSortingChooser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.choosesortingtitle));

        // Stored sort codes start at 1 while dialog positions start at 0; a default sort of 2, for
        // example, preselects position 1.
        int selectedPosition = Application.getDefaultSort()-1;


        builder.setSingleChoiceItems(sorting, selectedPosition, new  DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Position 0 stores sort code 1 and position 1 stores code 2, each followed by a
                // reload; any other position only dismisses the dialog.
                switch (which) {
                    case 0:
                        Application.setDefaultSort(1);

                        switchviews();
                        break;
                    case 1:
                        Application.setDefaultSort(2);

                        switchviews();
                        break;
                }

                // The dialog closes right after any choice, so the user picks exactly one option
                // per opening.
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();


    }
}
