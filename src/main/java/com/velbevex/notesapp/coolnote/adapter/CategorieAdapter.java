/*
 * Supplies category rows to a list view. Each row shows the category's trimmed title, a background
 * taken from its stored color string, and a subtitle with the number of notes the database holds
 * for that category id. Rows are recycled through a ViewHolder kept in the view's tag, and the
 * note count is queried again every time a row is drawn.
 */
package com.velbevex.notesapp.coolnote.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.db.NoteDatabase;
import com.velbevex.notesapp.coolnote.models.Categorie;

import java.io.File;
import java.util.List;

public class CategorieAdapter extends BaseAdapter {
    private Context mContext;
    private List<Categorie> mCategorieList;
    private NoteDatabase noteDb;
    Typeface type1,type2;

    /**
     * Holds the four child views looked up once when a row is inflated, so recycled rows skip
     * findViewById.
     */
    public class ViewHolder {
        TextView txv, txs, textView2;
        LinearLayout catitem;

        private ViewHolder(View v) {
            this.txv = v.findViewById(R.id.textView1);
            this.txs = v.findViewById(R.id.item_subtitle);
            this.textView2 = v.findViewById(R.id.textView2);
            this.catitem = v.findViewById(R.id.catitem);
        }
    }

    public CategorieAdapter(Context c, List<Categorie> categorieList) {
        this.mContext = c;
        this.mCategorieList = categorieList;
    }

    public int getCount() {
        return this.mCategorieList.size();
    }

    public Object getItem(int position) {
        return this.mCategorieList.get(position);
    }

    /**
     * Uses the category's own id, so the id reported for a row is the same one the note count
     * below is queried with.
     */
    public long getItemId(int position) {
        return this.mCategorieList.get(position).getId();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        noteDb = new NoteDatabase(mContext);
        ViewHolder holder;
        // A null convertView means no row is available for reuse, so the layout is inflated and
        // its holder stored as the tag; otherwise the holder from that earlier inflation is read
        // back.
        if (convertView == null) {
            convertView = ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_categorie, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Categorie categorie = this.mCategorieList.get(position);
        if (mCategorieList.get(position).getIcon().contains("standart_cat_icon")) {
            int undropped_res_id = mContext.getResources().getIdentifier(mCategorieList.get(position).getIcon(),
                    "drawable", mContext.getPackageName());
        } else{
            File f = new File(mCategorieList.get(position).getIcon());
            Log.e("CategoryAdapter ", "Filename " + f.toString());
            if (f.exists()) Log.e("CategoryAdapter", "File exists");
        }
        Log.e("Catcolor is", " " + categorie.getCatcolor());
        try{
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for
        // other strings; the exception is printed and the row keeps its current background.
        holder.catitem.setBackgroundColor(Color.parseColor(categorie.getCatcolor()));
    }catch(IllegalArgumentException e){
        e.printStackTrace();
    }
        holder.txv.setText(this.mCategorieList.get(position).getTitle().trim());
        // Builds the subtitle as the size of the note list for this category id, a space, then the
        // notes string; a category with 3 notes gives 3, a space and that string.
        holder.txs.setText(this.noteDb.queryNotesByCategorieId(this.mCategorieList.get(position).getId()).size() + " " + this.mContext.getResources().getString(R.string.notes));
        holder.textView2.setPadding(0, 5, 0, 5);
        return convertView;
    }
}
