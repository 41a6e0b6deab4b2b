/*
 * Background task that loads the workout records of one calendar day and replaces the adapter's
 * record rows. doInBackground queries workout_records for datetime values inside the day's
 * millisecond window and maps each row to a WorkoutRecord. onPostExecute, on the main thread,
 * swaps the list into both the fragment and the adapter, then reports the old rows as removed and
 * the new ones as inserted.
 */
package com.tortevex.common.calendar;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.tortevex.common.workout.WorkoutRecord;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

class LoadRecordsTask extends AsyncTask<Void, Void, List<WorkoutRecord>> {

    final CalendarFragment host;
    final CalendarDay day;

    LoadRecordsTask(CalendarFragment host, CalendarDay day) {
        this.host = host;
        this.day = day;
    }

    @Override
    protected List<WorkoutRecord> doInBackground(Void... params) {
        SQLiteDatabase db = host.dbHelper.getReadableDatabase();
        String selection;
        String[] selectionArgs = null;
        Date start = day.getDate();
        // The window runs from start, inclusive, to the next day's midnight, exclusive, so a record
        // exactly at the next midnight belongs to the next day. A calendar day keeps the 23 or 25
        // hours of a daylight saving change.
        Calendar next = day.getCalendar();
        next.add(Calendar.DATE, 1);
        Date end = next.getTime();
        // Both bounds are millisecond numbers written into the SQL text, so selectionArgs stays
        // null; a day starting at 1000 with the next midnight at 86401000 gives datetime >= 1000
        // AND datetime < 86401000.
        selection = "datetime >= " + String.valueOf(start.getTime()) +
                " AND datetime < " + String.valueOf(end.getTime());
        Cursor cursor = db.query("workout_records", new String[] {"_id", "datetime", "titleRes", "title", "imageRes", "duration", "calories"},
                selection, selectionArgs, null, null, null);
        List<WorkoutRecord> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            WorkoutRecord record = new WorkoutRecord();
            record.id = cursor.getInt(cursor.getColumnIndex("_id"));
            record.date = new Date(cursor.getLong(cursor.getColumnIndex("datetime")));
            record.titleRes = cursor.getString(cursor.getColumnIndex("titleRes"));
            // The schema allows a null title, while titleRes and imageRes are NOT NULL there.
            record.title = cursor.getString(cursor.getColumnIndex("title"));
            record.imageRes = cursor.getString(cursor.getColumnIndex("imageRes"));
            record.duration = cursor.getInt(cursor.getColumnIndex("duration"));
            record.calories = cursor.getInt(cursor.getColumnIndex("calories"));
            list.add(record);
        }
        cursor.close();
        return list;
    }

    @Override
    protected void onPostExecute(List<WorkoutRecord> records) {
        // Read before setRecords, while getItemCount still counts the old list plus the calendar
        // row.
        int prevSize = host.adapter.getItemCount();
        host.records = records;
        host.adapter.setRecords(records);
        // Record rows start at position 1 because position 0 is the calendar; going from 3 records
        // to 2, prevSize is 4, so positions 1 to 3 are removed and then 2 rows are inserted at
        // position 1.
        host.adapter.notifyItemRangeRemoved(1, prevSize - 1);
        host.adapter.notifyItemRangeInserted(1, records.size());
    }

}
