/*
 * Binds note entries to list rows. Each row takes its title bar, thumbtack image and content
 * background from color tables indexed by the note's color, shows the note's time in the app's
 * date pattern, and shows alarm and info icons from the note's reminder and tray fields. Color and
 * font settings from Prefs are applied on every bind when they are enabled, and refurbishData
 * swaps the backing list and triggers a redraw.
 */
package com.velbevex.notesapp.coolnote.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevex.notesapp.coolnote.R;
import com.velbevex.notesapp.coolnote.app.Application;
import com.velbevex.notesapp.coolnote.configs.ColorCodes;
import com.velbevex.notesapp.coolnote.models.NotebookData;
import com.velbevex.notesapp.coolnote.utils.Prefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotebookAdapter extends ArrayAdapter<NotebookData> {
    static class ViewHolder {
        public TextView content;
        public TextView date;
        public ImageView item_alarm;
        public ImageView item_info;
        public ImageView thumbtack;
        public View titleBar;
    }

    private final Activity aty;
    private List<NotebookData> datas;
    private boolean dataChange = false;
    /**
     * Position whose row is drawn hidden; -1 matches no position, so with this value every row is
     * shown.
     */
    private int currentHidePosition = -1;
    private int noteitem;
    private Prefs prefs;
    private Typeface titletypeface,datetypeface,contenttypeface,infotypeface;

    public NotebookAdapter(Activity aty, List<NotebookData> datas, int noteitem) {
        super(aty, noteitem, datas);
        this.datas = datas;
        this.aty = aty;
        this.noteitem = noteitem;
        prefs = new Prefs(aty);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0; a note is reached by its position in the list instead.
        return 0;
    }

    /**
     * A null list is replaced by an empty one, so getCount returns 0 rather than failing on the
     * next redraw.
     */
    public void refurbishData(List<NotebookData> datas) {
        if (datas == null)
            datas = new ArrayList<NotebookData>(1);
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    public List<NotebookData> getDatas() {
        return datas;
    }

    public boolean getDataChange() {
        return dataChange;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        View v = rowView;
        ViewHolder holder;
        final NotebookData data = datas.get(position);
        if (v == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(aty);
            v = inflater.inflate(noteitem, null);
            holder.item_alarm = v.findViewById(R.id.item_alarm);
            holder.item_info = v.findViewById(R.id.item_info);
            holder.titleBar = v.findViewById(R.id.item_note_titlebar);
            holder.date = v.findViewById(R.id.item_note_tv_date);
            holder.thumbtack = v.findViewById(R.id.item_note_img_thumbtack);
            holder.content = v.findViewById(R.id.item_note_content);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // The note's color is an index into ColorCodes.sTitleBackGrounds, sThumbtackImgs and
        // sBackGrounds alike, so it must lie within all three arrays; an index outside them throws
        // ArrayIndexOutOfBoundsException.
        holder.titleBar.setBackgroundColor(ColorCodes.sTitleBackGrounds[data.getColor()]);
        if(prefs.isColorsActive())
            holder.date.setTextColor(prefs.getDateColor());
        if (prefs.isFontsActive()){
            // The typeface is loaded from the asset path stored in the preferences each time a row
            // is bound while fonts are enabled.
            datetypeface = Typeface.createFromAsset(aty.getAssets(),prefs.getDateFontValue());
            holder.date.setTypeface(datetypeface);}
        // Date(long) reads the time as milliseconds since the epoch; only these two patterns set
        // the text, so for any other value the date view keeps what it held.
        if (Application.getFormattedDate().equals("dd.MM.yyyy")){
            Date d = new Date(data.getUnixTime());
            String date = new SimpleDateFormat("dd.MM.yyyy").format(d);
            holder.date.setText(date);
        }else if(Application.getFormattedDate().equals("MM.dd.yyyy")){
            Date d = new Date(data.getUnixTime());
            String date = new SimpleDateFormat("MM.dd.yyyy").format(d);
            holder.date.setText(date);

        }
        // getReminder must not be null; the alarm icon is hidden for the reminder_none marker or
        // an empty string and shown for anything else.
        if (data.getReminder().equals("reminder_none") || data.getReminder().isEmpty()) {
            holder.item_alarm.setVisibility(View.GONE);
        } else {
            holder.item_alarm.setVisibility(View.VISIBLE);
        }
        if (data.getNoteintray() == 1) {
            holder.item_info.setVisibility(View.VISIBLE);
        } else {
            holder.item_info.setVisibility(View.GONE);
        }
        holder.thumbtack.setImageResource(ColorCodes.sThumbtackImgs[data.getColor()]);
        if(prefs.isColorsActive())
            holder.content.setTextColor(prefs.getContentColor());
        if(prefs.isFontsActive()){
            contenttypeface = Typeface.createFromAsset(aty.getAssets(),prefs.getContentFontValue());
            holder.content.setTypeface(contenttypeface);
        }

        // Content is stored as HTML and rendered as styled text rather than shown as raw markup.
        holder.content.setText(Html.fromHtml(data.getContent()));
        holder.content.setBackgroundColor(ColorCodes.sBackGrounds[data.getColor()]);
        // Both branches set visibility because a recycled row may have been hidden for another
        // position.
        if (position == currentHidePosition)
            v.setVisibility(View.GONE);
        else
            v.setVisibility(View.VISIBLE);
        return v;
    }
}
