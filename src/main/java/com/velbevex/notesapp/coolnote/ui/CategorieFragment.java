/*
 * Shows the stored categories in a list and reloads them from NoteDatabase on every resume, so
 * categories added or edited in AddCategorieActivity appear on return. The floating button and the
 * add menu item open AddCategorieActivity with the "addCategory" flag. A long press on a row opens
 * an action dialog: one choice opens the same activity with that row's fields under
 * "editCategory", the other deletes the category after a yes/no confirmation. The long-press
 * handler stores its row in itemLongClicked, which the nested dialog callbacks read later. A flag
 * in the "localPreferences" preferences controls a one-time info dialog.
 */
package com.velbevex.notesapp.coolnote.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.adapter.CategorieAdapter;
import com.velbevex.notesapp.coolnote.admobstuff.InterstitAdvertising;
import com.velbevex.notesapp.coolnote.db.NoteDatabase;
import com.velbevex.notesapp.coolnote.fragments.SettingsFragment;
import com.velbevex.notesapp.coolnote.models.Categorie;
import com.velbevex.notesapp.coolnote.gdrivesyncactive.DriveServiceHelperGdrive;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.List;

public class CategorieFragment extends Fragment {

    public final static String TAG = "fragment_category";
    private static Context mContext;
    private static String TAGNOTES = "Znotes";
    FloatingActionButton fabcat;
    /**
     * Row chosen by the last long press; the edit and delete callbacks run after the dialog has
     * opened and read the row from here instead of from the position.
     */
    Categorie itemLongClicked = new Categorie();
    /**
     * Same list the adapter shows, so list-view positions index into it; RefreshListview replaces
     * it together with the adapter to keep the two aligned.
     */
    List<Categorie> mCategorieList;
    ListView lvCategories;
    CharSequence[] dialog_options;
    private NoteDatabase noteDb;
    private CategorieAdapter adapter;
    private AlertDialog dialog;
    private InterstitAdvertising interstitAdvertising;
    GoogleSignInClient client;
    GoogleSignInAccount account;
    private DriveServiceHelperGdrive mDriveServiceHelper;
    private static final int REQUEST_CODE_SIGN_IN = 92;

    public CategorieFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_categorie, container, false);


        // Without this call onCreateOptionsMenu is never invoked and the add-category menu item
        // would not appear.
        setHasOptionsMenu(true);

        fabcat = view.findViewById(R.id.fabcat);

        fabcat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), AddCategorieActivity.class);
                i.putExtra("addCategory", true);
                startActivity(i);
            }
        });

        // The flag defaults to true, so the category info dialog
        // appears on every view creation until the user presses OK. The dialog is not cancelable,
        // so OK is the only way to close it and clear the flag.
        final SharedPreferences settings = getActivity().getSharedPreferences("localPreferences", Context.MODE_PRIVATE);

        if (settings.getBoolean("whatsnewinfo1", true)){
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);
            builder.setTitle(getResources().getString(R.string.category_title));
            builder.setMessage(getResources().getString(R.string.category_message));
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    settings.edit().putBoolean("whatsnewinfo1", false).apply();
                    dialogInterface.dismiss();
                }
            });

            builder.show();
        }


        // Created before the first query; onResume runs after onCreateView and reuses this
        // instance through RefreshListview.
        noteDb = new NoteDatabase(getActivity());
        
        prepareinterstitial();

        lvCategories = view.findViewById(R.id.listView);

        mCategorieList = noteDb.getListCategorie();

        adapter = new CategorieAdapter(getContext(), mCategorieList);

        lvCategories.setAdapter(adapter);

        // Listeners are attached once to the list view; RefreshListview only swaps the adapter, so
        // they keep working after every reload.
        itemSelected();
        itemLongSelected();

        // The order of this array must match the switch in itemLongSelected: index 0 edits and index
        // 1 deletes. Any other index does nothing.
        dialog_options = getResources().getStringArray(R.array.dialog_options);

        return view;
    }

    private void forceRTLIfSupported()
    {
        getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }


    private void itemSelected(){
        lvCategories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                boolean isPurchased = SettingsFragment.getIsPurchased(getActivity());

                Categorie itemSelect = mCategorieList.get(i);
                getActivity().invalidateOptionsMenu();

                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                FragmentManager fmg = getActivity().getSupportFragmentManager();
            }
        });
    }


    private void itemLongSelected(){
        lvCategories.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {


                // The position is valid for mCategorieList because that list backs the adapter
                // currently set on the view.
                itemLongClicked = mCategorieList.get(position);

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.setTitle(getResources().getString(R.string.category_chooseaction));
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setItems(dialog_options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int item) {


                        switch (item){
                            case 0:
                                Intent i = new Intent(getActivity(), AddCategorieActivity.class);
                                // The edit flag plus the row's icon, title, id and colour; any
                                // changes come back into this list through onResume when that
                                // activity finishes.
                                i.putExtra("editCategory", true);

                                i.putExtra("categoryImage", itemLongClicked.getIcon());
                                i.putExtra("categoryName", itemLongClicked.getTitle());
                                i.putExtra("categoryID", itemLongClicked.getId());
                                i.putExtra("catcolor", itemLongClicked.getCatcolor());
                                startActivity(i);
                                break;
                            case 1:

                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle(getResources().getString(R.string.category_dialog_title));
                                builder.setMessage(getResources().getString(R.string.category_dialog_message));
                                builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {

                                        // A category is removed only when no note refers to its
                                        // id; with, say, 3 notes in it, size() is 3, only a toast
                                        // is shown and the row stays.
                                        if (noteDb.queryNotesByCategorieId(itemLongClicked.getId()).size() > 0){
                                            Toasty.info(getActivity(), R.string.cat_not_empty, Toast.LENGTH_LONG).show();
                                            // Here dialog is the action-list dialog passed to the
                                            // outer onClick, not the confirmation dialog.
                                            dialog.dismiss();
                                        } else {

                                            if (itemLongClicked.getIcon().contains("local")) {
                                                Log.e("Imagefile", " " + itemLongClicked.getIcon());
                                            }

                                            // The database row is deleted by id before the icon
                                            // file is touched.
                                            noteDb.deleteCategory(itemLongClicked.getId());

                                            // Icons whose path contains "standart_cat_icon" are
                                            // left on disk; any other icon string is treated as a
                                            // file path and that file is deleted if it exists.
                                            if (!itemLongClicked.getIcon().contains("standart_cat_icon")) {
                                                File imagefile = new File(itemLongClicked.getIcon());
                                                Log.e("Imagefile", " " + imagefile.toString());
                                                if (imagefile.exists()) {
                                                    imagefile.delete();
                                                }
                                            }



                                            // Reloads so the deleted row disappears and long-press
                                            // positions match the new list.
                                            RefreshListview();
                                            Toasty.success(getActivity(), "Category deleted", Toast.LENGTH_LONG).show();
                                            dialog.dismiss();
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();

                                break;
                            default:
                                break;
                        }


                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();

                return true;
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items that the host activity already added, so only the
        // main_categories items show.
        menu.clear();
        inflater.inflate(R.menu.main_categories, menu);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == R.id.action_addcategory) {
            Intent i = new Intent(getActivity(), AddCategorieActivity.class);
            i.putExtra("addCategory", true);
            startActivity(i);
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment becomes visible, including the return from
        // AddCategorieActivity after an add or edit.
        RefreshListview();

    }

    /**
     * Queries again and builds a new adapter rather than updating the old one; both fields are
     * replaced together.
     */
    public void RefreshListview(){
        mCategorieList = noteDb.getListCategorie();
        adapter = new CategorieAdapter(getContext(), mCategorieList);
        lvCategories.setAdapter(adapter);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void prepareinterstitial(){
        // Created once per view creation; showInterstitial does nothing until this has run.
        interstitAdvertising = new InterstitAdvertising(getActivity());
        
    }

    public void showInterstitial(){
        if (interstitAdvertising != null) {
            interstitAdvertising.showInterstitial();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Static field, so it holds whichever context was attached last.
        mContext = context;
    }
}
