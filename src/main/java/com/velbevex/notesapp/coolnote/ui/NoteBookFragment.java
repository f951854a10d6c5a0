/*
 * Shows the user's notes in a GridView and lets them filter by category with a spinner, search
 * from the options menu, switch between two item layouts, pick a sort order, and open, edit, trash
 * or delete notes by tap or context menu. Most paths reload `datas` from NoteDatabase and build a
 * new NotebookAdapter whose layout and column count follow Application.getViewMode(). The fields
 * `datas`, `adapter`, `iscatactive` and static `catid` are shared by these paths, so a click
 * position always indexes the list currently shown. onAttach runs before onCreate and stores the
 * context that Prefs and the consent helper need, and onCreateView creates noteDb before initData
 * and initView use it. doSync either starts a database restore, which reports back through the
 * SyncCheck callbacks, or falls back to initData.
 */
package com.velbevex.notesapp.coolnote.ui;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.adapter.NotebookAdapter;
import com.velbevex.notesapp.coolnote.admobstuff.InterstitAdvertising;
import com.velbevex.notesapp.coolnote.app.Application;
import com.velbevex.notesapp.coolnote.backups.DatabaseRestoreSync;
import com.velbevex.notesapp.coolnote.backups.SyncCheck;
import com.velbevex.notesapp.coolnote.constentstuff.ConsentFunctionsKotlin;
import com.velbevex.notesapp.coolnote.db.NoteDatabase;
import com.velbevex.notesapp.coolnote.entity.OnResponseListener;
import com.velbevex.notesapp.coolnote.entity.Response;
import com.velbevex.notesapp.coolnote.models.Categorie;
import com.velbevex.notesapp.coolnote.models.NotebookData;
import com.velbevex.notesapp.coolnote.models.User;
import com.velbevex.notesapp.coolnote.notewidgets.WidgetNote;
import com.velbevex.notesapp.coolnote.utils.AccountUtils;
import com.velbevex.notesapp.coolnote.utils.AlertDialogWindow;
import com.velbevex.notesapp.coolnote.utils.NightModeTools;
import com.velbevex.notesapp.coolnote.utils.Prefs;
import com.google.android.material.snackbar.Snackbar;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * Handles taps on the grid itself and implements SyncCheck, so a restore started by doSync can
 * report back to this fragment.
 */
public class NoteBookFragment extends Fragment implements AdapterView.OnItemClickListener, SyncCheck {
     public static final int PERMISSION_WRITE_CAMERA = 30;
    public static final int PERMISSION_WRITE_CAMERA2 = 31;
    public static final int PERMISSION_WRITE_CAMERAVIDEO = 35;
    private static  final  int SPEECH_REQUEST_CODE = 10;
    private ConsentFunctionsKotlin consentFunctionsKotlin;
    /**
     * True while a spinner entry other than the first is selected; onResume and the search
     * listener use it to choose between the full list and the list for catid.
     */
    private boolean iscatactive = false;
    /**
     * Id of the selected category, read from spinnerArrayCategories at position-1 because spinner
     * entry 0 is the all-notes label. Static, so every instance of this fragment shares it.
     */
    public static  int catid;
    private Activity aty;
    String [] sorting;
    /**
     * Categories from the database; index i here is spinner position i+1.
     */
    private List<Categorie> spinnerArrayCategories;
    private Spinner categorySpinner;
    ImageView mImgTrash;
    private Dialog reminderdialog;
    private Boolean updated = false;
    private  String spokenText;
   private SyncCheck syncCheck;
    
    public static final int STATE_NONE = 0;
    public static final int STATE_REFRESH = 1;
    public static final int STATE_LOADMORE = 2;
    public static final int STATE_NOMORE = 3;
    public static final int STATE_PRESSNONE = 4;
    
	public static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 52;
	public static int mState;

	/**
	 * Notes currently shown; onItemClick and the context menu index it by adapter position, so it
	 * is replaced together with the adapter whenever the query changes.
	 */
	private List<NotebookData> datas;

    GridView mGrid;

    /**
     * Set in onAttach; static, so it holds the context of the most recently attached instance.
     */
    private static Context mContext;
	private NotebookAdapter adapter;
      String [] spinnerCategories;
	private Prefs prefs;
	SearchView searchView;
	/**
	 * Created in onCreateView, replaced in initDataSearch and initifSync, and destroyed in
	 * onDestroy.
	 */
	private NoteDatabase noteDb;
	private InterstitAdvertising interstitAdvertising;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// mContext is already set here because the fragment lifecycle calls onAttach before
		// onCreate.
		prefs = new Prefs(mContext);
     	consentFunctionsKotlin = new ConsentFunctionsKotlin(mContext);

		// Ads are prepared only when nothing was purchased: outside Europe they always are, inside
		// Europe only when the consent helper reports that ads are serving.
		if (!prefs.isPurchased()){
			if (! consentFunctionsKotlin.IsUserinEurope()){

				prepareAdmobBanner();
				prepareinterstitial();
			}else {

				if (consentFunctionsKotlin.AdsAreServing()) {

					prepareAdmobBanner();
					prepareinterstitial();
				}
			}
		}
	}


	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with a null parent and attachToRoot false, so the root's XML layout params are
        // not resolved against container.
        View view = inflater.inflate(R.layout.fragment_note, null, false);
        aty = this.getActivity();

        mGrid = view.findViewById(R.id.frag_note_list);
        sorting = getResources().getStringArray(R.array.choose_sorting);
        categorySpinner = view.findViewById(R.id.item_category);
	    // Points the restore callback at this fragment, so the task started in doSync reaches
	    // onSynckBackupRestoreDone.
	    syncCheck = this;
		noteDb = new NoteDatabase(aty);
        // initData needs mGrid and noteDb, so it runs after both are set; initView then attaches
        // the adapter that initData built.
        initData();
        initView(view);

		// The spinner array holds one more entry than there are categories: index 0 is the
		// all-notes label and category i goes to i+1, so three categories give a four-entry array.
		spinnerArrayCategories = noteDb.getListCategorie();
		 spinnerCategories = new String[spinnerArrayCategories.size() + 1];
		spinnerCategories[0] = getString(R.string.spinner_all_notes);

		for (int i = 0; i < noteDb.getListCategorie().size(); i++) {
			spinnerCategories[i + 1] = noteDb.getListCategorie().get(i).getTitle();
		}
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, spinnerCategories) {
			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View view = super.getDropDownView(position, convertView, parent);
				TextView tv = (TextView) view;
				// In light mode the first dropdown entry is grey and the rest are black; in night
				// mode the layout keeps its own colors.
				if (!NightModeTools.INSTANCE.NightModeStatus(mContext)) {
					if (position == 0) {
						// Set the disable item text color
						tv.setTextColor(Color.GRAY);
					} else {
						tv.setTextColor(Color.BLACK);
					}
				}
				return view;
			}
		};

		spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
		categorySpinner.setAdapter(spinnerArrayAdapter);
		categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			// Position 0 reloads every note; any other position maps back to category position-1
			// and loads only that category's notes.
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if(position==0){
					switchviews();
					iscatactive =  false;
				}

				if (position> 0) {
					catid =spinnerArrayCategories.get(position-1).getId();
					switchviewscats(catid);
					iscatactive= true;
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

        return view;
    }

	@Override
    public void onResume() {
        super.onResume();
		// Reloads on every resume so changes made in the edit or show screens appear, keeping any
		// category filter that was active.
		if (iscatactive==false){
			switchviews();
		}else {
			switchviewscats(catid);
		}
		((MainActivity) this.getActivity()).binding.mainbar.fab.show();
    }

    @Override
    public void onDestroy() {
    	// Releases the database helper before the superclass teardown runs.
    	noteDb.destroy();
    	super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// The tapped note travels serialized under notebook_key, with fromwhere_key set to 1,
    	// inside a bundle stored as the BUNDLE_KEY_ARGS extra.
    	Bundle args = new Bundle();
        args.putInt("fromwhere_key", 1);
        args.putSerializable("notebook_key", datas.get(position));
		Intent noteditIntent = new Intent(this.getActivity(), NoteEditActivity.class);
		noteditIntent.putExtra("BUNDLE_KEY_ARGS", args);
		this.startActivity(noteditIntent);
		Log.e("Znotes","on item click notebook fragment");
		// A counter in the Interstitad preferences defaults to 1 and rises by one per tap. A tap
		// that finds 4 or more resets it to 1 and shows the ad. From a fresh start, taps 1 to 3
		// store 2, 3 and 4, and tap 4 shows the ad, so an ad comes once every four opens.
		SharedPreferences preferences = this.getActivity().getSharedPreferences("Interstitad", Context.MODE_PRIVATE);
		int countme = preferences.getInt("counternotebook",1);
		Log.e("Znotes","countme is "+countme);
		if (countme>=4){
			preferences.edit().putInt("counternotebook",1).apply();
			Log.e("Znotes","show interstit ad");
			// Stays null when onCreate prepared no ads, for example after a purchase.
			if (interstitAdvertising!=null){
				interstitAdvertising.showInterstitial();
			}
		}else {
			preferences.edit().putInt("counternotebook",countme+1).apply();
		}

    }

	/**
	 * Loads all notes and builds an adapter without attaching it to mGrid; initView does that in
	 * onCreateView. When the view mode flag is true the grid gets two columns and item_notebook;
	 * when false it gets noteitem_land.
	 */
	public void initData() {
		datas = noteDb.query();
		if (datas != null) {
			mGrid.setNumColumns(( Application.getViewMode())?
					2 : 0);
			if (!Application.getViewMode())
				adapter = new NotebookAdapter(aty, datas, R.layout.noteitem_land);
			else
				adapter = new NotebookAdapter(aty, datas, R.layout.item_notebook);
			// Done only when notes were loaded, so a long press opens the menu from
			// onCreateContextMenu.
			registerForContextMenu(mGrid);

		} else {
			// When the query returns null, only this snackbar is shown and no adapter is built.
			Snackbar.make(mGrid, getString(R.string.no_data_yet), Snackbar.LENGTH_LONG).show();
		}
	}

    @Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
    	MenuInflater inflater = aty.getMenuInflater();
		inflater.inflate(R.menu.context_menu, menu);
	}


	@Override
	public boolean onContextItemSelected(MenuItem item) {
    	// Any exception while acting on the chosen item is caught here, and the method returns
    	// false instead of throwing.
    	try {
			// position is the long-pressed grid position, which indexes datas as it stood when the
			// current adapter was set.
			final AdapterView.AdapterContextMenuInfo cmInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

		if (item.getItemId() == R.id.context_edit_note) {


			Bundle args = new Bundle();
			args.putInt("fromwhere_key", 1);
			args.putSerializable("notebook_key", datas.get(cmInfo.position));
			Intent noteditIntent = new Intent(this.getActivity(), NoteEditActivity.class);
			noteditIntent.putExtra("BUNDLE_KEY_ARGS", args);
			this.startActivity(noteditIntent);

			
		} else if (item.getItemId() == R.id.context_delete) {

			// Notes with id 0 skip the lookup and get no dialog; others continue only when the
			// database returns a row, from which id_widget is read.
			if (datas.get(cmInfo.position).getId() != 0) {
				Cursor cursor = noteDb.getNoteInfoById(datas.get(cmInfo.position).getId());
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					int idWidget = cursor.getInt(cursor.getColumnIndex("id_widget"));
					cursor.close();

					// A note tied to a widget id is only checked against WidgetNote's active ids.
					// A match shows the "cannot delete" message and no dialog. If the stored id
					// matches no active widget, the delete dialog is shown.
					boolean onWidget = false;
					if (idWidget > 0) {
						AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getActivity()); 
					    int[] widgetAll = appWidgetManager.getAppWidgetIds(new ComponentName(getActivity(), WidgetNote.class));
					    for (int id : widgetAll) {
					   		if (id == idWidget) {
					   			onWidget = true;
					   			AlertDialogWindow.showMessage(getActivity(), R.string.titleMessage, R.string.banDeleteNote, R.drawable.ic_info, null);
						    }
					    }
					}
					if (!onWidget) {
						// Cancel closes the dialog with no action; the other two buttons change
						// the note, show a toast and reload the list.
						AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
						builder.setTitle(getString(R.string.alert_title_delete));
						builder.setIcon(android.R.drawable.ic_dialog_alert);
						builder.setMessage(getString(R.string.alert_message_delete_note));
						
						builder.setNeutralButton(android.R.string.cancel, null);



		// Moving to trash reloads the full list, as a permanent delete does.
		builder.setNegativeButton(R.string.note_to_trash, new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {
		 noteDb.setTrash(datas.get(cmInfo.position).getId());
									Toasty.info(getActivity(), getString(R.string.note_moved_to_trash), Toast.LENGTH_LONG).show();
									switchviews();
								}
							});

		builder.setPositiveButton(R.string.note_delete, new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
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

			Bundle args = new Bundle();
			args.putInt("fromwhere_key", 1);
			args.putSerializable("notebook_key", datas.get(cmInfo.position));
			Intent noteShowIntent = new Intent(this.getActivity(), NoteShowActivity.class);
			noteShowIntent.putExtra("BUNDLE_KEY_ARGS", args);
			this.startActivity(noteShowIntent);

		}
    	// Handled items still return the superclass result.
    	return super.onContextItemSelected(item);
    	}
    	catch (Exception e){
    		e.printStackTrace();
    		return false;
		}
	}
	
	/**
	 * Passes the old list to the current adapter, resets it through noteDb, opens a new
	 * NoteDatabase and runs searchnote on the pattern. The new adapter is built but not set on
	 * mGrid here.
	 */
	public void initDataSearch(String pattern) {
		adapter.refurbishData(datas); 
		noteDb.reset(datas);
		noteDb = new NoteDatabase(aty);
		datas = noteDb.searchnote(pattern);

		if (datas != null) {
			mGrid.setNumColumns(   ( Application.getViewMode())?
					2 : 0);
			if (!Application.getViewMode()) adapter = new NotebookAdapter(aty, datas, R.layout.noteitem_land);
			else adapter = new NotebookAdapter(aty, datas, R.layout.item_notebook);
		}

	}




	/**
	 * Fetches the notes for the stored account id. On success it replaces the contents of datas in
	 * place, and an empty result shows the no-data snackbar.
	 */
	public void getServerData() {
		String userId = AccountUtils.getUserId(this.getActivity());
		
		User.getUserNotes(this.getActivity(), userId, new OnResponseListener() {
			
			@Override
			public void onResponse(Response response) {
				if (response.isSucces()) {
					datas.clear();
					datas.addAll(response.getNoteItemList());
					
					if (datas.size() > 0) {
                		if (!Application.getViewMode()) adapter = new NotebookAdapter(aty, datas, R.layout.noteitem_land);
						else adapter = new NotebookAdapter(aty, datas, R.layout.item_notebook);
	
                	} else {
						Snackbar.make(mGrid, getString(R.string.no_data_yet), Snackbar.LENGTH_LONG).show();
                	}
				}
			}
		});
		
	}
	
	/**
	 * Attaches the adapter built by initData; the transparent selector removes the pressed
	 * highlight on grid items.
	 */
	public void initView(View view) {
		mGrid.setAdapter(adapter);
		mGrid.setOnItemClickListener(this);
		mGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
	}
	
	/**
	 * Reloads every note and swaps in a new adapter on each call, so a changed view mode takes
	 * effect. The spinner, trash, delete, sort, view-toggle and search-close paths all end here.
	 */
	public void switchviews() {

		datas = noteDb.query();
		mGrid.setNumColumns((Application.getViewMode())?
				2 : 0);

		if (!Application.getViewMode()) adapter = new NotebookAdapter(aty, datas, R.layout.noteitem_land);
		else adapter = new NotebookAdapter(aty, datas, R.layout.item_notebook);
		mGrid.setAdapter(adapter);

		adapter.notifyDataSetChanged();

	}

	/**
	 * Same steps as switchviews, but loads only the notes of the given category id.
	 */
	public void switchviewscats(int catid) {

		datas = noteDb.queryNotesByCategorieId(catid);
		mGrid.setNumColumns(   (Application.getViewMode())?
				2 : 0);

		if (!Application.getViewMode()) adapter = new NotebookAdapter(aty, datas, R.layout.noteitem_land);
		else adapter = new NotebookAdapter(aty, datas, R.layout.item_notebook);
		mGrid.setAdapter(adapter);
		adapter.notifyDataSetChanged();

	}
	/**
	 * Reuses the existing adapter through refurbishData when there is one. Only when the adapter
	 * is null does it build one and attach it to the grid.
	 */
	private void refurbish() {
    	datas = noteDb.query();

		if (datas != null) {
			if (adapter != null) {
				adapter.refurbishData(datas);
				Log.e("ViewMode", " refurbish");
			} else {
				mGrid.setNumColumns((Application.getViewMode())? 2 : 0);
				if (!Application.getViewMode()) { adapter = new NotebookAdapter(aty, datas, R.layout.noteitem_land); Log.e("ViewMode", " single");}
				else { adapter = new NotebookAdapter(aty, datas, R.layout.item_notebook); Log.e("ViewMode", " grid");}
				mGrid.setAdapter(adapter);
			}
		}
    
    }



    @Override
	public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
		// Search runs on each text change, not on submit, and is scoped by iscatactive.
		inflater.inflate(R.menu.main, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
		
		searchView = (SearchView)  menu.findItem(R.id.action_search).getActionView();
		searchView.setIconified(false);
		searchView.setQueryHint(getResources().getString(R.string.query_hint));
		
		View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {

		    public void onFocusChange(View view, boolean queryTextFocused) {
	            // Losing focus collapses the search item and empties the query.
	            if (!queryTextFocused) 	{
	            	searchItem.collapseActionView();
	            	searchView.setQuery("", false);
	            }
		    }
		};
		searchView.setOnQueryTextFocusChangeListener(onFocusChangeListener);
		
		SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {

	         public boolean onQueryTextChange(String newText) {
				 // Non-empty text searches all notes or only the active category; empty text falls
				 // back to the full or category list, so clearing the box restores the earlier
				 // view. For example, typing "ab" with a category selected calls
				 // searchnoteByCatid("ab", catid).
				 if (!newText.isEmpty()){
					 if (iscatactive==false){
						 datas = noteDb.searchnote(newText);
					 }else {
						 datas = noteDb.searchnoteByCatid(newText,catid);
					 }


					 // A null result leaves the previous list and adapter on screen.
					 if (datas != null) {
						 if (!Application.getViewMode()) {
							 adapter = new NotebookAdapter(aty, datas, R.layout.noteitem_land);
						 }
						 else {
							 adapter = new NotebookAdapter(aty, datas, R.layout.item_notebook);
						 }
						 mGrid.setAdapter(adapter);
						 adapter.notifyDataSetChanged();

					 }
				 }else {
					 if (iscatactive==false){
						 switchviews();
					 }else {
						 switchviewscats(catid);
					 }
				 }


	             return true;
	         }

	         // Results already follow each keystroke, so submit only consumes the event by
	         // returning true.
	         public boolean onQueryTextSubmit(String query) {
	             return true;
	         }
	     };
		
		 searchView.setOnQueryTextListener(onQueryTextListener);
		 // Opening search hides every other menu item. Closing shows them again, reloads all notes
		 // even if a category was active, and rebuilds the menu.
		 searchView.setOnSearchClickListener(new View.OnClickListener() {

		        public void onClick(View v) {
		            setItemsVisibility(menu, searchItem, false);
		        }
		    });
		 
		 searchView.setOnCloseListener(new SearchView.OnCloseListener() {
		        public boolean onClose() {
		            setItemsVisibility(menu, searchItem, true);
		            switchviews();
		            getActivity().invalidateOptionsMenu();
		            return false;
		        }
		    });
		 
		// The view starts collapsed even though setIconified(false) was called above.
		searchView.onActionViewCollapsed();
		// A search text handed in as an argument is searched once the search box exists.
		Bundle args = getArguments();
		if (args != null) {
			if(args.containsKey("searchtext")){
				// The key is removed so the search does not run again when the menu is recreated,
				// for example after invalidateOptionsMenu.
				voicequery(args.getString("searchtext"));
				args.remove("searchtext");
			}
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Shows only the item that flips the flag: when it is false, add_normalmode (which sets it
		// true) is visible; when it is true, add_gridmode (which sets it false) is visible.
		if (!Application.getViewMode()) {
		   menu.findItem(R.id.add_normalmode).setVisible(true);
		   menu.findItem(R.id.add_gridmode).setVisible(false);
		}
		   else {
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
					Application.setViewMode(true);
					// invalidateOptionsMenu makes onPrepareOptionsMenu swap the visible toggle,
					// and switchviews rebuilds the adapter with the new layout and column count.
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
	 * Changes every item except the search item itself, which is compared by reference.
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

		// Stored sort values start at 1 and dialog positions at 0. A stored 2 checks the second
		// entry, and picking position 0 stores 1.
		int pref = Application.getDefaultSort();
		pref = pref - 1;

		builder.setSingleChoiceItems(sorting, pref,  new DialogInterface.OnClickListener() {
	        	@Override
	            public void onClick(DialogInterface dialog, int item) {
	        		switch (item) {
	        		case 0:
	     				Application.setDefaultSort(1);
	     				switchviews();
	     				break;
	        		case 1: 
	        			Application.setDefaultSort(2);
	        			switchviews();
	        			break;

	        		}
	                // The dialog closes after any pick, including positions outside the two
	                // handled cases.
	                dialog.dismiss();
	            }
	        });
		 AlertDialog alert = builder.create();


		 alert.show();
	}
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Kept for onCreate, the spinner's dropdown colors and the restore toasts, which use it
		// instead of getActivity().
		mContext = context;
	}

	/**
	 * Expands the search view if needed, then sets the query with submit set to true.
	 */
	private void voicequery(String query){
		this.setSearchViewVisible(true);
		searchView.setQuery(query,true);
	}
	private void setSearchViewVisible(boolean visible) {
		// When isIconified equals visible, the view is in the opposite state from the one
		// requested (for example visible true while still iconified), so only then is it toggled.
		if (searchView.isIconified() == visible) {
			searchView.setIconified(!visible);
		}
	}
	/**
	 * No action is taken when a plain sync finishes.
	 */
	@Override
	public void onSynckDone(final  Boolean value) {

	}

	@Override
	public void onSynckBackupRestoreDone(final Boolean syncvalue) {

		// true shows the restored message; false shows a different one.
		if (syncvalue){
			Toast.makeText(mContext, "Database successfully restored",Toast.LENGTH_LONG).show();

		}else {
			Toast.makeText(mContext, "Database synchronisation restored",Toast.LENGTH_LONG).show();

		}
	}
	public void  doSync()
	{
		// An empty stored sync uri means no backup location is set, so local notes are loaded
		// instead. Otherwise DatabaseRestoreSync is started and reports back through syncCheck.
		Uri path = Uri.parse(prefs.getSyncUri());
		if (!path.toString().isEmpty()) {

			Log.e("Znotes", " starting SyncrestoreBackup");
			DatabaseRestoreSync restore = new DatabaseRestoreSync(mContext, path, syncCheck);
			restore.execute();
		}else {
			initData();
		}
	}

	/**
	 * Repeats the setup from onCreateView on a new NoteDatabase: the note list and adapter as in
	 * initData, the grid wiring as in initView, and the category spinner.
	 */
	public void initifSync() {

		noteDb = new NoteDatabase(aty);
		datas = noteDb.query();
		if (datas != null) {
			mGrid.setNumColumns(( Application.getViewMode())?
					2 : 0);
			if (!Application.getViewMode())
				adapter = new NotebookAdapter(aty, datas, R.layout.noteitem_land);
			else
				adapter = new NotebookAdapter(aty, datas, R.layout.item_notebook);
			registerForContextMenu(mGrid);

		} else {
			Snackbar.make(mGrid, getString(R.string.no_data_yet), Snackbar.LENGTH_LONG).show();
		}
		mGrid.setAdapter(adapter);
		mGrid.setOnItemClickListener(this);
		mGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// Same offset-by-one mapping as in onCreateView: spinner position p uses category p-1.
		spinnerArrayCategories = noteDb.getListCategorie();
		 spinnerCategories = new String[spinnerArrayCategories.size() + 1];
		spinnerCategories[0] = getString(R.string.spinner_all_notes);

		for (int i = 0; i < noteDb.getListCategorie().size(); i++) {
			spinnerCategories[i + 1] = noteDb.getListCategorie().get(i).getTitle();
		}
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, spinnerCategories) {
			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View view = super.getDropDownView(position, convertView, parent);
				TextView tv = (TextView) view;
				if (!NightModeTools.INSTANCE.NightModeStatus(mContext)) {
					if (position == 0) {
						// Set the disable item text color
						tv.setTextColor(Color.GRAY);
					} else {
						tv.setTextColor(Color.BLACK);
					}
				}
				return view;
			}
		};

		spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
		categorySpinner.setAdapter(spinnerArrayAdapter);
		categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if(position==0){
					switchviews();
					iscatactive =  false;
				}

				if (position> 0) {
					catid =spinnerArrayCategories.get(position-1).getId();
					switchviewscats(catid);
					iscatactive= true;
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	/**
	 * Only logs that it was called.
	 */
	public void	 prepareAdmobBanner(){


		Log.e("Prepare admob","called");
	}
	/**
	 * getActivity() is available because the fragment is attached before onCreate.
	 */
	private void prepareinterstitial(){
		// Built once per fragment in onCreate; onItemClick shows it every fourth note opened.
		interstitAdvertising = new InterstitAdvertising(getActivity());
	}

}
