/*
 * An AlertDialog whose view stacks a DatePicker above a TimePicker, both preset from the starting
 * epoch time in the default time zone. OK runs onClick, which rebuilds the moment from the two
 * pickers and passes it to the listener. Cancel only closes the dialog.
 */
package com.velbevex.notesapp.coolnote.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import java.util.Calendar;

/**
 * Picks a date and a time in one dialog, starting at the given time, and hands the chosen moment
 * (epoch milliseconds) to its listener.
 */
public class DateTimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface OnDateTimeSetListener {
        void OnDateTimeSet(AlertDialog dialog, long date);
    }

    private final DatePicker datePicker;
    private final TimePicker timePicker;
    /**
     * Optional; set after construction and read only when OK is pressed.
     */
    private OnDateTimeSetListener listener;

    public DateTimePickerDialog(Context context, long date) {
        super(context);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        datePicker = new DatePicker(context);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        timePicker = new TimePicker(context);
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        setView(layout);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
        // The null listener leaves Cancel with only the default dismiss.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no listener set, OK just closes the dialog.
        if (listener != null) {
            Calendar calendar = Calendar.getInstance();
            // Month is zero-based in both DatePicker and Calendar, so it passes straight through.
            // Seconds become 0, but the milliseconds keep the value getInstance took from the
            // current time. For example, picking 9:30 can give 9:30:00.417.
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getHour(), timePicker.getMinute(), 0);
            listener.OnDateTimeSet(this, calendar.getTimeInMillis());
        }
    }
}
