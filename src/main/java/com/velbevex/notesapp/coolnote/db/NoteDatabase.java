/*
 * Stores and reads notes, note categories and audio recording entries in one SQLite database
 * reached through DatabaseHelper. Note methods open a connection, run one statement or query, copy
 * each row into a NotebookData by column position and close the connection before returning; the
 * recording methods and the two Cursor-returning widget lookups leave it open. List and search
 * queries choose newest-first or oldest-first order on the time column from
 * Application.getDefaultSort() at call time. The integer iid column is the state that setFav,
 * setTrash, unsetTrash and removeFav rewrite and that most listing and search queries filter on.
 * New notes go through save, which picks update or insert and may gate inserts on a stored demo
 * counter.
 */
package com.velbevex.notesapp.coolnote.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.velbevex.notesapp.coolnote.app.Application;
import com.velbevex.notesapp.coolnote.constentstuff.ConsentFunctionsKotlin;
import com.velbevex.notesapp.coolnote.models.Categorie;
import com.velbevex.notesapp.coolnote.models.NotebookData;
import com.velbevex.notesapp.coolnote.notewidgets.WidgetNote;
import com.velbevex.notesapp.coolnote.record.RecordingItem;
import com.velbevex.notesapp.coolnote.record.listeners.OnDatabaseChangedListener;
import com.velbevex.notesapp.coolnote.utils.Prefs;
import com.velbevex.notesapp.coolnote.utils.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Each method fetches its SQLiteDatabase from dbHelper on entry rather than caching one, so the
 * only per-instance state is the helper, the context and the two objects save builds.
 */
public class NoteDatabase {



    /**
     * Passed to Prefs, ConsentFunctionsKotlin and WidgetNote; whatever context the constructor
     * receives stays referenced for as long as this instance lives.
     */
    private Context mcontext;
    /**
     * Created once in the constructor and released only by destroy().
     */
    private final DatabaseHelper dbHelper;
    /**
     * Rebuilt from mcontext on every save of a new note rather than in the constructor, so it
     * reads the preferences as they are at that moment.
     */
    private Prefs prefs;
    /**
     * Also rebuilt on every save of a new note, so AdsAreServing() is asked fresh each time.
     */
    private ConsentFunctionsKotlin consentFunctionsKotlin;

    /**
     * Creates the helper; the methods below obtain connections from it on demand.
     */
    public NoteDatabase(Context context) {
        dbHelper = new DatabaseHelper(context);
        this.mcontext = context;
    }

    //for Notes

    public void insert(NotebookData notebookData) {
        // Writes every NotebookData field except the id, so the row's _id is not taken from
        // notebookData.getId(); the value db.insert returns is discarded and the caller gets no
        // row id back.
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("iid", notebookData.getIid());
        values.put("time", notebookData.getUnixTime());
        values.put("date", notebookData.getDate());
        values.put("content", notebookData.getContent());
        values.put("color", notebookData.getColor());
        values.put("id_noteintray", notebookData.getNoteintray());
        values.put("reminder", notebookData.getReminder());
        values.put("Categorie_id", notebookData.getcatId());
        db.insert("Notebook", null, values);
        db.close();
    }

    /**
     * Removes the row whose _id matches; an id with no row deletes nothing and raises no error.
     */
    public void delete(int _id) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        String sql = "delete from Notebook where _id=?";
        db.execSQL(sql, new Integer[]{_id});
        db.close();
    }

    /**
     * Deletes every note whose Categorie_id equals the argument whatever its iid, so favorite and
     * trashed notes in that category go too; the Categorie row itself is left in place.
     */
    public void deleteNotebyCatID(int _id) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        String sql = "delete from Notebook where Categorie_id=?";
        db.execSQL(sql, new Integer[]{_id});
        db.close();
    }


    /**
     * Clears a reminder by storing the literal text reminder_none rather than NULL. The id is a
     * long concatenated into the where clause, so the clause is always a numeric comparison;
     * failures are logged and swallowed and the finally block closes the connection either way.
     */
    public void updateReminderColumn(long _id) {
        ContentValues tablecvalues = new ContentValues();
        tablecvalues.put("reminder", "reminder_none");
        final SQLiteDatabase db = dbHelper.getWritableDatabase();

        try {
            db.update("Notebook", tablecvalues, "_id=" + _id, null);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Db Error",e.toString());

        } finally {
            db.close();
        }

    }

    /**
     * Returns a NotebookData even when no row matches: the loop body never runs and the caller
     * gets a freshly constructed object. If several rows were returned, each pass would overwrite
     * the fields, so the last row would win.
     */
    public NotebookData getSingleNote(int _id) {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        NotebookData notebookData = new NotebookData();
        String selectQuery = "SELECT * FROM Notebook WHERE _id = ?";

        Cursor c = db.rawQuery(selectQuery, new String[]{_id + ""});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // Columns are read by position, 0 to 5 and 7 to 9 with position 6 skipped. The table's
            // column order must match these indexes, and the same mapping is repeated in every
            // note reader below, so a schema change has to update all of them.
            notebookData.setId(c.getInt(0));
            notebookData.setIid(c.getInt(1));
            notebookData.setUnixTime(c.getLong(2));
            notebookData.setDate(c.getString(3));
            notebookData.setContent(c.getString(4));
            notebookData.setColor(c.getInt(5));
            notebookData.setcatId(c.getInt(7));
            notebookData.setNoteintray(c.getInt(8));
            notebookData.setReminder(c.getString(9));
            c.moveToNext();
        }
        if (!c.isClosed()) {
            c.close();
        }

        db.close();

        return notebookData;
    }

    /**
     * Overwrites every stored field of the row with notebookData.getId(), iid included, so an
     * object carrying a stale iid undoes an earlier setFav or setTrash. The widget refresh runs
     * after the connection is closed, on every call, even when no row matched.
     */
    public void update(NotebookData notebookData) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("iid", notebookData.getIid());
        values.put("time", notebookData.getUnixTime());
        values.put("date", notebookData.getDate());
        values.put("content", notebookData.getContent());
        values.put("color", notebookData.getColor());
        values.put("id_noteintray", notebookData.getNoteintray());
        values.put("reminder", notebookData.getReminder());
        values.put("Categorie_id", notebookData.getcatId());
        db.update("Notebook", values, "_id=" + notebookData.getId(), null);
        db.close();
        // İşlem sonrası widget güncelleniyor...
        WidgetNote.updateWidgetByIdNote(mcontext, notebookData.getId());
    }

    /**
     * Lists notes whose iid equals p: p = 2 returns the rows setTrash marked and p = 1 those
     * setFav marked. getDefaultSort 1 gives the largest time first, 2 the smallest first; the
     * switch covers only these two values.
     */
    public ArrayList<NotebookData> queryfavortrash(int p) {

        final SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<NotebookData> list = new ArrayList<>();
        Cursor c=null;


        //Determine which Column and swarting system
        switch (Application.getDefaultSort()) {
            case 1:
                c = db.query("Notebook", null, "iid" + " = ?", new String[]{Long.toString(p)}, null, null, "time DESC");
                Log.e("Sorting", "Sorting is DESC");
                break;
            case 2:
                c = db.query("Notebook", null, "iid" + " = ?", new String[]{Long.toString(p)}, null, null, "time ASC");
                Log.e("Sorting", "Sorting is ASC");
                break;

        }

        // moveToFirst on an empty cursor leaves it after the last row, so the loop is skipped and
        // an empty list is returned.
        c.moveToFirst();

        while (!c.isAfterLast()) {
            NotebookData notebookData = new NotebookData();
            notebookData.setId(c.getInt(0));
            notebookData.setIid(c.getInt(1));
            notebookData.setUnixTime(c.getLong(2));
            notebookData.setDate(c.getString(3));
            notebookData.setContent(c.getString(4));
            notebookData.setColor(c.getInt(5));
            notebookData.setcatId(c.getInt(7));
            notebookData.setNoteintray(c.getInt(8));
            notebookData.setReminder(c.getString(9));
            list.add(notebookData);
            c.moveToNext();
        }
        if (!c.isClosed())
            c.close();

        db.close();
        return list;
    }


    /**
     * Puts iid 2, which query and the category queries leave out through iid<2 and searchnoteTrash
     * selects with iid=2. Errors are logged and not rethrown, so the caller cannot tell whether
     * the row changed.
     */
    public void setTrash(long _id) {
        ContentValues tablecvalues = new ContentValues();
        tablecvalues.put("iid", 2);
        final SQLiteDatabase dbr = dbHelper.getReadableDatabase();

        try {
            dbr.update("Notebook", tablecvalues, "_id=" + _id, null);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Db Error",e.toString());

        } finally {
            dbr.close();
        }


    }

    /**
     * Writes iid 0, the same value removeFav writes, so a note that was a favorite (1) before
     * setTrash replaced it with 2 comes back as a plain note, not a favorite.
     */
    public void unsetTrash(long _id) {
        ContentValues tablecvalues = new ContentValues();
        tablecvalues.put("iid", 0);
        final SQLiteDatabase dbr = dbHelper.getReadableDatabase();

        try {
            dbr.update("Notebook", tablecvalues, "_id=" + _id, null);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Db Error",e.toString());

        } finally {
            dbr.close();
        }


    }


    /**
     * Sets iid 1 unconditionally, so calling it on a note holding 2 from setTrash also takes it
     * out of the set searchnoteTrash returns.
     */
    public void setFav(long _id) {
        ContentValues tablecvalues = new ContentValues();
        tablecvalues.put("iid", 1);
        final SQLiteDatabase dbr = dbHelper.getReadableDatabase();

        try {
            dbr.update("Notebook", tablecvalues, "_id=" + _id, null);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Db Error",e.toString());

        } finally {
            dbr.close();
        }


    }

    /**
     * The guard only checks that a row with this _id exists, not that its iid is 1, so any
     * existing note, trashed ones included, is reset to 0; a missing id skips the update without
     * opening a second connection.
     */
    public void removeFav(long _id) {
        if (isFavoriteExist(_id)) {

            ContentValues tablecvalues = new ContentValues();
            tablecvalues.put("iid", 0);
            final SQLiteDatabase dbr = dbHelper.getReadableDatabase();

            try {
                dbr.update("Notebook", tablecvalues, "_id=" + _id, null);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Db Error",e.toString());

            } finally {
                dbr.close();
            }

        }
    }

    /**
     * Opens and closes its own connection before removeFav opens another, so the two are not held
     * at the same time. Returns true when the cursor holds at least one row with the id.
     */
    private boolean isFavoriteExist(long _id) {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        int count = 0;
        Cursor c = null;
        try {
            String selectQuery = "SELECT * FROM Notebook WHERE _id = ?";
             c = db.rawQuery(selectQuery, new String[]{_id + ""});
            count = c.getCount();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Db Error",e.toString());

        } finally {
            c.close();
            db.close();
        }

        return count > 0;
    }


    /**
     * Returns notes with iid below 2, so rows marked by setTrash are left out while favorites are
     * mixed in with plain notes, in the time order getDefaultSort selects.
     */
    public ArrayList<NotebookData> query() {

        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList<NotebookData> list = new ArrayList<>();
        Cursor c = null;
        //Determine which Column and swarting system
        switch (Application.getDefaultSort()) {
            case 1:
                c = db.rawQuery("select * from Notebook where iid<2 ORDER BY time DESC", null);
                Log.e("Sorting", "Sorting is DESC");
                break;
            case 2:
                c = db.rawQuery("select * from Notebook where iid<2 ORDER BY time ASC", null);
                Log.e("Sorting", "Sorting is ASC");
                break;

        }

        c.moveToFirst();

        while (!c.isAfterLast()) {
            NotebookData notebookData = new NotebookData();
            notebookData.setId(c.getInt(0));
            notebookData.setIid(c.getInt(1));
            notebookData.setUnixTime(c.getLong(2));
            notebookData.setDate(c.getString(3));
            notebookData.setContent(c.getString(4));
            notebookData.setColor(c.getInt(5));
            notebookData.setcatId(c.getInt(7));
            notebookData.setNoteintray(c.getInt(8));
            notebookData.setReminder(c.getString(9));
            list.add(notebookData);
            c.moveToNext();
        }
        if (!c.isClosed())
            c.close();

        db.close();
        return list;
    }

    /**
     * Substring search on content: the keyword is wrapped in % on both sides and bound as a
     * parameter, so milk becomes %milk% and matches buy milk. SQLite's LIKE ignores case for ASCII
     * letters by default, any % or _ typed in the keyword still act as wildcards, and a null
     * keyword is concatenated as the text null. iid<2 leaves trashed rows out.
     */
    public List<NotebookData> searchnote(String keyword) {

        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<NotebookData> list = new ArrayList<>();
        Cursor c = null;
        //Determine which Column and swarting system
        switch (Application.getDefaultSort()) {
            case 1:
                c = db.rawQuery("SELECT * FROM Notebook where content like ? and iid<2 ORDER BY time DESC", new String[]{"%" + keyword + "%"});
                Log.e("Sorting", "Sorting is DESC");
                break;
            case 2:
                c = db.rawQuery("SELECT * FROM Notebook where content like ? and iid<2 ORDER BY time ASC", new String[]{"%" + keyword + "%"});
                Log.e("Sorting", "Sorting is ASC");
                break;

        }

        c.moveToFirst();

        while (!c.isAfterLast()) {
            NotebookData notebookData = new NotebookData();
            notebookData.setId(c.getInt(0));
            notebookData.setIid(c.getInt(1));
            notebookData.setUnixTime(c.getLong(2));
            notebookData.setDate(c.getString(3));
            notebookData.setContent(c.getString(4));
            notebookData.setColor(c.getInt(5));
            notebookData.setcatId(c.getInt(7));
            notebookData.setNoteintray(c.getInt(8));
            notebookData.setReminder(c.getString(9));
            list.add(notebookData);
            c.moveToNext();
        }
        if (!c.isClosed())
            c.close();

        db.close();
        return list;
    }

    /**
     * Same matching as searchnote but restricted to iid=2, the value setTrash writes.
     */
    public List<NotebookData> searchnoteTrash(String keyword) {

        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<NotebookData> list = new ArrayList<>();
        Cursor c = null;
        //Determine which Column and swarting system
        switch (Application.getDefaultSort()) {
            case 1:
                c = db.rawQuery("SELECT * FROM Notebook where content like ? and iid=2 ORDER BY time DESC", new String[]{"%" + keyword + "%"});
                Log.e("Sorting", "Sorting is DESC");
                break;
            case 2:
                c = db.rawQuery("SELECT * FROM Notebook where content like ? and iid=2 ORDER BY time ASC", new String[]{"%" + keyword + "%"});
                Log.e("Sorting", "Sorting is ASC");
                break;

        }

        c.moveToFirst();

        while (!c.isAfterLast()) {
            NotebookData notebookData = new NotebookData();
            notebookData.setId(c.getInt(0));
            notebookData.setIid(c.getInt(1));
            notebookData.setUnixTime(c.getLong(2));
            notebookData.setDate(c.getString(3));
            notebookData.setContent(c.getString(4));
            notebookData.setColor(c.getInt(5));
            notebookData.setcatId(c.getInt(7));
            notebookData.setNoteintray(c.getInt(8));
            notebookData.setReminder(c.getString(9));
            list.add(notebookData);
            c.moveToNext();
        }
        if (!c.isClosed())
            c.close();

        db.close();
        return list;
    }


    /**
     * Same matching restricted to iid=1; a favorite later passed to setTrash no longer matches,
     * since its 1 was replaced with 2.
     */
    public List<NotebookData> searchnoteFav(String keyword) {

        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<NotebookData> list = new ArrayList<>();
        Cursor c = null;
        //Determine which Column and swarting system
        switch (Application.getDefaultSort()) {
            case 1:
                c = db.rawQuery("SELECT * FROM Notebook where content like ? and iid=1 ORDER BY time DESC", new String[]{"%" + keyword + "%"});
                Log.e("Sorting", "Sorting is DESC");
                break;
            case 2:
                c = db.rawQuery("SELECT * FROM Notebook where content like ? and iid=1 ORDER BY time ASC", new String[]{"%" + keyword + "%"});
                Log.e("Sorting", "Sorting is ASC");
                break;

        }

        c.moveToFirst();

        while (!c.isAfterLast()) {
            NotebookData notebookData = new NotebookData();
            notebookData.setId(c.getInt(0));
            notebookData.setIid(c.getInt(1));
            notebookData.setUnixTime(c.getLong(2));
            notebookData.setDate(c.getString(3));
            notebookData.setContent(c.getString(4));
            notebookData.setColor(c.getInt(5));
            notebookData.setcatId(c.getInt(7));
            notebookData.setNoteintray(c.getInt(8));
            notebookData.setReminder(c.getString(9));
            list.add(notebookData);
            c.moveToNext();
        }
        if (!c.isClosed())
            c.close();

        db.close();
        return list;
    }


    /**
     * Filters on id_widget = 0 instead of iid, so notes of every iid, trashed ones included, are
     * returned as long as they are not bound to a widget. Rows get a nonzero id_widget from
     * setIdWidget and go back to 0 through unsetWidget.
     */
    public List<NotebookData> searchnotewidget(String keyword) {

        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList<NotebookData> list = new ArrayList<>();
        Cursor c = null;
        //Determine which Column and swarting system
        switch (Application.getDefaultSort()) {
            case 1:
                c = db.rawQuery("SELECT * FROM Notebook where content like ? AND id_widget = 0 ORDER BY time DESC", new String[]{"%" + keyword + "%"});
                Log.e("Sorting", "Sorting is DESC");
                break;
            case 2:
                c = db.rawQuery("SELECT * FROM Notebook where content like ? AND id_widget = 0 ORDER BY time ASC", new String[]{"%" + keyword + "%"});
                Log.e("Sorting", "Sorting is ASC");
                break;

        }

        c.moveToFirst();

        while (!c.isAfterLast()) {
            NotebookData notebookData = new NotebookData();
            notebookData.setId(c.getInt(0));
            notebookData.setIid(c.getInt(1));
            notebookData.setUnixTime(c.getLong(2));
            notebookData.setDate(c.getString(3));
            notebookData.setContent(c.getString(4));
            notebookData.setColor(c.getInt(5));
            notebookData.setcatId(c.getInt(7));
            notebookData.setNoteintray(c.getInt(8));
            notebookData.setReminder(c.getString(9));
            list.add(notebookData);
            c.moveToNext();
        }
        if (!c.isClosed())
            c.close();

        db.close();
        return list;
    }


    /**
     * Replaces the whole table: a null list returns before anything is deleted, while an empty
     * list deletes every note and inserts nothing. The ids of the passed notes are not written by
     * insert, so the refilled rows do not keep them.
     */
    public void reset(List<NotebookData> notebookDatas) {
        if (notebookDatas == null)
            return;
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        String sql = "delete from Notebook";
        db.execSQL(sql);
        for (NotebookData notebookData : notebookDatas) {
            // Goes through the public insert, so each pass opens and closes a connection of its
            // own.
            insert(notebookData);
        }
        db.close();
    }

    /**
     * Id 0 marks an unsaved note: nonzero ids go to update, zero goes through the insert gate.
     * Purchased users, and users for whom AdsAreServing() is true, always insert. Otherwise the
     * insert needs the stored demo counter above 0 and spends one: counter 3 becomes 2 and the
     * note is stored; at counter 0 nothing is written and the caller gets no signal.
     */
    public void save(NotebookData notebookData) {
        if (notebookData.getId() != 0) {
            update(notebookData);
        } else {
            int counter;
            prefs = new Prefs(mcontext);
            consentFunctionsKotlin = new ConsentFunctionsKotlin(mcontext);
            counter = prefs.getDemoAppCount();

            // Purchase status is checked first, so purchased users never read or change the
            // counter.
            if (!prefs.isPurchased()) {
                // With ads serving the counter is ignored and left unchanged.
                if(!consentFunctionsKotlin.AdsAreServing()){
                    if (counter > 0) {
                        prefs.setDemoAppCount(prefs.getDemoAppCount() - 1);
                        insert(notebookData);

                    }

                }else {
                    insert(notebookData);
                }

            } else {
                insert(notebookData);
            }

        }
    }

    /**
     * Releases the helper created in the constructor; cursors returned by getNoteInfoById and
     * getNoteInfoByIdWidget1 were produced from its connection, so callers finish with them before
     * this call.
     */
    public void destroy() {
        dbHelper.close();
    }

    /**
     * Inserts a welcome note stamped with the current time, bypassing save so the demo counter is
     * not spent. The negative id built from the current date text stays on the in-memory object
     * only, because insert does not write the id, and the context parameter is not used.
     */
    public void insertIntroduce(Context context) {
        NotebookData notebookData = new NotebookData();
        if (notebookData.getId() == 0) {
            notebookData.setId(StringUtils.toInt(StringUtils.getDataTime("dddHHmmss"), 0) * -1);
        }
        notebookData.setUnixTime(System.currentTimeMillis());
        notebookData.setContent("Welcome to the Yinghuo Notepad, and remember your inspiration at the moment.！");
        insert(notebookData);

    }


    /**
     * Binds a note to a widget by storing the widget id; the _id goes into the clause as a quoted
     * literal. Nothing stops several notes holding the same widget id.
     */
    public void setIdWidget(long _id, int idWidget) {
        ContentValues args = new ContentValues();
        args.put("id_widget", idWidget);
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.update("Notebook", args, "_id = " + "'" + _id + "'", null);
        db.close();
    }

    /**
     * Puts id_widget back to 0 on every row bound to idWidget, making them eligible again for
     * getNotesNotWidget and searchnotewidget; exceptions are printed and swallowed.
     */
    public void unsetWidget(int idWidget) {
        ContentValues args = new ContentValues();
        args.put("id_widget", 0);
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        try {
            db.update("Notebook", args, "id_widget" + " = " + idWidget, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
    }

    /**
     * Notes not bound to any widget, of any iid, in the time order getDefaultSort selects.
     */
    public List<NotebookData> getNotesNotWidget() {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList<NotebookData> list = new ArrayList<>();
        Cursor c = null;
        //Determine which Column and swarting system
        switch (Application.getDefaultSort()) {
            case 1:
                c = db.rawQuery("select * from Notebook WHERE id_widget = 0 ORDER BY time DESC", null);
                Log.e("Sorting", "Sorting is DESC");
                break;
            case 2:
                c = db.rawQuery("select * from Notebook WHERE id_widget = 0 ORDER BY time ASC", null);
                Log.e("Sorting", "Sorting is ASC");
                break;

        }

        c.moveToFirst();

        while (!c.isAfterLast()) {
            NotebookData notebookData = new NotebookData();
            notebookData.setId(c.getInt(0));
            notebookData.setIid(c.getInt(1));
            notebookData.setUnixTime(c.getLong(2));
            notebookData.setDate(c.getString(3));
            notebookData.setContent(c.getString(4));
            notebookData.setColor(c.getInt(5));
            notebookData.setcatId(c.getInt(7));
            notebookData.setNoteintray(c.getInt(8));
            notebookData.setReminder(c.getString(9));
            list.add(notebookData);
            c.moveToNext();
        }
        if (!c.isClosed())
            c.close();

        db.close();
        return list;
    }

    /**
     * Same lookup as getSingleNote but takes a boxed Long; a null argument is concatenated into
     * the bound parameter as the text null.
     */
    public NotebookData getNoteforWidget(Long _idd) {

        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        NotebookData notebookData = new NotebookData();
        String selectQuery = "SELECT * FROM Notebook WHERE _id = ?";

        Cursor c = db.rawQuery(selectQuery, new String[]{_idd + ""});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            notebookData.setId(c.getInt(0));
            notebookData.setIid(c.getInt(1));
            notebookData.setUnixTime(c.getLong(2));
            notebookData.setDate(c.getString(3));
            notebookData.setContent(c.getString(4));
            notebookData.setColor(c.getInt(5));
            notebookData.setcatId(c.getInt(7));
            notebookData.setNoteintray(c.getInt(8));
            notebookData.setReminder(c.getString(9));
            c.moveToNext();
        }
        if (!c.isClosed()) {
            c.close();
        }

        db.close();

        return notebookData;
    }

    /**
     * When several rows share the widget id the loop keeps overwriting, so the last row the cursor
     * returns wins; with none the caller gets a freshly constructed NotebookData.
     */
    public NotebookData getNoteInfoByIdWidget(int idWidget) {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        NotebookData notebookData = new NotebookData();

        // The widget id is an int concatenated into the SQL, so the clause is always a numeric
        // comparison.
        String selectQuery = "SELECT * FROM Notebook WHERE id_widget = " + idWidget;

        Cursor c = db.rawQuery(selectQuery, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            notebookData.setId(c.getInt(0));
            notebookData.setIid(c.getInt(1));
            notebookData.setUnixTime(c.getLong(2));
            notebookData.setDate(c.getString(3));
            notebookData.setContent(c.getString(4));
            notebookData.setColor(c.getInt(5));
            notebookData.setcatId(c.getInt(7));
            notebookData.setNoteintray(c.getInt(8));
            notebookData.setReminder(c.getString(9));
            c.moveToNext();
        }
        if (!c.isClosed()) {
            c.close();
        }

        db.close();

        return notebookData;
    }

    /**
     * Returns a live cursor limited to one row and holding only _id, content and color, as columns
     * 0 to 2 in that order. The connection stays open and the caller owns the cursor and closes
     * it.
     */
    public Cursor getNoteInfoByIdWidget1(int idWidget) {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] columns = {"_id", "content", "color"};
        return db.query("Notebook",
                columns,
                "id_widget" + " = " + idWidget,
                null,
                null,
                null,
                null,
                "1");
    }

    /**
     * Like getNoteInfoByIdWidget1 but keyed on _id and also projecting id_widget, giving columns 0
     * to 3 in the listed order.
     */
    public Cursor getNoteInfoById(long _id) {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] columns = {"_id", "content", "id_widget", "color"};
        return db.query("Notebook",
                columns,
                "_id" + " = " + _id,
                null,
                null,
                null,
                null,
                "1");
    }

    /**
     * Always returns true; the value db.insert returns is not checked, and the category id is left
     * to the table.
     */
    public boolean insertCategorie(String name, String icon, String color) {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();

        ContentValues initialValues = new ContentValues();
        initialValues.put("icon", icon);
        initialValues.put("title", name);
        initialValues.put("catcolor", color);
        db.insert("Categorie", null, initialValues);

        db.close();
        return true;

    }


    /**
     * Removes only the Categorie row; its notes keep their Categorie_id and are removed only by a
     * separate deleteNotebyCatID call.
     */
    public void deleteCategory(long rowId) {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        try {
            db.delete("Categorie", "id=" + rowId, null);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Db Error",e.toString());

        } finally {
            db.close();
        }

    }

    /**
     * Overwrites title, icon and catcolor together; a null argument is stored as NULL rather than
     * leaving that column unchanged.
     */
    public void updateCategory(int id, String title, String icon, String catcolor) {
        ContentValues tablecvalues = new ContentValues();
        tablecvalues.put("title", title);
        tablecvalues.put("icon", icon);
        tablecvalues.put("catcolor", catcolor);

        final SQLiteDatabase db = dbHelper.getReadableDatabase();

        try {
            db.update("Categorie", tablecvalues, "id=" + id, null);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Db Error",e.toString());

        } finally {
            db.close();
        }
    }

    /**
     * Sorted by title with COLLATE NOCASE, which folds ASCII letters only. Each row becomes a
     * Categorie from positions 0 to 3, so the table's column order and that constructor's
     * parameter order must agree.
     */
    public List<Categorie> getListCategorie() {

        List<Categorie> categories = new ArrayList<>();
        String selectQuery = "SELECT * FROM Categorie ORDER by title COLLATE NOCASE asc";
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        c.moveToFirst();

        while (!c.isAfterLast()) {
            Categorie categorie = new Categorie(c.getInt(0),
                    c.getString(1),
                    c.getString(2),
                    c.getString(3)
            );
            categories.add(categorie);
            c.moveToNext();
        }
        c.close();

        db.close();
        return categories;
    }

    /**
     * Returns null when no category has the id; only the first row is read.
     */
    public Categorie getCategorieById(int id) {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        String query = "select * from Categorie where id =" + id;
        Categorie c = null;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    c = new Categorie(cursor.getInt(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3));
                    cursor.moveToNext();
                }

            } finally {
                cursor.close();
            }
        }
        db.close();
        return c;
    }

    /**
     * Counts by running a full select and reading the cursor size; this method does not close the
     * connection.
     */
    public int getCategoriesCount() {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        String countQuery = "SELECT  * FROM Categorie";
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Upper-cases both sides so work finds a stored Work. A SQLiteException is logged and the
     * method returns null, the same result as no match.
     */
    public Categorie getCategorieByName(String name) {
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        Categorie attribute = null;

        try {
            // Case-insensitive match on the category title
            Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM Categorie WHERE upper(title) = ?", new String[]{name.toUpperCase()});

            if (cursor != null) {

                Log.e("Cursor","Catname not null");

                try {
                    if (cursor.moveToFirst()) {

                        attribute = new Categorie(cursor.getInt(0),
                                cursor.getString(1),
                                cursor.getString(2),
                                cursor.getString(3));
                        Log.e("catname is"," " + cursor.getString(2));
                        cursor.moveToNext();
                    }

                } finally {
                    cursor.close();

                }


            }
        } catch (SQLiteException e) {

            Log.e("Catname","Error " + e.toString());

        }
        sqLiteDatabase.close();

        return attribute;
    }

    /**
     * Notes in one category with iid below 2; the category id is bound as text through
     * String.valueOf, so category 4 is passed as 4.
     */
    public ArrayList<NotebookData> queryNotesByCategorieId(int category) {

        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList<NotebookData> list = new ArrayList<>();

        Cursor c = null;
        //Determine which Column and swarting system
        switch (Application.getDefaultSort()) {
            case 1:
                c = db.rawQuery("select * from Notebook where iid<2 and Categorie_id=? ORDER BY time DESC", new String[]{String.valueOf(category)});
                Log.e("Sorting", "Sorting is DESC");
                break;
            case 2:
                c = db.rawQuery("select * from Notebook where iid<2 and Categorie_id=? ORDER BY time ASC", new String[]{String.valueOf(category)});
                Log.e("Sorting", "Sorting is ASC");
                break;

        }

        c.moveToFirst();

        while (!c.isAfterLast()) {
            NotebookData notebookData = new NotebookData();
            notebookData.setId(c.getInt(0));
            notebookData.setIid(c.getInt(1));
            notebookData.setUnixTime(c.getLong(2));
            notebookData.setDate(c.getString(3));
            notebookData.setContent(c.getString(4));
            notebookData.setColor(c.getInt(5));
            notebookData.setcatId(c.getInt(7));
            notebookData.setNoteintray(c.getInt(8));
            notebookData.setReminder(c.getString(9));
            list.add(notebookData);
            c.moveToNext();
        }
        if (!c.isClosed())
            c.close();

        db.close();
        return list;
    }

    /**
     * Combines searchnote's substring match with the category filter; parameters bind in order,
     * keyword pattern first and category second.
     */
    public List<NotebookData> searchnoteByCatid(String keyword, int category) {

        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<NotebookData> list = new ArrayList<>();
        Cursor c = null;
        //Determine which Column and swarting system
        switch (Application.getDefaultSort()) {
            case 1:
                c = db.rawQuery("SELECT * FROM Notebook where content like ? and iid<2 and Categorie_id=? ORDER BY time DESC", new String[]{"%" + keyword + "%", String.valueOf(category)});
                Log.e("Sorting", "Sorting is DESC");
                break;
            case 2:
                c = db.rawQuery("SELECT * FROM Notebook where content like ? and iid<2 and Categorie_id=? ORDER BY time ASC", new String[]{"%" + keyword + "%", String.valueOf(category)});
                Log.e("Sorting", "Sorting is ASC");
                break;

        }

        c.moveToFirst();

        while (!c.isAfterLast()) {
            NotebookData notebookData = new NotebookData();
            notebookData.setId(c.getInt(0));
            notebookData.setIid(c.getInt(1));
            notebookData.setUnixTime(c.getLong(2));
            notebookData.setDate(c.getString(3));
            notebookData.setContent(c.getString(4));
            notebookData.setColor(c.getInt(5));
            notebookData.setcatId(c.getInt(7));
            notebookData.setNoteintray(c.getInt(8));
            notebookData.setReminder(c.getString(9));
            list.add(notebookData);
            c.moveToNext();
        }
        if (!c.isClosed())
            c.close();

        db.close();
        return list;
    }

    /* database recorder for recorder */

    private static OnDatabaseChangedListener mOnDatabaseChangedListener;



    /**
     * Orders recordings newest first: it compares item2's time to item1's, so for times 100 and
     * 200 compare returns a positive value and the 200 item sorts ahead. As an inner class its
     * instances need an enclosing NoteDatabase.
     */
    public class RecordingComparator implements Comparator<RecordingItem> {
        @Override
        public int compare(RecordingItem recordingItem1, RecordingItem recordingItem2) {
            Long compareResult = recordingItem1.getTime();
            return Long.valueOf(recordingItem2.getTime()).compareTo(compareResult);
        }
    }

    /**
     * Stores one listener in a static field shared by every NoteDatabase instance; a later call
     * replaces the earlier listener, and passing null stops the callbacks from addRecording and
     * renameItem.
     */
    public static void setOnDatabaseChangedListener(OnDatabaseChangedListener listener) {
        mOnDatabaseChangedListener = listener;
    }

    /**
     * Reads the whole saved_recordings table with no ORDER BY and jumps to the position, so the
     * index follows SQLite's row order, not RecordingComparator. A position outside 0 to count
     * minus one makes moveToPosition fail and returns null; columns are looked up by name, unlike
     * the note readers.
     */
    public RecordingItem getItemAt(int position) {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();

        String[] projection = {
                "id",
                "recording_name",
                "file_path",
                "length",
                "time_added"
        };
        Cursor c = db.query("saved_recordings", projection, null, null, null, null, null);
        if (c.moveToPosition(position)) {
            RecordingItem item = new RecordingItem();
            item.setId(c.getInt(c.getColumnIndex("id")));
            item.setName(c.getString(c.getColumnIndex("recording_name")));
            item.setFilePath(c.getString(c.getColumnIndex("file_path")));
            item.setLength(c.getInt(c.getColumnIndex("length")));
            item.setTime(c.getLong(c.getColumnIndex("time_added")));
            c.close();
            return item;
        } else {
            c.close();
            return null;
        }
    }

    /**
     * Deletes by id without notifying the listener and without closing the connection.
     */
    public void removeItemWithId(int id) {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.delete("saved_recordings", "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Row count of saved_recordings, projecting only id; positions valid for getItemAt run from 0
     * to this value minus one.
     */
    public int getCount() {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] projection = {
                "id"
        };

        Cursor c = db.query(
                "saved_recordings",
                projection,
                null,
                null,
                null,
                null,
                null
        );

        int count = c.getCount();
        c.close();

        return count;
    }

    /**
     * Stamps time_added with the current epoch milliseconds and returns the value db.insert gives,
     * which is -1 when the insert fails; the listener is called in either case.
     */
    public long addRecording(String recordingName, String filePath, long length) {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("recording_name", recordingName);
        cv.put("file_path", filePath);
        cv.put("length", length);
        cv.put("time_added", System.currentTimeMillis());
        long rowId = db.insert("saved_recordings", null, cv);

        if (mOnDatabaseChangedListener != null) {
            mOnDatabaseChangedListener.onNewDatabaseEntryAdded();
        }

        return rowId;
    }

    /**
     * Updates name and path of the row matching item.getId(); the item object itself is not
     * changed, and the rename callback fires whether or not a row matched.
     */
    public void renameItem(RecordingItem item, String recordingName, String recordingFilePath) {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("recording_name", recordingName);
        cv.put("file_path", recordingFilePath);

        db.update("saved_recordings", cv, "id" + "=" + item.getId(), null);

        if (mOnDatabaseChangedListener != null) {
            mOnDatabaseChangedListener.onDatabaseEntryRenamed();
        }
    }

    /**
     * Re-inserts a recording with its stored id, name, path, length and time, so the entry keeps
     * its original time_added; the listener is not notified and the insert result is returned.
     */
    public long restoreRecording(RecordingItem item) {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("recording_name", item.getName());
        cv.put("file_path", item.getFilePath());
        cv.put("length", item.getLength());
        cv.put("time_added", item.getTime());
        cv.put("id", item.getId());
        long rowId = db.insert("saved_recordings", null, cv);
        return rowId;
    }


}
