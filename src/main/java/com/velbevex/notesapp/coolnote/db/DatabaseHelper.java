/*
 * Creates and seeds the app's SQLite database, named coolnote, at version 1. When the database
 * doesn't exist yet, onCreate builds six tables: note categories, notes, checklist items,
 * recordings, shopping goods and goods categories. It then fills them with two note categories, a
 * welcome note and goods lists read from string resources. The public table and column constants
 * let other classes query the same schema. Because onUpgrade is empty, onCreate is the only place
 * the schema is set.
 */
package com.velbevex.notesapp.coolnote.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velbevex.notesapp.coolnote.R;

public class DatabaseHelper extends SQLiteOpenHelper {

	
		public static final String NEWS_LIST = "osc_news_list";
	    /**
	     * Kept so onCreate can read localized strings and string arrays from resources.
	     */
	    private final Context myContext;
	    private static final String TEXT_TYPE = " TEXT";
	    private static final String COMMA_SEP = ",";
	/**
	 * Database version
	 */
	private static final int DB_VERSION = 1;
	
	/**
	 * Database name
	 */
	public static final String COOLNOTE_DATABASE_NAME = "coolnote";
	
	/**
	 * Note's table name
	 */
	public static final String NOTE_TABLE_NAME = "Notebook";
	
	/**
	 * Note's table columns
	 */
	public static final String COL_N_ID = "_id";
	public static final String COL_N_FAV = "iid";
	public static final String COL_N_TIME = "time";
	public static final String COL_N_DATE = "date";
	public static final String COL_N_CONTENT = "content";
	public static final String COL_N_REMINDER = "reminder";
	public static final String COLUMN_COLOR = "color";
	public static final String COLUMN_ID_WIDGET = "id_widget";
	public static final String COLUMN_ID_NOTEINTRAY = "id_noteintray";
	
	/**
	 * Integer column in the notes table, declared as a foreign key to Categorie.id; the seeded
	 * welcome note leaves it null.
	 */
	public static final String COLUMN_CATID = "Categorie_id";
	public static final String COL_N_NOTETYPE = "notetype";
	public static final String COL_N_ENCRYPT = "encrypt";
	/**
	 * This column and the next four are non-null text defaulting to an empty string, so note
	 * inserts may omit them.
	 */
	public static final String COL_N_ATTACHEMENTS = "attachements";
	public static final String COL_N_CHECKLIST = "checklist";
	private static final String COL_N_PICTURE = "picture";
	private static final String COL_N_VIDEO = "video";
	private static final String COL_N_VOICE = "voice";
	
	/**
	 * Categories table
	 */
	public static final String TABLE_CATEGORIE = "Categorie";
	public static final String CATEGORIE_ID = "id";
	/**
	 * Same column name as CATEGORIE_ID; used as the integer primary key of the checklist and
	 * recordings tables.
	 */
	public static final String _ID = "id";
	public static final String TABLE_CATEGORIE_ICON = "icon";
	public static final String CATEGORIE_TITLE = "title";
	/**
	 * Links a checklist row to a note id; the checklist table declares no foreign key, so SQLite
	 * doesn't enforce the link.
	 */
	public static final String COLUMN_NAME_NOTE_ID = "note_id";
	public static final String COLUMN_NAME_ITEM = "item";
	public static final String COLUMN_NAME_CHECKED = "checked";
	public static final String COLUMN_NAME_TIME_ADDED  = "time_added";
	public static final String COLUMN_NAME_RECORDING_NAME = "recording_name";
	public static final String COLUMN_NAME_RECORDING_FILE_PATH = "file_path";
	public static final String COLUMN_NAME_RECORDING_LENGTH = "length";
	
	public static final String CREATE_NEWS_LIST_TABLE = "create table "+NOTE_TABLE_NAME+"(_id integer primary key autoincrement, "
			+"news_id interger, "
			+"title varchar(10), "
			+")";
	
	/**
	 * SQL createable script
	 */
	private static final String CREATE_NOTE_TABLE 
										= "create table "+NOTE_TABLE_NAME+" (_id integer primary key autoincrement, "
										+ COL_N_FAV+" integer DEFAULT 0, "
										+ COL_N_TIME+" NUMERIC, " 
										+ COL_N_DATE+" varchar(10), "
										+ COL_N_CONTENT+" text, "
										+ COLUMN_COLOR+" integer, "
										+ COLUMN_ID_WIDGET+" integer DEFAULT 0, " 
										+ COLUMN_CATID+" integer, " 
										+ COLUMN_ID_NOTEINTRAY+" integer DEFAULT 0, "
										+ COL_N_REMINDER+" TEXT NOT NULL DEFAULT 'reminder_none',"
										+ COL_N_NOTETYPE+" integer DEFAULT 0, "
										+ COL_N_ENCRYPT+" integer DEFAULT 0, "
										+ COL_N_ATTACHEMENTS+" TEXT NOT NULL DEFAULT '',"
										+ COL_N_CHECKLIST+" TEXT NOT NULL DEFAULT '',"
										+ COL_N_PICTURE+" TEXT NOT NULL DEFAULT '',"
										+ COL_N_VIDEO+" TEXT NOT NULL DEFAULT '',"
										+ COL_N_VOICE+" TEXT NOT NULL DEFAULT '',"
										+ "FOREIGN KEY("+COLUMN_CATID+") REFERENCES "+TABLE_CATEGORIE+"("+CATEGORIE_ID+"))";
	
	public static final String TABLE_NAME_CHECKLIST = "checklists";
	
	public static final String SQL_CREATE_TABLE_CHECKLIST = 
	            "CREATE TABLE "+TABLE_NAME_CHECKLIST+" ("
	            + _ID+" INTEGER PRIMARY KEY"
	            + ","+COLUMN_NAME_NOTE_ID+" INTEGER "
	            + ","+COLUMN_NAME_ITEM+" TEXT"
	            + ","+COLUMN_NAME_CHECKED+" INTEGER "
	            + ") ";

	public static final String TABLE_NAME_RECORDINGS = "saved_recordings";

	/**
	 * One row per saved recording: name, file path, length and time added, the last two stored as
	 * integers.
	 */
	private static final String SQL_CREATE_TABLE_RECORDINGS = 
	            "CREATE TABLE "+TABLE_NAME_RECORDINGS+" ("
	            + _ID+" INTEGER PRIMARY KEY"
	            + ","+COLUMN_NAME_RECORDING_NAME+" TEXT"
	            + ","+COLUMN_NAME_RECORDING_FILE_PATH+" TEXT"
	            + ","+COLUMN_NAME_RECORDING_LENGTH+" INTEGER "
	            + ","+COLUMN_NAME_TIME_ADDED+" INTEGER "
	            + ")";
	
	 /**
	  * Raising DB_VERSION would call the empty onUpgrade, leaving existing tables unchanged; only
	  * new installs get schema changes through onCreate.
	  */
	 public DatabaseHelper(Context context) {
	        super(context, COOLNOTE_DATABASE_NAME, null, DB_VERSION);
	        this.myContext = context;

	    }
	 
	/**
	 * Create the tables and fill them with default data
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Only this statement uses IF NOT EXISTS; the other CREATE TABLE calls throw if their
		// table already exists. The catcolor default lets the category inserts below omit a color.
		db.execSQL("CREATE TABLE  IF NOT EXISTS "+TABLE_CATEGORIE+"("+CATEGORIE_ID+" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL,"+TABLE_CATEGORIE_ICON+" TEXT NOT NULL,"+CATEGORIE_TITLE+" TEXT NOT NULL,catcolor TEXT DEFAULT '#AAFFFFFF');");
		db.execSQL(CREATE_NOTE_TABLE);
		db.execSQL(SQL_CREATE_TABLE_CHECKLIST);
		db.execSQL(SQL_CREATE_TABLE_RECORDINGS);
		
		// On the freshly created table, autoincrement ids start at 1, so the general category gets
		// id 1 and the work category id 2.
		ContentValues values = new ContentValues();
		values.put(TABLE_CATEGORIE_ICON, "standart_cat_icon");
		values.put(CATEGORIE_TITLE, myContext.getString(R.string.cat_name_general));
		db.insert(TABLE_CATEGORIE,null,values);


        ContentValues values2 = new ContentValues();
        values2.put(TABLE_CATEGORIE_ICON, "standart_cat_icon");
        values2.put(CATEGORIE_TITLE, myContext.getString(R.string.cat_name_work));
        db.insert(TABLE_CATEGORIE,null,values2);
		
		// The welcome note sets only time (epoch milliseconds), content and color; every other
		// column takes its default.
		long timecreate = System.currentTimeMillis();
        ContentValues values3 = new ContentValues();
        values3.put(COL_N_TIME,timecreate );
        values3.put(COL_N_CONTENT,myContext.getString(R.string.welcome_note_text) );
        values3.put(COLUMN_COLOR,"1" );
        db.insert(NOTE_TABLE_NAME,null,values3);
        
        
        // all_goods.category_id holds the categories._id of the group an item is inserted under
        // below.
        db.execSQL("CREATE TABLE all_goods (_id INTEGER PRIMARY KEY, name TEXT NOT NULL,category_id INTEGER NOT NULL,status TEXT NOT NULL,popularity INTEGER, number INTEGER,date_last_bought TEXT)");
        
      db.execSQL("CREATE TABLE categories (_id INTEGER PRIMARY KEY, name TEXT NOT NULL, color TEXT NOT NULL)");
        
        final Resources r = myContext.getResources();
        final String[] categories = r.getStringArray(R.array.categories);
        final String[] categoryColors = r.getStringArray(R.array.category_colors);
        final String[] food = r.getStringArray(R.array.food);
        final String[] hygiene = r.getStringArray(R.array.personal_hygiene);
        final String[] animal = r.getStringArray(R.array.products_for_animals);
        final String[] products = r.getStringArray(R.array.household_products);
        final String[] other = r.getStringArray(R.array.other);

        // Category ids are array positions 0 to n-1. category_colors needs at least as many
        // entries as categories, or indexing throws ArrayIndexOutOfBoundsException.
        for(int i = 0; i < categories.length; i++) {
            db.execSQL("INSERT INTO categories VALUES(?,?,?)", new Object[]{i, categories[i], categoryColors[i]});
        }

        // One counter runs through all five loops, so goods ids stay unique and consecutive: with
        // 3 food and 2 hygiene items, food gets 0 to 2 and hygiene 3 to 4. The last argument is
        // each group's fixed category index, which must match its position in the categories
        // array.
        int i = 0;
        for(String item: food) {
            insertItemScript(db, i++, item, 0);
        }
        for(String item: hygiene) {
            insertItemScript(db, i++, item, 1);
        }
        for(String item: products) {
            insertItemScript(db, i++, item, 2);
        }
        for(String item: animal) {
            insertItemScript(db, i++, item, 3);
        }
        for(String item: other) {
            insertItemScript(db, i++, item, 4);
        }
	}
	
	/**
	 * Positional insert that depends on the all_goods column order: status is fixed to GENERAL,
	 * and popularity, number and date_last_bought are written as 0.
	 */
	private void insertItemScript(SQLiteDatabase db, int id, String name, int category) {
        db.execSQL("INSERT INTO all_goods VALUES(?,?,?,'GENERAL',0,0,0)", new Object[]{id, name, category});
    }

	/**
	 * on Upgrade
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
}
